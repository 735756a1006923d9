// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

/** The 3x3 grid of a crafting table; a change tells its menu. */
public class CraftingContainer extends SimpleContainer {
    private final AbstractContainerMenu menu;

    public CraftingContainer(AbstractContainerMenu menu) {
        super(9);
        this.menu = menu;
    }

    public int m_39347_() { return 3; }

    public int m_39346_() { return 3; }

    @Override
    public void m_6596_() { menu.m_6199_(this); }
}
