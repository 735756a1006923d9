// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.level.block;

/** Plain. */
public class SoundType {
    public static final SoundType f_56736_ = new SoundType();
}
