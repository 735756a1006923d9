/*
 * Container menu for the decomposition table, built on the server from the block entity and on the
 * client from a buffer holding the block position. Both paths add one input slot backed by the
 * entity's input handler, nine read-only preview slots that show clientPreview, and the player's
 * inventory. The server path asks the entity to recompute its preview. On the client,
 * receivePreview fills clientPreview when the menu opens and again when a sync packet arrives, and
 * doDecompose sends the position back to the server.
 */
package com.melretra.decompositiontable.menu;

import com.melretra.decompositiontable.blockentity.DecompositionTableBE;
import com.melretra.decompositiontable.network.DecomposeRequestC2SPacket;
import com.melretra.decompositiontable.network.ModMessages;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class DecompositionTableMenu extends AbstractContainerMenu {
    private final BlockPos pos;
    private final DecompositionTableBE be;
    private final IItemHandler inputHandler;
    private boolean inputInsufficient = false;

    // === 客户端输出预览槽 (9个虚拟槽) ===
    // NOTE: 预览槽显示"分解后将产生的物品"，服务端不需要修改它。
    private final NonNullList<ItemStack> clientPreview = NonNullList.m_122780_(9, ItemStack.f_41583_);

    public DecompositionTableMenu(int id, Inventory inv, DecompositionTableBE be) {
        super(ModMenuTypes.DECOMPOSITION_TABLE.get(), id);
        this.be = be;
        this.pos = be.m_58899_();
        this.inputHandler = be.getInputHandler();
        this.addSlots(inv);
        be.updatePreview();
    }

    /**
     * The buffer must start with the BlockPos written when the screen was opened. If no
     * DecompositionTableBE is at that position, be stays null and a fresh one-slot handler backs
     * the input slot. In that case doDecompose returns false, the enchant getters return empty
     * lists and the validity check fails.
     */
    public DecompositionTableMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        super(ModMenuTypes.DECOMPOSITION_TABLE.get(), id);
        this.pos = buf.m_130135_();
        Level level = inv.f_35978_.m_9236_();
        BlockEntity be = level.m_7702_(this.pos);
        if (be instanceof DecompositionTableBE dtbe) {
            this.be = dtbe;
            this.inputHandler = dtbe.getInputHandler();
            this.receivePreview(dtbe.getClientPreview(), dtbe.isInputInsufficient());
        } else {
            this.be = null;
            this.inputHandler = new ItemStackHandler(1);
        }
        this.addSlots(inv);
    }

    /**
     * This method only sends a request. True means a packet was sent, not that anything was
     * decomposed.
     */
    public boolean doDecompose() {
        if (be != null) {
            ModMessages.INSTANCE.sendToServer(
                new DecomposeRequestC2SPacket(be.m_58899_())
            );
            return true;
        }
        return false;
    }

    // === 客户端预览同步 ===
    public void receivePreview(List<ItemStack> preview, boolean inputInsufficient) {
        this.inputInsufficient = inputInsufficient;
        // All nine entries are always filled. With a three-stack preview, entries 0 to 2 take
        // those stacks and 3 to 8 become empty; any stacks past index 8 are dropped.
        for (int i = 0; i < 9; i++) {
            this.clientPreview.set(i, i < preview.size() ? preview.get(i) : ItemStack.f_41583_);
        }
    }

    public NonNullList<ItemStack> getClientPreview() { return clientPreview; }
    public boolean isInputInsufficient() { return inputInsufficient; }

    public boolean isPreviewEnchantBook() {
        return be != null && be.isPreviewEnchantBook();
    }

    public List<Enchantment> getClientPreviewEnchants() {
        return be != null ? be.getClientPreviewEnchants() : List.of();
    }

    public List<Integer> getClientPreviewEnchantLevels() {
        return be != null ? be.getClientPreviewEnchantLevels() : List.of();
    }

    public BlockPos getPos() { return pos; }

    private void addSlots(Inventory playerInv) {
        // === 输入槽（可交互）===
        this.m_38897_(new SlotItemHandler(inputHandler, 0, 26, 35) {
            @Override
            public void m_6654_() {
                super.m_6654_();
                if (be != null) be.updatePreview();
            }
        });

        // === 输出预览槽 (9个，只读虚拟槽，显示分解后物品) ===
        // NOTE: 使用虚拟 Slot 直接读取 clientPreview。
        final int previewX = 98;
        final int previewY = 17;
        // Menu slots 1 to 9 lay the preview out as a 3 by 3 grid. For example, index 4 sits at
        // column 1, row 1, which gives x 98 + 18 = 116 and y 17 + 18 = 35.
        for (int i = 0; i < 9; i++) {
            final int index = i;
            // Each slot wraps its own one-slot container that returns clientPreview.get(index)
            // whatever slot is asked for. Removals return the empty stack and writes are ignored,
            // so only receivePreview changes what is shown.
            this.m_38897_(new Slot(new Container() {
                @Override
                public int m_6643_() { return 1; }
                @Override
                public boolean m_7983_() { return true; }
                @Override
                public ItemStack m_8020_(int slot) {
                    return clientPreview.get(index);
                }
                @Override
                public ItemStack m_7407_(int slot, int amount) { return ItemStack.f_41583_; }
                @Override
                public ItemStack m_8016_(int slot) { return ItemStack.f_41583_; }
                @Override
                public void m_6836_(int slot, ItemStack stack) {}
                @Override
                public void m_6596_() {}
                @Override
                public boolean m_6542_(Player player) { return false; }
                @Override
                public void m_6211_() {}
            }, 0, previewX + (index % 3) * 18, previewY + (index / 3) * 18) {
                @Override
                public boolean m_8010_(Player player) { return false; }
                @Override
                public boolean m_5857_(ItemStack stack) { return false; }
            });
        }

        // === 玩家物品栏 (3行×9列 + 热键栏1行×9列) ===
        final int invX = 8;
        final int invY = 102;
        // Menu slots 10 to 36 map to player inventory indices 9 to 35. For example, row 2, col 8
        // gives index 8 + 18 + 9 = 35, placed at x 8 + 144 = 152, y 102 + 36 = 138.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9,
                    invX + col * 18, invY + row * 18));
            }
        }
        // 热键栏在 inventory 区域下方 58px 处
        final int hotbarY = invY + 58; // 160
        // Menu slots 37 to 45 map to inventory indices 0 to 8 along y 160.
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInv, col, invX + col * 18, hotbarY));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Compares the player's distance value to the block centre (each coordinate plus 0.5)
        // against 64. A menu without a block entity always fails this check.
        if (be == null) return false;
        BlockPos p = be.m_58899_();
        return player.m_20275_(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5) <= 64;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
