// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.core;

/** Plain. */
public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
