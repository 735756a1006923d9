// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

/** Plain: every character is 6 pixels wide, a line 9 high. */
public class Font {
    public final int f_92710_ = 9;

    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); }

    public int m_92895_(String text) { return text.length() * 6; }
}
