// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** Enchantments live in the stack's tag, a list of {id, lvl}; a book keeps them as stored ones. */
public class EnchantmentHelper {
    private static String listKey(ItemStack stack) {
        return stack.m_41720_() == Items.f_42690_ ? "StoredEnchantments" : "Enchantments";
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return map;
        for (Tag entry : tag.m_128437_(listKey(stack), 10)) {
            CompoundTag e = (CompoundTag) entry;
            ResourceLocation id = ResourceLocation.m_135820_(e.m_128461_("id"));
            Enchantment enchantment = id == null ? null : ForgeRegistries.ENCHANTMENTS.getValue(id);
            // The game clamps the stored level to 0 through 255; this stub keeps the raw value.
            if (enchantment != null) map.put(enchantment, e.m_128451_("lvl"));
        }
        return map;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((enchantment, level) -> {
            CompoundTag e = new CompoundTag();
            e.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
            e.m_128405_("lvl", level);
            list.add(e);
        });
        // With an empty map, the game removes the list key, while this stub writes an empty list.
        stack.m_41784_().m_128365_(listKey(stack), list);
    }
}
