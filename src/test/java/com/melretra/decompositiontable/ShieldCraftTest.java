/*
 * Checks that a shield crafted at a crafting table records its plank type under the DecompPlank
 * tag, and that the decomposition table later returns those planks. Crafting is simulated by
 * making a CraftingMenu the server player's open menu, filling its grid, and taking the result out
 * of slot 0, which is then handed back to that slot with the player. Whether tagging happens
 * depends on the player's open menu and on the crafted item being a shield.
 */
package com.melretra.decompositiontable;

import static com.melretra.decompositiontable.Play.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import host.Session;

import java.util.Map;

import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class ShieldCraftTest {
    /** The shield's pattern: planks, iron, planks / planks x3 / _, planks, _. */
    private static ItemStack craftShield(Session session, String plank) {
        CraftingMenu menu = new CraftingMenu(1, session.serverPlayer.m_150109_());
        // The crafting menu must be the player's open menu while the result is taken, and it is
        // cleared again afterwards.
        session.serverPlayer.f_36096_ = menu;
        // Menu slot 0 is the result, so grid cell i sits at slot 1 + i. Planks go in cells 0, 2,
        // 3, 4, 5 and 7, and the ingot goes in cell 1.
        for (int i : new int[] {0, 2, 3, 4, 5, 7}) menu.m_38853_(1 + i).m_5852_(stack(plank, 1));
        menu.m_38853_(2).m_5852_(stack("minecraft:iron_ingot", 1));
        ItemStack crafted = menu.m_38853_(0).m_6201_(1);
        menu.m_38853_(0).m_142406_(session.serverPlayer, crafted);
        session.serverPlayer.f_36096_ = null;
        return crafted;
    }

    private static String plankOf(ItemStack shield) {
        // Returns null when the stack has no tag at all.
        return shield.m_41783_() == null ? null : shield.m_41783_().m_128461_("DecompPlank");
    }

    @Test
    void craftedShieldRemembersItsPlankAndGivesItBack() {
        Session session = new Session();
        ItemStack shield = craftShield(session, "minecraft:birch_planks");
        assertEquals("shield", Play.id(shield));
        // The shield is tagged with the plank's full item id.
        assertEquals("minecraft:birch_planks", plankOf(shield));

        session.place();
        session.use();
        session.putInSlot(0, shield);
        session.tick();
        assertEquals("birch_planks iron_ingot birch_planks birch_planks birch_planks birch_planks . birch_planks .", Play.grid(session));
        session.clickButton();
        // The tagged shield returns 6 birch planks and 1 ingot, as laid out in the grid.
        assertEquals(Map.of("birch_planks", 6, "iron_ingot", 1), Play.inventory(session));
    }

    @Test
    void onlyUntaggedShieldsFromACraftingTableAreTagged() {
        Session session = new Session();
        ItemStack noPlanks = stack("minecraft:shield", 1);
        // The crafted event is posted directly, with a CraftingMenu open and a null crafting grid.
        // The shield is still tagged, with oak as the plank.
        session.serverPlayer.f_36096_ = new CraftingMenu(1, session.serverPlayer.m_150109_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(session.serverPlayer, noPlanks, null));
        assertEquals("minecraft:oak_planks", plankOf(noPlanks));

        ItemStack tagged = stack("minecraft:shield", 1);
        tagged.m_41784_().m_128359_("DecompPlank", "minecraft:spruce_planks");
        // A shield that already carries a tag keeps it.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(session.serverPlayer, tagged, null));
        assertEquals("minecraft:spruce_planks", plankOf(tagged));

        // With no menu open, the shield stays untagged.
        session.serverPlayer.f_36096_ = null;
        ItemStack handCrafted = stack("minecraft:shield", 1);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(session.serverPlayer, handCrafted, null));
        assertNull(plankOf(handCrafted));

        // Items other than shields get no tag, even from a crafting table.
        ItemStack other = craftTable(session);
        assertNull(plankOf(other));
    }

    private static ItemStack craftTable(Session session) {
        CraftingMenu menu = new CraftingMenu(1, session.serverPlayer.m_150109_());
        session.serverPlayer.f_36096_ = menu;
        // Slots 1, 2, 4 and 5 are grid cells 0, 1, 3 and 4, the top-left 2×2 square.
        for (int i : new int[] {1, 2, 4, 5}) menu.m_38853_(i).m_5852_(stack("minecraft:birch_planks", 1));
        ItemStack crafted = menu.m_38853_(0).m_6201_(1);
        menu.m_38853_(0).m_142406_(session.serverPlayer, crafted);
        assertEquals("crafting_table", Play.id(crafted));
        return crafted;
    }
}
