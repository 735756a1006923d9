package com.melretra.decompositiontable;

import com.melretra.decompositiontable.menu.DecompositionTableMenu;

import host.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays the table as the tests need it, through the stand-in's session. */
final class Play {
    private Play() {
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }

    static ItemStack damaged(String id, int damage) {
        ItemStack stack = stack(id, 1);
        stack.m_41721_(damage);
        return stack;
    }

    static ItemStack enchanted(ItemStack stack, String enchantment, int level) {
        EnchantmentHelper.m_44865_(Map.of(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantment)), level), stack);
        return stack;
    }

    /** A session with the table placed and its screen open. */
    static Session open() {
        Session session = new Session();
        session.place();
        session.use();
        return session;
    }

    static DecompositionTableMenu clientMenu(Session session) {
        return (DecompositionTableMenu) session.player.f_36096_;
    }

    /** The stack goes in the open table's slot; one tick passes. */
    static Session with(ItemStack stack) {
        Session session = open();
        session.putInSlot(0, stack);
        session.tick();
        return session;
    }

    /** The client's preview grid, row by row: "." for an empty slot, "id" or "id*count". */
    static String grid(Session session) {
        List<String> cells = new ArrayList<>();
        for (ItemStack s : clientMenu(session).getClientPreview()) cells.add(s.m_41619_() ? "." : name(s));
        return String.join(" ", cells);
    }

    static String preview(ItemStack stack) {
        return grid(with(stack));
    }

    /** Decompose is pressed on the stack; what the player's inventory then holds, by item. */
    static Map<String, Integer> decompose(ItemStack stack) {
        Session session = with(stack);
        session.clickButton();
        session.tick();
        return inventory(session);
    }

    static Map<String, Integer> inventory(Session session) {
        Map<String, Integer> totals = new TreeMap<>();
        var inventory = session.serverPlayer.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (!s.m_41619_()) totals.merge(id(s), s.m_41613_(), Integer::sum);
        }
        return totals;
    }

    static String id(ItemStack stack) {
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_();
    }

    private static String name(ItemStack stack) {
        return id(stack) + (stack.m_41613_() == 1 ? "" : "*" + stack.m_41613_());
    }
}
