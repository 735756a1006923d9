// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.level.block;

/** Plain: the carpets woven from wool, told apart from the other carpets. */
public class WoolCarpetBlock extends CarpetBlock {
    public WoolCarpetBlock(Properties properties) {
        super(properties);
    }
}
