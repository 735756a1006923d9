// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The few game recipes that the stand-in knows: the shield, and some that only the recipe
 * fallback of the mod decomposes (the game reads its recipes from data files instead).
 */
public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        Ingredient planks = Ingredient.m_43929_(Items.f_42647_, Items.f_42700_, Items.f_42753_, Items.f_42794_,
                Items.f_42795_, Items.f_42796_, Items.f_220174_, Items.f_271154_, Items.f_243694_, Items.f_42797_,
                Items.f_42798_);
        Ingredient none = Ingredient.f_43901_;
        Ingredient iron = Ingredient.m_43929_(Items.f_42416_);
        recipes.add(shaped(3, 3, "shield", 1, planks, iron, planks, planks, planks, planks, none, planks, none));
        recipes.add(shaped(2, 2, "crafting_table", 1, planks, planks, planks, planks));
        recipes.add(shaped(3, 3, "chest", 1, planks, planks, planks, planks, none, planks, planks, planks, planks));
        recipes.add(shaped(3, 1, "oak_slab", 6, oak(), oak(), oak()));
        Ingredient cobblestone = Ingredient.m_43929_(Items.f_42594_);
        recipes.add(shaped(3, 1, "cobblestone_slab", 6, cobblestone, cobblestone, cobblestone));
        Ingredient moss = Ingredient.m_43929_(item("moss_block"));
        recipes.add(shaped(2, 1, "moss_carpet", 3, moss, moss));
        // The game's torch recipe also accepts charcoal in the top slot; this ingredient accepts
        // coal only.
        recipes.add(shaped(1, 2, "torch", 4, Ingredient.m_43929_(Items.f_42413_), Ingredient.m_43929_(Items.f_42398_)));
        recipes.add(new ShapelessRecipe(list(oak()), new ItemStack(item("oak_button"))));
        recipes.add(new ShapelessRecipe(list(Ingredient.m_43929_(Items.f_41905_)), new ItemStack(item("stone_button"))));
    }

    private static Ingredient oak() { return Ingredient.m_43929_(Items.f_42647_); }

    private static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    private static NonNullList<Ingredient> list(Ingredient... ingredients) {
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.addAll(List.of(ingredients));
        return list;
    }

    private static ShapedRecipe shaped(int width, int height, String result, int count, Ingredient... pattern) {
        return new ShapedRecipe(width, height, list(pattern), new ItemStack(item(result), count));
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return recipes.stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList();
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return this.<C, T>m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }
}
