// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    default ItemStack m_5874_(C container, RegistryAccess access) { return m_8043_(access).m_41777_(); }

    ItemStack m_8043_(RegistryAccess access);

    NonNullList<Ingredient> m_7527_();

    RecipeType<?> m_6671_();
}
