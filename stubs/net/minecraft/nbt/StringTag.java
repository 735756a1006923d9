// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public byte m_7060_() { return 8; }
    public Tag m_6426_() { return this; }

    @Override
    public String toString() { return "\"" + value + "\""; }
}
