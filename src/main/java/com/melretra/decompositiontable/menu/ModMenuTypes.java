/*
 * Registers the decomposition table menu type in a deferred register for the decomposition_table
 * namespace, which register attaches to an event bus.
 */
package com.melretra.decompositiontable.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, "decomposition_table");

    /**
     * IForgeMenuType.create makes the client build these menus with the FriendlyByteBuf
     * constructor, so the opening side must write the block position into the buffer.
     */
    public static final RegistryObject<MenuType<DecompositionTableMenu>> DECOMPOSITION_TABLE =
        MENUS.register("decomposition_table", () ->
            IForgeMenuType.create(DecompositionTableMenu::new)
        );

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
