// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package com.mojang.datafixers.types;

/** Plain: the data fixer type a block entity type may carry; the mod passes none. */
public abstract class Type<A> {
}
