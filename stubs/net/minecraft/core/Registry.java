// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.core;

/** Only names a registry's type; the entries live in the stand-in's ForgeRegistry. */
public interface Registry<T> {
}
