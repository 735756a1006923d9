/*
 * Maps an item stack to preview data for the ingredients shown for it. An insertion-ordered table
 * of predicate and factory pairs is filled once in the static block, and getPreview runs the
 * factory of the first predicate that accepts the stack. Factories either return a PreviewShape's
 * data directly or build it and then overwrite every non-empty slot with a material resolved from
 * the armor material, tool tier or block registry path. An untyped context object is passed
 * through to the shapes and, for one entry, cast to DurabilityTier.
 */
package com.melretra.decompositiontable.registry;

import com.melretra.decompositiontable.preview.PreviewData;
import com.melretra.decompositiontable.preview.PreviewShape;
import com.melretra.decompositiontable.tier.DurabilityTier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WoolCarpetBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class PreviewShapeRegistry {
    /**
     * Holds the preview result; a null PreviewData given to the constructor is replaced by
     * PreviewData.empty(), so data() never returns null.
     */
    public static class ShapeMaterialPair {
        private final PreviewData data;

        public ShapeMaterialPair(PreviewData data) {
            this.data = data != null ? data : PreviewData.empty();
        }

        public PreviewData data() {
            return data;
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so registration order is the matching priority; keys
     * are lambda and method-reference objects, so each register call adds its own entry.
     */
    private static final Map<Predicate<ItemStack>, BiFunction<ItemStack, Object, ShapeMaterialPair>> REGISTRY = new LinkedHashMap<>();

    static {
        // Exact-item entries are registered first, so they take priority over every broader type
        // check further down.
        register(stack -> stack.m_41720_() == Items.f_42574_,
                (stack, context) -> from(PreviewShape.SHEARS.apply(stack, context)));
        // Builds its own data: slot 0 always gets one of the first item, and slot 4 gets a second
        // item unless the context is DurabilityTier.LOW. A context of another type throws
        // ClassCastException; a null context passes the cast and, not being LOW, fills slot 4.
        register(stack -> stack.m_41720_() == Items.f_42409_, (stack, context) -> {
            DurabilityTier tier = (DurabilityTier) context;
            PreviewData data = new PreviewData();
            data.set(0, new ItemStack(Items.f_42416_, 1));
            if (tier != DurabilityTier.LOW) {
                data.set(4, new ItemStack(Items.f_42484_, 1));
            }
            return from(data);
        });
        register(stack -> stack.m_41720_() == Items.f_42523_,
                (stack, context) -> from(PreviewShape.FISHING_ROD.apply(stack, context)));
        register(stack -> stack.m_41720_() == Items.f_42740_,
                (stack, context) -> from(PreviewShape.SHIELD.apply(stack, context)));
        register(stack -> stack.m_41720_() == Items.f_42411_,
                (stack, context) -> from(PreviewShape.BOW.apply(stack, context)));
        register(stack -> stack.m_41720_() == Items.f_42717_,
                (stack, context) -> from(PreviewShape.CROSSBOW.apply(stack, context)));
        register(stack -> stack.m_41720_() == Items.f_42590_,
                (stack, context) -> from(PreviewShape.GLASS_BOTTLE.apply(stack, context)));
        register(stack -> stack.m_41720_() == Items.f_42354_,
                (stack, context) -> from(PreviewShape.TURTLE_HELMET.apply(stack, context)));
        register(stack -> stack.m_41720_() == Items.f_42398_,
                (stack, context) -> from(PreviewShape.STICK.apply(stack, context)));

        // Block-item entries test the class of the item's block, then remap the shape's pattern
        // onto a material picked from the block's registry path.
        register(PreviewShapeRegistry::isWoolCarpet,
                uniform(PreviewShape.CARPET, PreviewShapeRegistry::resolveWoolFromCarpet));
        register(PreviewShapeRegistry::isStair,
                uniform(PreviewShape.STAIR, PreviewShapeRegistry::resolveStairMaterial));
        register(PreviewShapeRegistry::isDoor,
                uniform(PreviewShape.DOOR, PreviewShapeRegistry::resolveDoorMaterial));
        register(PreviewShapeRegistry::isTrapdoor,
                uniform(PreviewShape.TRAPDOOR, PreviewShapeRegistry::resolveTrapdoorMaterial));
        register(PreviewShapeRegistry::isButton,
                uniform(PreviewShape.BUTTON, PreviewShapeRegistry::resolveButtonMaterial));
        // Mineral blocks use the shape's data as is, with no remapping.
        register(PreviewShapeRegistry::isMineralBlock,
                (stack, context) -> from(PreviewShape.MINERAL_BLOCK.apply(stack, context)));

        // Armor excludes the item already handled by the TURTLE_HELMET entry, which
        // resolveArmorMaterial also special-cases.
        register(stack -> stack.m_41720_() instanceof ArmorItem && stack.m_41720_() != Items.f_42354_,
                uniformArmor());
        // Registered last as the broadest check: a TieredItem not caught above lands here,
        // including tiered items outside the five tool classes, which get the EMPTY shape.
        register(stack -> stack.m_41720_() instanceof TieredItem, uniformTool());
    }

    private static ShapeMaterialPair from(PreviewData data) {
        return new ShapeMaterialPair(data);
    }

    /**
     * The returned factory builds the shape's data for the stack, then calls the resolver on the
     * same stack and overwrites every non-empty slot, so the pattern of filled and blank slots
     * stays the shape's.
     */
    private static BiFunction<ItemStack, Object, ShapeMaterialPair> uniform(PreviewShape shape,
                                                                              Function<ItemStack, Item> materialResolver) {
        return (stack, context) -> {
            PreviewData data = shape.apply(stack, context);
            Item material = materialResolver.apply(stack);
            remapMaterial(data, material);
            return new ShapeMaterialPair(data);
        };
    }

    /**
     * Slots where m_41619_ is true are left alone so the pattern survives; each other slot becomes
     * a new stack of the material built with the number its old stack's m_41613_ returned, e.g. 3
     * stays 3.
     */
    private static void remapMaterial(PreviewData data, Item material) {
        for (int slot : data.slots()) {
            ItemStack old = data.get(slot);
            if (!old.m_41619_()) {
                data.set(slot, new ItemStack(material, old.m_41613_()));
            }
        }
    }

    /**
     * Like remapMaterial, except slots holding the item matched by the STICK entry are left
     * unchanged while every other filled slot takes the tier material.
     */
    private static void replaceToolMaterialKeepSticks(PreviewData data, Item material) {
        for (int slot : data.slots()) {
            ItemStack stack = data.get(slot);
            if (stack.m_41619_()) {
                continue;
            }
            if (stack.m_41720_() == Items.f_42398_) {
                continue;
            }
            data.set(slot, new ItemStack(material, stack.m_41613_()));
        }
    }

    /**
     * Picks the shape from the value m_40402_ returns and the material from the armor material
     * name; a value outside the four listed cases gives EMPTY, whose data is still remapped.
     */
    private static BiFunction<ItemStack, Object, ShapeMaterialPair> uniformArmor() {
        return (stack, context) -> {
            ArmorItem armor = (ArmorItem) stack.m_41720_();
            Item material = resolveArmorMaterial(armor);
            PreviewShape shape = switch (armor.m_40402_()) {
                case HEAD -> PreviewShape.HELMET;
                case CHEST -> PreviewShape.CHESTPLATE;
                case LEGS -> PreviewShape.LEGGINGS;
                case FEET -> PreviewShape.BOOTS;
                default -> PreviewShape.EMPTY;
            };
            PreviewData data = shape.apply(stack, context);
            remapMaterial(data, material);
            return new ShapeMaterialPair(data);
        };
    }

    /**
     * The instanceof chain is checked in order and the first match picks the shape; the tier
     * material is resolved before the shape is chosen.
     */
    private static BiFunction<ItemStack, Object, ShapeMaterialPair> uniformTool() {
        return (stack, context) -> {
            TieredItem tool = (TieredItem) stack.m_41720_();
            Item material = resolveToolMaterial(tool);
            PreviewShape shape;
            if (tool instanceof PickaxeItem) {
                shape = PreviewShape.PICKAXE;
            } else if (tool instanceof AxeItem) {
                shape = PreviewShape.AXE;
            } else if (tool instanceof ShovelItem) {
                shape = PreviewShape.SHOVEL;
            } else if (tool instanceof HoeItem) {
                shape = PreviewShape.HOE;
            } else if (tool instanceof SwordItem) {
                shape = PreviewShape.SWORD;
            } else {
                shape = PreviewShape.EMPTY;
            }
            PreviewData data = shape.apply(stack, context);
            replaceToolMaterialKeepSticks(data, material);
            return new ShapeMaterialPair(data);
        };
    }

    /**
     * A stack for which m_41619_ is true short-circuits to empty data; otherwise predicates run in
     * registration order and only the first match's factory runs, so a stack accepted by several
     * entries gets the earliest.
     */
    public static ShapeMaterialPair getPreview(ItemStack stack, Object context) {
        if (stack.m_41619_()) {
            return new ShapeMaterialPair(PreviewData.empty());
        }
        for (Map.Entry<Predicate<ItemStack>, BiFunction<ItemStack, Object, ShapeMaterialPair>> entry : REGISTRY.entrySet()) {
            if (entry.getKey().test(stack)) {
                return entry.getValue().apply(stack, context);
            }
        }
        return new ShapeMaterialPair(PreviewData.empty());
    }

    /**
     * Private and only called from the static block, so the table is fixed after class
     * initialisation.
     */
    private static void register(Predicate<ItemStack> predicate,
                                 BiFunction<ItemStack, Object, ShapeMaterialPair> factory) {
        REGISTRY.put(predicate, factory);
    }

    /**
     * Each block predicate needs a BlockItem; any other item fails the pattern match and falls
     * through to later entries.
     */
    private static boolean isWoolCarpet(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof WoolCarpetBlock;
    }

    private static boolean isStair(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof StairBlock;
    }

    private static boolean isDoor(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof DoorBlock;
    }

    private static boolean isTrapdoor(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof TrapDoorBlock;
    }

    private static boolean isButton(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ButtonBlock;
    }

    /**
     * Matches only the fifteen listed block constants, compared by identity.
     */
    private static boolean isMineralBlock(ItemStack stack) {
        if (!(stack.m_41720_() instanceof BlockItem blockItem)) {
            return false;
        }
        Block block = blockItem.m_40614_();
        return block == Blocks.f_50090_ ||
                block == Blocks.f_50075_ ||
                block == Blocks.f_50074_ ||
                block == Blocks.f_50268_ ||
                block == Blocks.f_50060_ ||
                block == Blocks.f_50330_ ||
                block == Blocks.f_50353_ ||
                block == Blocks.f_152504_ ||
                block == Blocks.f_50721_ ||
                block == Blocks.f_152490_ ||
                block == Blocks.f_50453_ ||
                block == Blocks.f_50333_ ||
                block == Blocks.f_152598_ ||
                block == Blocks.f_152600_ ||
                block == Blocks.f_152599_;
    }

    /**
     * The item claimed by the TURTLE_HELMET entry is special-cased; otherwise the armor material's
     * lowercased toString is searched for substrings in this order, first hit winning. A name
     * containing chain shares the iron result, and a name matching nothing returns that same
     * constant.
     */
    private static Item resolveArmorMaterial(ArmorItem armor) {
        if (armor == Items.f_42354_) {
            return Items.f_42355_;
        }
        String name = armor.m_40401_().toString().toLowerCase();
        if (name.contains("diamond")) {
            return Items.f_42415_;
        }
        if (name.contains("gold")) {
            return Items.f_42417_;
        }
        if (name.contains("iron") || name.contains("chain")) {
            return Items.f_42416_;
        }
        if (name.contains("leather")) {
            return Items.f_42454_;
        }
        if (name.contains("netherite")) {
            return Items.f_42418_;
        }
        return Items.f_42416_;
    }

    /**
     * Same substring test on the tier's lowercased toString, e.g. a tier printing as IRON becomes
     * iron and stops at the third check; an unmatched tier returns the last constant.
     */
    private static Item resolveToolMaterial(TieredItem tool) {
        String tierName = tool.m_43314_().toString().toLowerCase();
        if (tierName.contains("wood")) {
            return Items.f_42647_;
        }
        if (tierName.contains("stone")) {
            return Items.f_42594_;
        }
        if (tierName.contains("iron")) {
            return Items.f_42416_;
        }
        if (tierName.contains("gold")) {
            return Items.f_42417_;
        }
        if (tierName.contains("diamond")) {
            return Items.f_42415_;
        }
        if (tierName.contains("netherite")) {
            return Items.f_42418_;
        }
        return Items.f_41852_;
    }

    /**
     * Strips _carpet from the block path and compares the rest exactly, so lime_carpet gives lime
     * and stops at the sixth check; any color not listed, or an empty path, returns the final
     * constant.
     */
    private static Item resolveWoolFromCarpet(ItemStack stack) {
        String color = path(stack).replace("_carpet", "");
        if ("white".equals(color)) return Items.f_41870_;
        if ("orange".equals(color)) return Items.f_41871_;
        if ("magenta".equals(color)) return Items.f_41872_;
        if ("light_blue".equals(color)) return Items.f_41873_;
        if ("yellow".equals(color)) return Items.f_41874_;
        if ("lime".equals(color)) return Items.f_41875_;
        if ("pink".equals(color)) return Items.f_41876_;
        if ("gray".equals(color)) return Items.f_41877_;
        if ("light_gray".equals(color)) return Items.f_41878_;
        if ("cyan".equals(color)) return Items.f_41932_;
        if ("purple".equals(color)) return Items.f_41933_;
        if ("blue".equals(color)) return Items.f_41934_;
        if ("brown".equals(color)) return Items.f_41935_;
        if ("green".equals(color)) return Items.f_41936_;
        if ("red".equals(color)) return Items.f_41937_;
        return Items.f_41938_;
    }

    /**
     * iron is tested before stone or cobble and anything else goes to resolvePlank; e.g.
     * cobblestone_stairs contains stone and returns the stone-branch item.
     */
    private static Item resolveStairMaterial(ItemStack stack) {
        String p = path(stack).toLowerCase();
        if (p.contains("iron")) return Items.f_42416_;
        if (p.contains("stone") || p.contains("cobble")) return Items.f_41905_;
        return resolvePlank(p);
    }

    /**
     * Doors and trapdoors share one rule: a path containing iron gets the iron-branch item, all
     * others a plank from resolvePlank.
     */
    private static Item resolveDoorMaterial(ItemStack stack) {
        String p = path(stack).toLowerCase();
        if (p.contains("iron")) return Items.f_42416_;
        return resolvePlank(p);
    }

    private static Item resolveTrapdoorMaterial(ItemStack stack) {
        String p = path(stack).toLowerCase();
        if (p.contains("iron")) return Items.f_42416_;
        return resolvePlank(p);
    }

    /**
     * Stone paths are checked first, so e.g. stone_button returns before reaching resolvePlank and
     * its default.
     */
    private static Item resolveButtonMaterial(ItemStack stack) {
        String p = path(stack).toLowerCase();
        if (p.contains("stone") || p.contains("blackstone")) return Items.f_41905_;
        return resolvePlank(p);
    }

    /**
     * First substring match wins in the order listed; dark_oak_door matches none of spruce, birch,
     * jungle or acacia and returns at the dark_oak check, while a path with no listed wood falls
     * to the last line.
     */
    private static Item resolvePlank(String p) {
        if (p.contains("spruce")) return Items.f_42700_;
        if (p.contains("birch")) return Items.f_42753_;
        if (p.contains("jungle")) return Items.f_42794_;
        if (p.contains("acacia")) return Items.f_42795_;
        if (p.contains("dark_oak")) return Items.f_42796_;
        if (p.contains("mangrove")) return Items.f_220174_;
        if (p.contains("cherry")) return Items.f_271154_;
        if (p.contains("bamboo")) return Items.f_243694_;
        if (p.contains("crimson")) return Items.f_42797_;
        if (p.contains("warped")) return Items.f_42798_;
        return Items.f_42647_;
    }

    /**
     * Returns the text m_135815_ gives for the block's registry key, or an empty string for a
     * non-block item or an unregistered block; an empty string contains none of the searched
     * substrings, so each resolver falls to its default.
     */
    private static String path(ItemStack stack) {
        if (!(stack.m_41720_() instanceof BlockItem blockItem)) {
            return "";
        }
        ResourceLocation rl = ForgeRegistries.BLOCKS.getKey(blockItem.m_40614_());
        return rl == null ? "" : rl.m_135815_();
    }
}
