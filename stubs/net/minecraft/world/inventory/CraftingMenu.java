// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** A crafting table's menu: slot 0 the result, 1-9 the grid. Taking the result crafts it. */
public class CraftingMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new CraftingContainer(this);
    private final SimpleContainer resultSlots = new SimpleContainer(1);
    private final Level level;

    public CraftingMenu(int containerId, Inventory inventory) {
        super(null, containerId);
        this.level = inventory.f_35978_.m_9236_();
        m_38897_(new Slot(resultSlots, 0, 124, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) { return false; }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // The crafted event comes before the grid is used up, so handlers still see it.
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, stack, craftSlots));
                for (int i = 0; i < 9; i++) craftSlots.m_7407_(i, 1);
            }
        });
        for (int i = 0; i < 9; i++) m_38897_(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
    }

    @Override
    public void m_6199_(Container container) {
        resultSlots.m_6836_(0, level.m_7465_().m_44015_(RecipeType.f_44107_, craftSlots, level)
                .map(recipe -> recipe.m_5874_(craftSlots, level.m_9598_())).orElse(ItemStack.f_41583_));
    }

    @Override
    public boolean m_6875_(Player player) { return true; }

    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
