// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    /**
     * Unlike the game's ShapelessRecipe constructor, this one takes no recipe id, group or
     * category.
     */
    public ShapelessRecipe(NonNullList<Ingredient> ingredients, ItemStack result) {
        this.ingredients = ingredients;
        this.result = result;
    }

    /** Each filled slot takes one ingredient, in any order. */
    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        List<Ingredient> left = new ArrayList<>(ingredients);
        for (int i = 0; i < grid.m_6643_(); i++) {
            ItemStack stack = grid.m_8020_(i);
            if (stack.m_41619_()) continue;
            int found = 0;
            while (found < left.size() && !left.get(found).test(stack)) found++;
            if (found == left.size()) return false;
            left.remove(found);
        }
        return left.isEmpty();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) { return result; }

    @Override
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
}
