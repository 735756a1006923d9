// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WoolCarpetBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The items that the mod names, under their game ids, and a few more that the launcher and the
 * tests take as input (registered by id only: tools, armour, block shapes, recipe results).
 */
public class Items {
    public static final Item f_41852_ = item("air", new Item(new Item.Properties()));
    public static final Item f_41870_ = block("white_wool");
    public static final Item f_41871_ = block("orange_wool");
    public static final Item f_41872_ = block("magenta_wool");
    public static final Item f_41873_ = block("light_blue_wool");
    public static final Item f_41874_ = block("yellow_wool");
    public static final Item f_41875_ = block("lime_wool");
    public static final Item f_41876_ = block("pink_wool");
    public static final Item f_41877_ = block("gray_wool");
    public static final Item f_41878_ = block("light_gray_wool");
    public static final Item f_41932_ = block("cyan_wool");
    public static final Item f_41933_ = block("purple_wool");
    public static final Item f_41934_ = block("blue_wool");
    public static final Item f_41935_ = block("brown_wool");
    public static final Item f_41936_ = block("green_wool");
    public static final Item f_41937_ = block("red_wool");
    public static final Item f_41938_ = block("black_wool");

    public static final Item f_42415_ = item("diamond");
    public static final Item f_42416_ = item("iron_ingot");
    public static final Item f_42417_ = item("gold_ingot");
    public static final Item f_42616_ = item("emerald");
    public static final Item f_42534_ = item("lapis_lazuli");
    public static final Item f_42451_ = item("redstone");
    public static final Item f_42413_ = item("coal");
    public static final Item f_151052_ = item("copper_ingot");
    public static final Item f_42418_ = item("netherite_ingot");
    public static final Item f_151049_ = item("amethyst_shard");
    public static final Item f_42499_ = item("bone_meal");
    public static final Item f_42692_ = item("quartz");
    public static final Item f_151050_ = item("raw_iron");
    public static final Item f_151053_ = item("raw_gold");
    public static final Item f_151051_ = item("raw_copper");
    public static final Item f_41959_ = block(Blocks.f_50090_);
    public static final Item f_41913_ = block(Blocks.f_50075_);
    public static final Item f_41912_ = block(Blocks.f_50074_);
    public static final Item f_42110_ = block(Blocks.f_50268_);
    public static final Item f_41854_ = block(Blocks.f_50060_);
    public static final Item f_42153_ = block(Blocks.f_50330_);
    public static final Item f_42200_ = block(Blocks.f_50353_);
    public static final Item f_151000_ = block(Blocks.f_152504_);
    public static final Item f_42791_ = block(Blocks.f_50721_);
    public static final Item f_150998_ = block(Blocks.f_152490_);
    public static final Item f_42262_ = block(Blocks.f_50453_);
    public static final Item f_42157_ = block(Blocks.f_50333_);
    public static final Item f_150995_ = block(Blocks.f_152598_);
    public static final Item f_150997_ = block(Blocks.f_152600_);
    public static final Item f_150996_ = block(Blocks.f_152599_);
    public static final Item f_42405_ = item("wheat");
    public static final Item f_42129_ = block("hay_block");

    public static final Item f_42647_ = block("oak_planks");
    public static final Item f_42700_ = block("spruce_planks");
    public static final Item f_42753_ = block("birch_planks");
    public static final Item f_42794_ = block("jungle_planks");
    public static final Item f_42795_ = block("acacia_planks");
    public static final Item f_42796_ = block("dark_oak_planks");
    public static final Item f_220174_ = block("mangrove_planks");
    public static final Item f_271154_ = block("cherry_planks");
    public static final Item f_243694_ = block("bamboo_planks");
    public static final Item f_42797_ = block("crimson_planks");
    public static final Item f_42798_ = block("warped_planks");

    public static final Item f_41905_ = block("stone");
    public static final Item f_42594_ = block("cobblestone");
    public static final Item f_42018_ = block("stone_bricks");
    public static final Item f_42170_ = block("andesite");
    public static final Item f_41958_ = block("granite");
    public static final Item f_42064_ = block("diorite");
    public static final Item f_42252_ = block("red_sandstone");
    public static final Item f_41856_ = block("sandstone");
    public static final Item f_42755_ = block("blackstone");
    public static final Item f_42192_ = block("prismarine");
    public static final Item f_42095_ = block("nether_bricks");
    public static final Item f_42103_ = block("end_stone");
    public static final Item f_151048_ = block("tuff");
    public static final Item f_151035_ = block("cobbled_deepslate");
    public static final Item f_151020_ = block("deepslate_bricks");
    public static final Item f_151022_ = block("deepslate_tiles");
    public static final Item f_151040_ = block("polished_deepslate");
    public static final Item f_41904_ = block("glass");
    public static final Item f_42084_ = shaped("oak_button", ButtonBlock::new);

