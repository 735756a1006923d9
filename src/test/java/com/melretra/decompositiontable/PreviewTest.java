/*
 * Checks the 3×3 preview grid that the client shows for the item in the table's slot, read through
 * Play.grid as nine cells row by row. It also checks what the screen draws and whether the
 * Decompose button is active. The material cases mirror DecomposeTest, and the fishing rod test
 * runs decompose too, to show that the preview and the actual return agree. The last test checks
 * how far from the table the preview reaches players.
 */
package com.melretra.decompositiontable;

import static com.melretra.decompositiontable.Play.clientMenu;
import static com.melretra.decompositiontable.Play.damaged;
import static com.melretra.decompositiontable.Play.decompose;
import static com.melretra.decompositiontable.Play.enchanted;
import static com.melretra.decompositiontable.Play.grid;
import static com.melretra.decompositiontable.Play.preview;
import static com.melretra.decompositiontable.Play.stack;
import static com.melretra.decompositiontable.Play.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melretra.decompositiontable.blockentity.DecompositionTableBE;

import host.Session;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.Test;

class PreviewTest {
    /**
     * Nine dots: the grid with nothing to show.
     */
    private static final String EMPTY = ". . . . . . . . .";
    /**
     * The pickaxe's crafting shape: three ingots across the top row, then a stick in the middle
     * cell of each row below.
     */
    private static final String PICKAXE = "iron_ingot iron_ingot iron_ingot . stick . . stick .";

    @Test
    void itemInTheSlotShowsItsPreviewAndActivatesTheButton() {
        Session session = Play.open();
        session.tick();
        // With the slot empty, the button starts inactive.
        assertFalse(session.button().f_93623_);

        session.putInSlot(0, stack("minecraft:iron_pickaxe", 1));
        session.tick();
        assertEquals(PICKAXE, grid(session));
        var drawn = session.render(0, 0);
        // Cells are 18 pixels apart. The first ingot is drawn at 223,45, and the stick in row
        // three, column two sits at 241,81, that is 223 + 18 and 45 + 2 × 18.
        assertTrue(drawn.contains("item minecraft:iron_ingot at 223,45"), drawn::toString);
        assertTrue(drawn.contains("item minecraft:stick at 241,81"), drawn::toString);
        assertTrue(session.button().f_93623_);
    }

    @Test
    void reopeningATableThatHoldsAnItemShowsItsPreview() {
        Session session = with(stack("minecraft:iron_pickaxe", 1));
        // The screen is closed and the table is used again while it still holds the pickaxe.
        session.screen().m_7379_();
        session.use();
        // The grid is already filled on reopening, before any tick. The button's state is checked
        // only after a tick.
        assertEquals(PICKAXE, grid(session));
        session.tick();
        assertTrue(session.button().f_93623_);
    }

    @Test
    void toolsAndArmourShowTheirOwnMaterialByTier() {
        // Worn items show fewer material cells in the recipe's own places: a diamond axe at 1200
        // damage shows one diamond, in its top-left cell.
        assertEquals("diamond . . . . . . . .", preview(damaged("minecraft:diamond_axe", 1200)));
        assertEquals(". oak_planks . . oak_planks . . stick .", preview(damaged("minecraft:wooden_sword", 10)));
        assertEquals(". cobblestone . . stick . . stick .", preview(stack("minecraft:stone_shovel", 1)));
        // Full items show the whole shape, such as the golden helmet's five ingots.
        assertEquals("gold_ingot gold_ingot gold_ingot gold_ingot . gold_ingot . . .", preview(stack("minecraft:golden_helmet", 1)));
        assertEquals("netherite_ingot . netherite_ingot . . . . . .", preview(damaged("minecraft:netherite_boots", 250)));
        assertEquals("leather . leather . . . . . .", preview(damaged("minecraft:leather_chestplate", 70)));
        assertEquals("scute scute scute scute . scute . . .", preview(stack("minecraft:turtle_helmet", 1)));
    }

