// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A pattern of width x height ingredients, row by row; it may sit anywhere in the grid, or mirrored. */
public class ShapedRecipe implements CraftingRecipe {
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    /**
     * Unlike the game's ShapedRecipe constructor, this one takes no recipe id, group, category or
     * notification flag.
     */
    public ShapedRecipe(int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        for (int left = 0; left + width <= grid.m_39347_(); left++) {
            for (int top = 0; top + height <= grid.m_39346_(); top++) {
                if (matches(grid, left, top, false) || matches(grid, left, top, true)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer grid, int left, int top, boolean mirrored) {
        for (int x = 0; x < grid.m_39347_(); x++) {
            for (int y = 0; y < grid.m_39346_(); y++) {
                int px = x - left;
                int py = y - top;
                Ingredient wanted = Ingredient.f_43901_;
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    wanted = ingredients.get((mirrored ? width - 1 - px : px) + py * width);
                }
                if (!wanted.test(grid.m_8020_(x + y * grid.m_39347_()))) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) { return result; }

    @Override
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
}
