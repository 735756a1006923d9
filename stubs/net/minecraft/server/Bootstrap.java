// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.server;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

/** Fills the game's registries once: blocks, items and a few enchantments. */
public class Bootstrap {
    private static boolean done;

    public static synchronized void m_135870_() {
        if (done) return;
        done = true;
        Items.f_41852_.m_5456_();
        String[][] enchantments = {{"sharpness", "Sharpness"}, {"efficiency", "Efficiency"},
                {"unbreaking", "Unbreaking"}, {"mending", "Mending"}};
        for (String[] e : enchantments) ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(e[0]), new Enchantment(e[1]));
    }
}