    public static final Item f_42398_ = item("stick");
    public static final Item f_42401_ = item("string");
    public static final Item f_42484_ = item("flint");
    public static final Item f_42109_ = block("tripwire_hook");
    public static final Item f_42590_ = item("glass_bottle");
    public static final Item f_42355_ = item("scute");
    public static final Item f_42454_ = item("leather");
    /**
     * This is a plain Item that stacks to one, where the game uses an EnchantedBookItem.
     */
    public static final Item f_42690_ = item("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
    /**
     * The bow, crossbow, shears, flint and steel, fishing rod and shield here are plain Items that
     * carry only a durability and a stack size of one. The game gives each its own class, such as
     * BowItem or ShieldItem, with its own use behaviour.
     */
    public static final Item f_42411_ = damageable("bow", 384);
    public static final Item f_42717_ = damageable("crossbow", 465);
    public static final Item f_42574_ = damageable("shears", 238);
    public static final Item f_42409_ = damageable("flint_and_steel", 64);
    public static final Item f_42523_ = damageable("fishing_rod", 64);
    public static final Item f_42740_ = damageable("shield", 336);
    public static final Item f_42354_ = item("turtle_helmet",
            new ArmorItem(ArmorMaterials.TURTLE, ArmorItem.Type.HELMET, new Item.Properties()));

    static {
        String[] tierNames = {"wooden", "stone", "iron", "diamond", "golden", "netherite"};
        for (Tiers tier : Tiers.values()) {
            String name = tierNames[tier.ordinal()];
            item(name + "_pickaxe", new PickaxeItem(tier, new Item.Properties()));
            item(name + "_axe", new AxeItem(tier, new Item.Properties()));
            item(name + "_shovel", new ShovelItem(tier, new Item.Properties()));
            item(name + "_hoe", new HoeItem(tier, new Item.Properties()));
            item(name + "_sword", new SwordItem(tier, new Item.Properties()));
        }
        String[] armourNames = {"leather", "chainmail", "iron", "golden", "diamond", null, "netherite"};
        for (ArmorMaterials material : ArmorMaterials.values()) {
            if (armourNames[material.ordinal()] == null) continue;
            for (ArmorItem.Type type : ArmorItem.Type.values()) {
                item(armourNames[material.ordinal()] + "_" + type.name().toLowerCase(),
                        new ArmorItem(material, type, new Item.Properties()));
            }
        }
        for (String wood : new String[] {"oak", "spruce", "birch"}) {
            shaped(wood + "_stairs", StairBlock::new);
            shaped(wood + "_door", DoorBlock::new);
            shaped(wood + "_trapdoor", TrapDoorBlock::new);
            shaped(wood + "_slab", SlabBlock::new);
            if (!wood.equals("oak")) shaped(wood + "_button", ButtonBlock::new);
        }
        for (String stone : new String[] {"stone", "cobblestone", "stone_brick", "sandstone", "end_stone_brick",
                "polished_blackstone_brick"}) {
            shaped(stone + "_stairs", StairBlock::new);
            shaped(stone + "_slab", SlabBlock::new);
        }
        shaped("stone_button", ButtonBlock::new);
        shaped("iron_door", DoorBlock::new);
        shaped("iron_trapdoor", TrapDoorBlock::new);
        for (String colour : new String[] {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink",
                "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"}) {
            shaped(colour + "_carpet", WoolCarpetBlock::new);
        }
        shaped("moss_carpet", CarpetBlock::new);
        block("moss_block");
        block("crafting_table");
        // The chest here is a plain Block and not an EntityBlock, so placing it in a Level creates
        // no block entity, unlike the game's ChestBlock.
        block("chest");
        // The torch is registered here as an item with no block, while the game's torch item is a
        // StandingAndWallBlockItem that places the torch block.
        item("torch");
    }

    private static Item item(String id) {
        return item(id, new Item(new Item.Properties()));
    }

    private static Item damageable(String id, int durability) {
        return item(id, new Item(new Item.Properties().m_41503_(durability)));
    }

    private static Item item(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }

    /**
     * Each block made through this method is a plain Block, even where the game uses its own
     * class, such as HayBlock, TripWireHookBlock or CraftingTableBlock.
     */
    private static Item block(String id) {
        return shaped(id, Block::new);
    }

    private static Item shaped(String id, Function<BlockBehaviour.Properties, Block> kind) {
        // Each block here is built from the same default properties, so none of them has the
        // strength, sound or other settings the game gives it.
        return block(Blocks.register(id, kind.apply(BlockBehaviour.Properties.m_284310_())));
    }

    private static Item block(Block block) {
        return item(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
    }
}
