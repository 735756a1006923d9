/*
 * Registers the BlockItem for the table block with default item properties, reading
 * ModBlocks.DECOMPOSITION_TABLE only when item registration runs.
 */
package com.melretra.decompositiontable.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "decomposition_table");

    public static final RegistryObject<Item> DECOMPOSITION_TABLE = ITEMS.register("decomposition_table",
            () -> new BlockItem(ModBlocks.DECOMPOSITION_TABLE.get(), new Item.Properties()));

    /**
     * Needs the mod event bus, like the other registers' register methods.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
