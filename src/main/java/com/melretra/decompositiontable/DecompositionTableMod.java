/*
 * Sets the mod up at load time by handing the mod event bus to each registry class in turn:
 * blocks, items, block entities, menu types, then creative tabs. It also calls
 * ModMessages.register, which takes no bus. On the client it adds one listener for client setup,
 * and that listener pairs the table's menu type with DecompositionTableScreen's constructor.
 */
package com.melretra.decompositiontable;

import com.melretra.decompositiontable.menu.ModMenuTypes;
import com.melretra.decompositiontable.network.ModMessages;
import com.melretra.decompositiontable.registry.ModBlockEntities;
import com.melretra.decompositiontable.registry.ModBlocks;
import com.melretra.decompositiontable.registry.ModCreativeTabs;
import com.melretra.decompositiontable.registry.ModItems;
import com.melretra.decompositiontable.screen.DecompositionTableScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge constructs this class to start the mod: the registers go on the mod event bus, the
 * network messages are registered once, and the client gets the table's screen.
 */
@Mod("decomposition_table")
public class DecompositionTableMod {
    public DecompositionTableMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModMessages.register();
        // Client setup listeners may run off the main thread, so the screen pairing goes through
        // enqueueWork, which runs it on the main thread once setup allows.
        modEventBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, event -> event.enqueueWork(() ->
                MenuScreens.m_96206_(ModMenuTypes.DECOMPOSITION_TABLE.get(), DecompositionTableScreen::new)));
    }
}
