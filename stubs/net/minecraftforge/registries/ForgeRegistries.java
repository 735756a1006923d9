// Stand-in for Forge 47 (stubs/): written from the mod's calls, not Forge's code.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds only five registries, while Forge's real class exposes many more, such as fluids.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.of("block", "minecraft:air");
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of("item", "minecraft:air");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = ForgeRegistry.of("enchantment", null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = ForgeRegistry.of("menu", null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.of("block_entity_type", null);
}
