// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.level.block;

/** Plain: the mod only tells this kind of block apart. */
public class ButtonBlock extends Block {
    public ButtonBlock(Properties properties) {
        super(properties);
    }
}
