/*
 * Checks how the table's screen opens and closes. Using the table on the server opens a
 * DecompositionTableMenu whose position reaches the client, and the screen draws its background,
 * labels and Decompose button. The menu closes once the player walks out of range, and a menu
 * built for a position with no table refuses to act.
 */
package com.melretra.decompositiontable;

import static com.melretra.decompositiontable.Play.clientMenu;
import static com.melretra.decompositiontable.Play.open;
import static com.melretra.decompositiontable.Play.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melretra.decompositiontable.menu.DecompositionTableMenu;
import com.melretra.decompositiontable.menu.ModMenuTypes;
import com.melretra.decompositiontable.screen.DecompositionTableScreen;

import host.Session;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionResult;
import org.junit.jupiter.api.Test;

class ScreenTest {
    @Test
    void usingThePlacedTableOpensItsScreen() {
        Session session = new Session();
        session.place();
        assertEquals(InteractionResult.SUCCESS, session.use());
        DecompositionTableMenu server = assertInstanceOf(DecompositionTableMenu.class, session.serverPlayer.f_36096_);
        // The client menu gets the table's position, which matches both the placed position and
        // the server menu's.
        assertEquals(session.pos, clientMenu(session).getPos());
        assertEquals(server.getPos(), clientMenu(session).getPos());
        assertInstanceOf(DecompositionTableScreen.class, session.screen());

        var drawn = session.render(0, 0);
        // The labels are offset from the 176×184 background drawn at 125,28: the title by 8,6 to
        // 133,34, and the inventory label by 8,90 to 133,118.
        assertTrue(drawn.contains("texture decomposition_table:textures/gui/decomposition_table_gui.png at 125,28 size 176x184"), drawn::toString);
        assertTrue(drawn.contains("text \"Decomposition Table\" at 133,34 colour 404040"), drawn::toString);
        assertTrue(drawn.contains("text \"Inventory\" at 133,118 colour 404040"), drawn::toString);
        assertEquals("Decompose", session.button().m_6035_().getString());
    }

    @Test
    void clientSideUseOpensNothing() {
        Session session = new Session();
        session.place();
        var block = session.clientLevel.m_8055_(session.pos).m_60734_();
        // Calling use on the client-side block, with a null hit and hand, still reports SUCCESS
        // but must leave both the menu and the screen unset.
        assertEquals(InteractionResult.SUCCESS, block.m_6227_(block.m_49966_(), session.clientLevel, session.pos, session.player, null, null));
        assertNull(session.player.f_36096_);
        assertNull(session.screen());
    }

    @Test
    void menuStaysValidWithinEightBlocksAndClosesBeyond() {
        Session session = open();
        // At x 8.5 the menu stays open after a tick. At x 8.6, a tenth further, it closes on both
        // the server and the client.
        session.moveTo(8.5, 64.5, 0.5);
        session.tick();
        assertInstanceOf(DecompositionTableScreen.class, session.screen());

        session.moveTo(8.6, 64.5, 0.5);
        session.tick();
        assertNull(session.serverPlayer.f_36096_);
        assertNull(session.screen());
    }

    @Test
    void clientMenuWithoutTableIsNeverValidAndShiftClickMovesNothing() {
        Session session = open();
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // The buffer carries (5,5,5), where no table was placed, so this client menu has no table
        // behind it: it is not valid for the player, and doDecompose returns false.
        buf.m_130064_(new BlockPos(5, 5, 5));
        DecompositionTableMenu orphan = ModMenuTypes.DECOMPOSITION_TABLE.get().create(9, session.player.m_150109_(), buf);
        assertFalse(orphan.m_6875_(session.player));
        assertFalse(orphan.doDecompose());

        DecompositionTableMenu menu = (DecompositionTableMenu) session.serverPlayer.f_36096_;
        // On the real menu, shift-clicking slot 0 returns an empty stack, and the 9 diamonds stay
        // in the table's slot.
        session.putInSlot(0, stack("minecraft:diamond", 9));
        assertTrue(menu.m_7648_(session.serverPlayer, 0).m_41619_());
        assertEquals(9, menu.m_38853_(0).m_7993_().m_41613_());
    }
}
