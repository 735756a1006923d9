// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/** Text resolved when read: a translatable key through the language loaded now. */
@FunctionalInterface
public interface Component extends FormattedText {
    static Component m_237115_(String key) {
        return () -> Language.m_128107_().m_6834_(key);
    }

    static Component m_237113_(String text) {
        return () -> text;
    }
}