    @Test
    void shieldShowsThePlankOfItsTagOrOak() {
        ItemStack spruce = stack("minecraft:shield", 1);
        spruce.m_41784_().m_128359_("DecompPlank", "minecraft:spruce_planks");
        // The spruce tag fills every plank cell of the shield shape, with the iron ingot in the
        // top middle.
        assertEquals("spruce_planks iron_ingot spruce_planks spruce_planks spruce_planks spruce_planks . spruce_planks .", preview(spruce));
        ItemStack unknown = damaged("minecraft:shield", 300);
        // A tag naming no registered item and a tag that is not a valid id both fall back to oak.
        // The 300 damage leaves one plank beside the ingot.
        unknown.m_41784_().m_128359_("DecompPlank", "minecraft:nothing");
        assertEquals("oak_planks iron_ingot . . . . . . .", preview(unknown));
        ItemStack invalid = damaged("minecraft:shield", 300);
        invalid.m_41784_().m_128359_("DecompPlank", "Not An Id");
        assertEquals("oak_planks iron_ingot . . . . . . .", preview(invalid));
    }

    @Test
    void ingotsAndWheatOutsideNinesShowTheTipAndNoGrid() {
        Session ingots = with(stack("minecraft:iron_ingot", 20));
        var drawn = ingots.render(0, 0);
        // Twenty ingots leave a remainder over whole blocks. The screen draws the red tip at
        // 142,92 instead of any item, and the button stays off.
        assertTrue(drawn.contains("text \"Not enough input for whole blocks\" at 142,92 colour ff5555"), drawn::toString);
        assertTrue(drawn.stream().noneMatch(line -> line.startsWith("item ")), drawn::toString);
        assertFalse(ingots.button().f_93623_);

        Session wheat = with(stack("minecraft:wheat", 10));
        assertTrue(clientMenu(wheat).isInputInsufficient());
        assertEquals(EMPTY, grid(wheat));

        // The grid shows one block's conversion, not the total. 18 ingots show a single iron_block
        // in the centre cell, though decompose returns 2, and 2 diamond blocks show nine single
        // diamonds against the 18 returned.
        assertEquals(". . . . iron_block . . . .", preview(stack("minecraft:iron_ingot", 18)));
        assertEquals(". . . . hay_block . . . .", preview(stack("minecraft:wheat", 9)));
        assertEquals("diamond diamond diamond diamond diamond diamond diamond diamond diamond", preview(stack("minecraft:diamond_block", 2)));
        assertEquals("quartz quartz quartz quartz . . . . .", preview(stack("minecraft:quartz_block", 2)));
    }

    @Test
    void enchantedItemsShowOneBookPerEnchantmentOnlyFromNinetyPercent() {
        Session full = with(enchanted(stack("minecraft:diamond_sword", 1), "minecraft:sharpness", 3));
        var drawn = full.render(0, 0);
        // Exactly one book is drawn for the single enchantment, and hovering over it at 284,82
        // shows its name and level.
        assertEquals(1, drawn.stream().filter(line -> line.startsWith("item minecraft:enchanted_book")).count(), drawn::toString);
        assertTrue(full.render(284, 82).contains("tooltip \"Sharpness III\" at 284,82"));

        Session worn = with(enchanted(damaged("minecraft:diamond_sword", 200), "minecraft:sharpness", 3));
        // 200 damage out of the diamond sword's 1561 durability leaves about 87%, under the ninety
        // percent in the test name. The book flag is therefore off and no book is drawn.
        assertFalse(clientMenu(worn).isPreviewEnchantBook());
        assertTrue(worn.render(0, 0).stream().noneMatch(line -> line.contains("enchanted_book")));
    }

