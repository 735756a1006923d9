/*
 * Checks the table's slot outside the screen. Its item survives saving to a tag and loading into a
 * new level, and other blocks can reach the slot through the item capability until capabilities
 * are invalidated.
 */
package com.melretra.decompositiontable;

import static com.melretra.decompositiontable.Play.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melretra.decompositiontable.blockentity.DecompositionTableBE;

import host.Session;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class TableStorageTest {
    @Test
    void tableKeepsItsItemAcrossSaveAndLoad() {
        Session session = Play.with(stack("minecraft:iron_pickaxe", 1));
        CompoundTag saved = session.serverBlockEntity().m_187481_();
        // The save tag holds the slot under the Inventory key.
        assertTrue(saved.m_128441_("Inventory"));

        ServerLevel reloaded = new ServerLevel();
        // A block entity rebuilt from that tag in a new level holds the pickaxe and already has
        // its preview, with no tick in between.
        reloaded.m_151523_(BlockEntity.m_155241_(session.pos, session.block.m_49966_(), saved));
        DecompositionTableBE table = (DecompositionTableBE) reloaded.m_7702_(session.pos);
        assertEquals("iron_pickaxe", Play.id(table.getInputHandler().getStackInSlot(0)));
        assertEquals("iron_ingot", Play.id(table.getClientPreview().get(0)));
    }

    @Test
    void otherBlocksReachTheSlotUntilCapsAreInvalidated() {
        Session session = new Session();
        session.place();
        BlockEntity be = session.serverBlockEntity();
        LazyOptional<IItemHandler> slot = be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP);
        // The 9 diamonds inserted from above are all accepted, leaving an empty remainder. The
        // preview changes at once to a diamond block in the centre cell.
        assertTrue(slot.resolve().orElseThrow().insertItem(0, stack("minecraft:diamond", 9), false).m_41619_());
        DecompositionTableBE table = (DecompositionTableBE) be;
        assertEquals(9, table.getInputHandler().getStackInSlot(0).m_41613_());
        assertEquals("diamond_block", Play.id(table.getClientPreview().get(4)));

        // Capabilities other than the item handler are not offered.
        assertFalse(be.getCapability(new Capability<IItemHandler>("other"), null).isPresent());
        be.invalidateCaps();
        // After invalidateCaps, the handle obtained earlier reports itself absent.
        assertFalse(slot.isPresent());
    }
}
