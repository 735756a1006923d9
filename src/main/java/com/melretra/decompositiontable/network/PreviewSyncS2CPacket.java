/*
 * Carries a table's decomposition preview, enchantment preview and insufficient-input flag from
 * server to client. The buffer constructor reads fields in exactly the order encode writes them.
 * handle applies the data to the client's block entity at pos and, if that table's menu is open,
 * to the menu as well.
 */
package com.melretra.decompositiontable.network;

import com.melretra.decompositiontable.blockentity.DecompositionTableBE;
import com.melretra.decompositiontable.menu.DecompositionTableMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 服务端 → 客户端：同步分解预览物品列表、附魔预览信息以及输入是否不足
 */
public class PreviewSyncS2CPacket {
    private final BlockPos pos;
    private final List<ItemStack> preview;
    private final boolean enchantBook;
    /**
     * enchants and levels are parallel lists: entry i of levels is the level sent with enchantment
     * i. This means levels must hold at least as many entries as enchants.
     */
    private final List<Enchantment> enchants;
    private final List<Integer> levels;
    private final boolean inputInsufficient;

    public PreviewSyncS2CPacket(BlockPos pos, List<ItemStack> preview,
            boolean enchantBook, List<Enchantment> enchants, List<Integer> levels,
            boolean inputInsufficient) {
        this.pos = pos;
        this.preview = preview;
        this.enchantBook = enchantBook;
        this.enchants = enchants;
        this.levels = levels;
        this.inputInsufficient = inputInsufficient;
    }

    public PreviewSyncS2CPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        int size = buf.readInt();
        this.preview = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            this.preview.add(buf.m_130267_());
        }
        this.enchantBook = buf.readBoolean();
        int enchSize = buf.readInt();
        this.enchants = new ArrayList<>();
        this.levels = new ArrayList<>();
        // Each enchantment arrives as its registry id followed by its level int, matching the
        // pairs encode writes.
        for (int i = 0; i < enchSize; i++) {
            Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(buf.m_130281_());
            this.enchants.add(ench);
            this.levels.add(buf.readInt());
        }
        this.inputInsufficient = buf.readBoolean();
    }

    /**
     * The wire order is position, stack count, stacks, book flag, enchantment count, id and level
     * pairs, then the insufficient flag. Changing it means changing the buffer constructor the
     * same way.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(preview.size());
        for (ItemStack stack : preview) {
            buf.m_130055_(stack);
        }
        buf.writeBoolean(enchantBook);
        buf.writeInt(enchants.size());
        for (int i = 0; i < enchants.size(); i++) {
            buf.m_130085_(ForgeRegistries.ENCHANTMENTS.getKey(enchants.get(i)));
            buf.writeInt(levels.get(i));
        }
        buf.writeBoolean(inputInsufficient);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The work is queued rather than run on the network thread, so it can touch the client
        // level and the open menu.
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            if (player == null) return;
            Level level = player.m_9236_();
            BlockEntity be = level.m_7702_(pos);
            // If no DecompositionTableBE is loaded at pos, the whole packet is dropped, including
            // the menu refresh.
            if (be instanceof DecompositionTableBE blockEntity) {
                NonNullList<ItemStack> nonNullPreview =
                    NonNullList.m_122780_(preview.size(), ItemStack.f_41583_);
                for (int i = 0; i < preview.size(); i++) {
                    nonNullPreview.set(i, preview.get(i));
                }
                blockEntity.setInputInsufficient(inputInsufficient);
                blockEntity.setClientEnchantPreview(enchantBook, enchants, levels);
                blockEntity.onPreviewSync(nonNullPreview);

                if (player.f_36096_ instanceof DecompositionTableMenu menu) {
                    // Only a menu opened on this same position is refreshed, so a menu for another
                    // table keeps its own preview.
                    if (menu.getPos().equals(pos)) {
                        menu.receivePreview(nonNullPreview, inputInsufficient);
                    }
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
