// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.core;

/** Plain: nothing the mod does depends on its contents. */
public class RegistryAccess {
}