    @Test
    void registryShapesLayOutTheirMaterial() {
        // Surplus counts are spread over the shape's cells: 5 red carpets show 2 + 2 wool, 5 birch
        // stairs show 7 planks with 2 in the first cell, and 7 glass bottles show 3, 2 and 2
        // glass. Sticks stay sticks, all five in one cell.
        assertEquals(". stick string stick . string . stick string", preview(stack("minecraft:bow", 1)));
        assertEquals("stick iron_ingot stick string tripwire_hook string . stick .", preview(stack("minecraft:crossbow", 1)));
        assertEquals("red_wool*2 red_wool*2 . . . . . . .", preview(stack("minecraft:red_carpet", 5)));
        assertEquals("birch_planks*2 . . birch_planks birch_planks . birch_planks birch_planks birch_planks", preview(stack("minecraft:birch_stairs", 5)));
        assertEquals("iron_ingot*2 iron_ingot*2 . iron_ingot iron_ingot . iron_ingot iron_ingot .", preview(stack("minecraft:iron_door", 4)));
        assertEquals("spruce_planks spruce_planks spruce_planks spruce_planks spruce_planks spruce_planks . . .", preview(stack("minecraft:spruce_trapdoor", 2)));
        assertEquals(". . . . stone*3 . . . .", preview(stack("minecraft:stone_button", 3)));
        assertEquals(". . . glass*3 . glass*2 . glass*2 .", preview(stack("minecraft:glass_bottle", 7)));
        assertEquals("stick*5 . . . . . . . .", preview(stack("minecraft:stick", 5)));
    }

    @Test
    void otherItemsFallBackToTheirRecipeOrShowNothing() {
        // With no shape of its own, an item falls back to its crafting recipe. Flint gets neither,
        // so its grid is empty and the button stays off.
        assertEquals("oak_planks oak_planks oak_planks oak_planks . oak_planks oak_planks oak_planks oak_planks", preview(stack("minecraft:chest", 1)));
        assertEquals("coal stick . . . . . . .", preview(stack("minecraft:torch", 4)));
        Session flint = with(stack("minecraft:flint", 1));
        assertEquals(EMPTY, grid(flint));
        assertFalse(flint.button().f_93623_);
    }

    @Test
    void fishingRodPreviewMatchesWhatDecomposeReturns() {
        // A full rod shows 3 sticks and 2 strings and returns the same. At 32 damage, half of its
        // 64 durability, the preview is unchanged; at 40 damage it drops to 2 sticks and 1 string,
        // matching decompose.
        assertEquals(". . stick . stick string stick . string", preview(stack("minecraft:fishing_rod", 1)));
        assertEquals(Map.of("stick", 3, "string", 2), decompose(stack("minecraft:fishing_rod", 1)));
        assertEquals(". . stick . stick string stick . string", preview(damaged("minecraft:fishing_rod", 32)));
        assertEquals(". . stick . stick string . . .", preview(damaged("minecraft:fishing_rod", 40)));
        assertEquals(Map.of("stick", 2, "string", 1), decompose(damaged("minecraft:fishing_rod", 40)));
    }

    @Test
    void previewReachesOnlyPlayersWithinSixtyFourBlocks() {
        Session session = new Session();
        session.place();
        // Items go in through the block entity's item capability with no screen open. The client
        // block entity's preview is then read directly.
        var slot = session.serverBlockEntity().getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
        DecompositionTableBE client = (DecompositionTableBE) session.clientLevel.m_7702_(session.pos);

        // At x 65 the client preview stays empty. At x 64 the second insert brings the slot to 18
        // diamonds, and the centre cell shows diamond_block.
        session.moveTo(65, 64.5, 0.5);
        slot.insertItem(0, stack("minecraft:diamond", 9), false);
        assertTrue(client.getClientPreview().stream().allMatch(ItemStack::m_41619_));

        session.moveTo(64, 64.5, 0.5);
        slot.insertItem(0, stack("minecraft:diamond", 9), false);
        assertEquals("diamond_block", Play.id(client.getClientPreview().get(4)));
    }
}
