// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
