// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/** Only the blocks that the mod names, under their game ids; Items registers the rest. */
public class Blocks {
    /**
     * Air is a plain Block with default properties in this stub, unlike Minecraft, where it is an
     * AirBlock with no collision and no loot.
     */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50090_ = plain("diamond_block");
    public static final Block f_50075_ = plain("iron_block");
    public static final Block f_50074_ = plain("gold_block");
    public static final Block f_50268_ = plain("emerald_block");
    public static final Block f_50060_ = plain("lapis_block");
    public static final Block f_50330_ = plain("redstone_block");
    public static final Block f_50353_ = plain("coal_block");
    public static final Block f_152504_ = plain("copper_block");
    public static final Block f_50721_ = plain("netherite_block");
    public static final Block f_152490_ = plain("amethyst_block");
    public static final Block f_50453_ = plain("bone_block");
    public static final Block f_50333_ = plain("quartz_block");
    public static final Block f_152598_ = plain("raw_iron_block");
    public static final Block f_152600_ = plain("raw_gold_block");
    public static final Block f_152599_ = plain("raw_copper_block");

    static Block plain(String id) {
        return register(id, new Block(BlockBehaviour.Properties.m_284310_()));
    }

    public static <B extends Block> B register(String id, B block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
