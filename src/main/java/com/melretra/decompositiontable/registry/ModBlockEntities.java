/*
 * Registers the table's block entity type in a Forge deferred register for the decomposition_table
 * namespace. The type's supplier reads the registered table block through ModBlocks, so it runs
 * only once that block's entry has been filled during registration.
 */
package com.melretra.decompositiontable.registry;

import com.melretra.decompositiontable.blockentity.DecompositionTableBE;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "decomposition_table");

    public static final RegistryObject<BlockEntityType<DecompositionTableBE>> DECOMPOSITION_TABLE =
            BLOCK_ENTITIES.register("decomposition_table", () ->
                    BlockEntityType.Builder.m_155273_(DecompositionTableBE::new, ModBlocks.DECOMPOSITION_TABLE.get())
                            .m_58966_(null));

    /**
     * Must be given the mod event bus before registration events fire, or DECOMPOSITION_TABLE
     * never resolves.
     */
    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
