/*
 * Checks what loading the mod puts in place: the block, its item, its block entity type and its
 * menu type, all under one id, plus the creative tab and both network messages. Each test calls
 * ModLoader.load before it reads any registry.
 */
package com.melretra.decompositiontable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melretra.decompositiontable.block.DecompositionTableBlock;
import com.melretra.decompositiontable.blockentity.DecompositionTableBE;
import com.melretra.decompositiontable.network.DecomposeRequestC2SPacket;
import com.melretra.decompositiontable.network.ModMessages;
import com.melretra.decompositiontable.network.PreviewSyncS2CPacket;
import com.melretra.decompositiontable.registry.ModCreativeTabs;
import com.melretra.decompositiontable.registry.ModItems;

import host.ModLoader;
import host.Session;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    /**
     * The id shared by the block, item, block entity type and menu type.
     */
    private static final ResourceLocation ID = new ResourceLocation("decomposition_table", "decomposition_table");

    @Test
    void loadingRegistersTheTableAndItsMessages() {
        // load returns the loaded mod's id.
        assertEquals("decomposition_table", ModLoader.load());
        var block = assertInstanceOf(DecompositionTableBlock.class, ForgeRegistries.BLOCKS.getValue(ID));
        // The item is a BlockItem bound to the very same block instance.
        assertEquals(block, assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(ID)).m_40614_());
        assertInstanceOf(DecompositionTableBE.class, ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(ID).m_155264_(null, block.m_49966_()));
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(ID));
        assertTrue(ModCreativeTabs.DECOMPOSITION_TAB.isPresent());

        // Both messages are known to the channel: an unknown one would be refused.
        Session session = new Session();
        session.place();
        // No item is put in the table, so the request has nothing to decompose; the check is only
        // that the channel accepts the message.
        ModMessages.INSTANCE.sendToServer(new DecomposeRequestC2SPacket(session.pos));
        // The sync packet's last flag is true. The client block entity then reporting insufficient
        // input shows the packet was decoded and applied.
        ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> session.serverPlayer),
                new PreviewSyncS2CPacket(session.pos, List.of(), false, List.of(), List.of(), true));
        assertTrue(((DecompositionTableBE) session.clientLevel.m_7702_(session.pos)).isInputInsufficient());
    }

    @Test
    void creativeTabListsTheTable() {
        ModLoader.load();
        CreativeModeTab tab = ModCreativeTabs.DECOMPOSITION_TAB.get();
        // The display items are built before the list is read. The table item is the only entry
        // and also the icon, and the title reads Decomposition Table.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals(List.of(ModItems.DECOMPOSITION_TABLE.get()), tab.m_260957_().stream().map(ItemStack::m_41720_).toList());
        assertEquals(ModItems.DECOMPOSITION_TABLE.get(), tab.m_40787_().m_41720_());
        assertEquals("Decomposition Table", tab.m_40786_().getString());
    }
}
