/*
 * Runs whole decompose rounds against a placed table and checks the exact item counts the server
 * player ends up with, using Play's helpers to build stacks and read the inventory. The cases
 * cover storage blocks converted in whole units, tools and armour by wear, shields by plank tag,
 * block shapes, recipe fallbacks, enchantment books, and overflow dropped into the world. Each
 * Play.decompose call opens a new session, so no items carry over from one assertion to the next.
 */
package com.melretra.decompositiontable;

import static com.melretra.decompositiontable.Play.clientMenu;
import static com.melretra.decompositiontable.Play.damaged;
import static com.melretra.decompositiontable.Play.decompose;
import static com.melretra.decompositiontable.Play.enchanted;
import static com.melretra.decompositiontable.Play.stack;
import static com.melretra.decompositiontable.Play.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Session;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class DecomposeTest {
    @Test
    void pressingDecomposeGivesTheMaterialsAndEmptiesTheSlot() {
        // The with helper places the table, opens it, puts the stack in slot 0 and ticks once, so
        // the preview exists before the button is clicked.
        Session session = with(stack("minecraft:iron_pickaxe", 1));
        session.clickButton();
        // A full iron pickaxe gives back its whole recipe: 3 ingots and 2 sticks.
        assertEquals(Map.of("iron_ingot", 3, "stick", 2), Play.inventory(session));
        assertTrue(session.serverPlayer.f_36096_.m_38853_(0).m_7993_().m_41619_());
    }

    @Test
    void ingotsAndWheatBecomeBlocksOnlyInWholeBlocks() {
        // Ingots and wheat become their blocks only in multiples of nine: 18 ingots make 2 blocks
        // and 27 wheat make 3 hay blocks. Blocks go back down the same way, so 2 diamond blocks
        // give 18 diamonds. Quartz works in fours both ways: 2 quartz blocks give 8 quartz, and 8
        // quartz give 2 blocks.
        assertEquals(Map.of("iron_block", 2), decompose(stack("minecraft:iron_ingot", 18)));
        assertEquals(Map.of("hay_block", 3), decompose(stack("minecraft:wheat", 27)));
        assertEquals(Map.of("diamond", 18), decompose(stack("minecraft:diamond_block", 2)));
        assertEquals(Map.of("quartz", 8), decompose(stack("minecraft:quartz_block", 2)));
        assertEquals(Map.of("quartz_block", 2), decompose(stack("minecraft:quartz", 8)));

        // Counts with a remainder are refused outright, not partly converted: 20 ingots are 2 over
        // 18, 10 wheat are 1 over 9, and 9 quartz are 1 over 8.
        for (ItemStack refused : new ItemStack[] {stack("minecraft:iron_ingot", 20), stack("minecraft:wheat", 10),
                stack("minecraft:quartz", 9)}) {
            int count = refused.m_41613_();
            Session session = with(refused);
            // Even when asked through the client menu, nothing is converted: the server slot keeps
            // its full count, the player gets nothing, and the client menu reports insufficient
            // input.
            clientMenu(session).doDecompose();
            assertEquals(Map.of(), Play.inventory(session));
            assertEquals(count, session.serverPlayer.f_36096_.m_38853_(0).m_7993_().m_41613_());
            assertTrue(clientMenu(session).isInputInsufficient());
        }
    }

    @Test
    void toolsAndArmourReturnTheirMaterialByDurabilityTier() {
        // An iron pickaxe at 125 damage, half its 250 durability, returns 2 ingots and 1 stick. At
        // 200 damage it returns only 1 ingot and no stick.
        assertEquals(Map.of("iron_ingot", 2, "stick", 1), decompose(damaged("minecraft:iron_pickaxe", 125)));
        assertEquals(Map.of("iron_ingot", 1), decompose(damaged("minecraft:iron_pickaxe", 200)));
        assertEquals(Map.of("gold_ingot", 1), decompose(damaged("minecraft:golden_sword", 20)));
        assertEquals(Map.of("oak_planks", 1, "stick", 2), decompose(stack("minecraft:wooden_shovel", 1)));
        assertEquals(Map.of("diamond", 6), decompose(damaged("minecraft:diamond_chestplate", 100)));
        // Chainmail leggings come back as 7 iron ingots, and leather and turtle helmets return 5
        // of their material at full durability.
        assertEquals(Map.of("iron_ingot", 7), decompose(stack("minecraft:chainmail_leggings", 1)));
        assertEquals(Map.of("leather", 5), decompose(stack("minecraft:leather_helmet", 1)));
        assertEquals(Map.of("scute", 5), decompose(stack("minecraft:turtle_helmet", 1)));
    }

    @Test
    void shieldReturnsItsTaggedPlankOrOak() {
        ItemStack spruce = stack("minecraft:shield", 1);
        // DecompPlank holds the id of the plank the shield was made from. A spruce-tagged shield
        // at full durability returns 6 spruce planks and its ingot.
        spruce.m_41784_().m_128359_("DecompPlank", "minecraft:spruce_planks");
        assertEquals(Map.of("iron_ingot", 1, "spruce_planks", 6), decompose(spruce));
        // With no tag the planks default to oak. Here 200 damage cuts them to 2, while the single
        // ingot stays.
        assertEquals(Map.of("iron_ingot", 1, "oak_planks", 2), decompose(damaged("minecraft:shield", 200)));
    }

    @Test
    void wornBowAndFishingRodGiveRoundedUpParts() {
        // Worn parts are rounded up, not lost: a bow at 300 damage still yields one stick and one
        // string, and a fishing rod at 40 damage keeps 2 of its 3 sticks.
        assertEquals(Map.of("stick", 1, "string", 1), decompose(damaged("minecraft:bow", 300)));
        assertEquals(Map.of("stick", 2, "string", 1), decompose(damaged("minecraft:fishing_rod", 40)));
    }

    @Test
    void blockShapesReturnMaterialByCount() {
        // Returns scale with the stack size: 7 oak stairs give 10 planks, 4 birch doors give 8, 4
        // cobblestone slabs give 2 cobblestone and 4 red carpets give 3 wool. Brick stairs go past
        // the bricks to the stone they are made from, here end stone and blackstone.
        assertEquals(Map.of("oak_planks", 10), decompose(stack("minecraft:oak_stairs", 7)));
        assertEquals(Map.of("birch_planks", 8), decompose(stack("minecraft:birch_door", 4)));
        assertEquals(Map.of("iron_ingot", 12), decompose(stack("minecraft:iron_trapdoor", 4)));
        assertEquals(Map.of("cobblestone", 2), decompose(stack("minecraft:cobblestone_slab", 4)));
        assertEquals(Map.of("end_stone", 6), decompose(stack("minecraft:end_stone_brick_stairs", 4)));
        assertEquals(Map.of("blackstone", 6), decompose(stack("minecraft:polished_blackstone_brick_stairs", 4)));
        assertEquals(Map.of("red_wool", 3), decompose(stack("minecraft:red_carpet", 4)));
    }

    @Test
    void itemsWithOnlyARecipeReturnItsIngredients() {
        // Recipe-only items are taken in recipe batches: 4 torches, one batch, give back 1 coal
        // and 1 stick, and 6 oak slabs give 3 planks.
        assertEquals(Map.of("coal", 1, "stick", 1), decompose(stack("minecraft:torch", 4)));
        assertEquals(Map.of("oak_planks", 8), decompose(stack("minecraft:chest", 1)));
        // A custom display name in the stack's tag does not stop the match, so the named chest
        // still yields 8 planks.
        ItemStack named = stack("minecraft:chest", 1);
        CompoundTag display = new CompoundTag();
        display.m_128359_("Name", "{\"text\":\"Loot\"}");
        named.m_41784_().m_128365_("display", display);
        assertEquals(Map.of("oak_planks", 8), decompose(named));
        assertEquals(Map.of("oak_planks", 3), decompose(stack("minecraft:oak_slab", 6)));
    }

    @Test
    void enchantedItemsAtFullDurabilityAlsoGiveOneBookEach() {
        // At full durability each enchantment comes back as one book carrying it, alongside the
        // sword's materials.
        Session session = with(enchanted(stack("minecraft:diamond_sword", 1), "minecraft:sharpness", 3));
        session.clickButton();
        assertEquals(Map.of("diamond", 2, "stick", 1, "enchanted_book", 1), Play.inventory(session));
        // The book lands in the first inventory slot and stores only sharpness, at level 3.
        assertEquals("[{id=\"minecraft:sharpness\", lvl=3}]", session.serverPlayer.m_150109_().m_8020_(0).m_41783_().m_128437_("StoredEnchantments", 10).toString());

        // At 200 damage the same sword gives no book, only its materials.
        assertEquals(Map.of("diamond", 2, "stick", 1), decompose(enchanted(damaged("minecraft:diamond_sword", 200), "minecraft:sharpness", 3)));
    }

    @Test
    void whatDoesNotFitDropsAboveTheTable() {
        Session session = with(stack("minecraft:iron_pickaxe", 1));
        // Full stone stacks in all 36 main inventory slots leave no room for the results.
        for (int i = 0; i < 36; i++) session.serverPlayer.m_150109_().m_6836_(i, stack("minecraft:stone", 64));
        session.clickButton();
        Map<String, Integer> dropped = new TreeMap<>();
        for (Entity e : session.serverLevel.getAllEntities()) {
            ItemEntity item = (ItemEntity) e;
            dropped.merge(Play.id(item.m_32055_()), item.m_32055_().m_41613_(), Integer::sum);
            // Each overflowing item spawns at 0.5, 65.0, 0.5, one block above the table. The cast
            // assumes that no other entity exists in the level.
            assertEquals("0.5 65.0 0.5", e.m_20185_() + " " + e.m_20186_() + " " + e.m_20189_());
        }
        assertEquals(Map.of("iron_ingot", 3, "stick", 2), dropped);

        // 64 iron blocks become 64 × 9 = 576 ingots, more than one stack can hold. The drops must
        // therefore be split into stacks no larger than the item's own limit.
        Session full = with(stack("minecraft:iron_block", 64));
        for (int i = 0; i < 36; i++) full.serverPlayer.m_150109_().m_6836_(i, stack("minecraft:stone", 64));
        full.clickButton();
        int ingots = 0;
        for (Entity e : full.serverLevel.getAllEntities()) {
            ItemStack drop = ((ItemEntity) e).m_32055_();
            assertTrue(drop.m_41613_() <= drop.m_41741_(), drop::toString);
            ingots += drop.m_41613_();
        }
        assertEquals(576, ingots);
    }
}
