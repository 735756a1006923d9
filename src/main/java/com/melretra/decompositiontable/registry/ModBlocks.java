/*
 * Declares the table block in a deferred block register for the decomposition_table namespace. The
 * supplier constructs DecompositionTableBlock only when block registration runs, and other
 * registers read the result through DECOMPOSITION_TABLE.
 */
package com.melretra.decompositiontable.registry;

import com.melretra.decompositiontable.block.DecompositionTableBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "decomposition_table");

    /**
     * Calling get() on this before block registration has run throws, which is why the item and
     * block entity registers only call it inside their own lazy suppliers.
     */
    public static final RegistryObject<Block> DECOMPOSITION_TABLE = BLOCKS.register("decomposition_table",
            () -> new DecompositionTableBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.5F)
                    .m_60918_(SoundType.f_56736_)));

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
