// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.item;

public interface Tier {
    /** Durability of the tools of this tier. */
    int m_6609_();
}
