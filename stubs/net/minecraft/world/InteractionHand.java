// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world;

/** Plain. */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
