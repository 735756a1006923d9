// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.level.material;

/** Plain. */
public class MapColor {
    public static final MapColor f_283825_ = new MapColor();
}
