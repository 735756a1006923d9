// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public class Enchantment {
    private static final String[] LEVELS = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    private final String name;

    /** The stand-in keeps the English name that the game's language file would give. */
    public Enchantment(String name) {
        this.name = name;
    }

    /** The name with the level in Roman numerals, as a tooltip shows it. */
    public Component m_44700_(int level) {
        String suffix = level > 0 && level < LEVELS.length ? LEVELS[level] : String.valueOf(level);
        return Component.m_237113_(name + " " + suffix);
    }
}
