/*
 * Registers one creative-mode tab whose title comes from a translation key and whose icon and
 * contents are both the table item, read lazily from ModItems.
 */
package com.melretra.decompositiontable.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "decomposition_table");

    /**
     * The icon and contents lambdas call ModItems.DECOMPOSITION_TABLE.get() only when invoked, not
     * at class load, so the tab can be declared before the item exists; the contents callback adds
     * exactly one entry.
     */
    public static final RegistryObject<CreativeModeTab> DECOMPOSITION_TAB = CREATIVE_MODE_TABS.register(
            "decomposition_table",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.decomposition_table.decomposition_table"))
                    .m_257737_(() -> new ItemStack(ModItems.DECOMPOSITION_TABLE.get()))
                    .m_257501_((parameters, output) -> output.m_246326_(ModItems.DECOMPOSITION_TABLE.get()))
                    .m_257652_()
    );

    public static void register(IEventBus bus) {
        CREATIVE_MODE_TABS.register(bus);
    }
}
