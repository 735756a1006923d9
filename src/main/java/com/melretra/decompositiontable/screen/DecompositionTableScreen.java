/*
 * Draws the decomposition table's container screen: a 176 by 184 panel, a 3x3 grid of preview
 * stacks read from the menu, enchanted-book icons to the right of the grid, and one decompose
 * button under the grid that calls the menu's doDecompose. The tick hook decides on each call
 * whether the button is usable, using the menu's preview, book flag and input-insufficient flag.
 * The background hook and the render override read the same menu state. When input is
 * insufficient, the previews and book tooltips are skipped and a red message is drawn above the
 * button instead, so that path depends on the button having been created in m_7856_ first.
 */
package com.melretra.decompositiontable.screen;

import com.melretra.decompositiontable.menu.DecompositionTableMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class DecompositionTableScreen extends AbstractContainerScreen<DecompositionTableMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("decomposition_table",
                    "textures/gui/decomposition_table_gui.png");

    // 分解按钮组件引用
    private Button decomposeButton;

    public DecompositionTableScreen(DecompositionTableMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 184;

        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        // With a height of 184 this puts the second label at y 90, which is 94 pixels above the
        // bottom edge.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // 分解按钮：放在 3x3 预览格正下方
        int outX   = 98, outY = 17;
        int cellW  = 18, cellH = 18;
        // With these numbers the button spans x 89 to 143 of the panel, centred on x 116, where
        // the first and second grid columns meet. Its top sits at y 77, 6 pixels below the grid's
        // bottom edge at 71.
        int btnW   = 54, btnH = 20;

        // The reference is kept so the tick hook can switch the button on and off, and
        // drawInsufficientTip can read its position and width.
        decomposeButton = this.m_142416_(
                Button.m_253074_(
                                Component.m_237115_("button.decomposition_table.decompose"),
                                btn -> this.f_97732_.doDecompose()
                        )
                        // 水平以第二列格子为基准，垂直放在第三行格子下方
                        .m_252794_(
                                this.f_97735_ + outX + cellW - btnW / 2,
                                this.f_97736_ + outY + cellH * 3 + 6
                        )
                        .m_253046_(btnW, btnH)
                        .m_253136_()
        );
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        if (decomposeButton != null) {
            // 预览或附魔书任意一项有内容，且输入充足时才允许分解
            boolean hasPreview = this.f_97732_.getClientPreview().stream()
                    .anyMatch(stack -> !stack.m_41619_());
            boolean hasEnchantBook = this.f_97732_.isPreviewEnchantBook();
            boolean insufficient = this.f_97732_.isInputInsufficient();
            // An all-empty preview with no book leaves the flag false, and so does any preview
            // while input is insufficient.
            this.decomposeButton.f_93623_ = (hasPreview || hasEnchantBook) && !insufficient;
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_,
                0, 0, this.f_97726_, this.f_97727_);

        // 输入不足时，只显示提示文字，不渲染预览物品
        if (this.f_97732_.isInputInsufficient()) {
            drawInsufficientTip(guiGraphics);
            return;
        }

        // 预览区格子坐标
        int outX  = 98, outY = 17;
        int cellW = 18, cellH = 18;

        // 绘制 3x3 预览物品
        NonNullList<ItemStack> preview = this.f_97732_.getClientPreview();
        // Slots map row-major into the grid: i = 4 gives column 1 and row 1, which is panel offset
        // (116, 35).
        for (int i = 0; i < preview.size(); i++) {
            ItemStack stack = preview.get(i);
            if (stack.m_41619_()) continue;
            int cx = this.f_97735_ + outX + (i % 3) * cellW;
            int cy = this.f_97736_ + outY + (i / 3) * cellH;
            guiGraphics.m_280480_(stack, cx, cy);
            guiGraphics.m_280370_(this.f_96547_, stack, cx, cy);
        }

        // 预览附魔书，放在预览格右侧
        if (this.f_97732_.isPreviewEnchantBook()) {
            // Books start at panel offset (158, 53), which is 6 pixels right of the grid and level
            // with its third row.
            int enchX = this.f_97735_ + outX + cellW * 3 + 6;
            int enchY = this.f_97736_ + outY + cellH * 2;
            for (int i = 0; i < this.f_97732_.getClientPreviewEnchants().size(); i++) {
                // Icons step 8 pixels across two columns, so book 3 lands at (+8, +8), and
                // 16-pixel icons overlap their neighbours by half.
                int offsetX = i % 2 * 8;
                int offsetY = i / 2 * 8;
                ItemStack book = new ItemStack(Items.f_42690_);
                guiGraphics.m_280480_(book, enchX + offsetX, enchY + offsetY);
                guiGraphics.m_280370_(this.f_96547_, book, enchX + offsetX, enchY + offsetY);
            }

        }
    }

    /**
     * 输入不足时在按钮上方显示红色提示行
     */
    private void drawInsufficientTip(GuiGraphics guiGraphics) {
        Component tip = Component.m_237115_("message.decomposition_table.input_insufficient");
        int tipWidth  = this.f_96547_.m_92852_(tip);
        int tipHeight = this.f_96547_.f_92710_;

        // 居中于按钮正上方
        int btnX = decomposeButton.m_252754_();
        int btnY = decomposeButton.m_252907_();
        int btnW = decomposeButton.m_5711_();

        // Centring uses integer division, so an odd width difference puts the extra pixel on the
        // right; the text sits 4 pixels above the button's top.
        int tipX = btnX + (btnW - tipWidth) / 2;
        int tipY = btnY - tipHeight - 4;

        // 背景底色，增强可读性
        guiGraphics.m_280509_(tipX - 2, tipY - 2, tipX + tipWidth + 2, tipY + tipHeight + 2, 0xC8101010);
        guiGraphics.m_280614_(this.f_96547_, tip, tipX, tipY, 0xFF5555, false);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Both labels are drawn in dark grey at the positions set in the constructor.
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_,
                this.f_97728_, this.f_97729_, 4210752, false);
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_,
                this.f_97730_, this.f_97731_, 4210752, false);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // This is called before super, so everything super draws lands on top of it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);

        // 鼠标悬停在某个附魔书上时，显示具体附魔名
        // Only while the books are drawn, so not while the insufficient tip replaces them.
        if (this.f_97732_.isPreviewEnchantBook() && !this.f_97732_.isInputInsufficient()) {
            int outX  = 98, outY = 17;
            int cellW = 18, cellH = 18;
            // These offsets must match the ones in m_7286_, or the hover boxes would miss the
            // drawn icons.
            int enchX = this.f_97735_ + outX + cellW * 3 + 6;
            int enchY = this.f_97736_ + outY + cellH * 2;
            var ench  = this.f_97732_.getClientPreviewEnchants();
            var levs  = this.f_97732_.getClientPreviewEnchantLevels();
            for (int i = 0; i < ench.size(); i++) {
                int offsetX = i % 2 * 8;
                int offsetY = i / 2 * 8;
                int bx = enchX + offsetX, by = enchY + offsetY;
                // Each hit box covers a full 16-pixel icon and the loop stops at the first match,
                // so where icons overlap the lower index wins. Its name is built with the level at
                // the same index of the parallel level list.
                if (mouseX >= bx && mouseX < bx + 16 && mouseY >= by && mouseY < by + 16) {
                    guiGraphics.m_280557_(this.f_96547_,
                            ench.get(i).m_44700_(levs.get(i)),
                            mouseX, mouseY);
                    break;
                }
            }
        }

        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
