// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }

    /** What a click that places the stack here does. */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public ItemStack m_6201_(int amount) { return f_40218_.m_7407_(slot, amount); }

    public void m_6654_() { f_40218_.m_6596_(); }

    public boolean m_5857_(ItemStack stack) { return true; }

    public boolean m_8010_(Player player) { return true; }

    /** Called after a player took the stack out of this slot. */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
}
