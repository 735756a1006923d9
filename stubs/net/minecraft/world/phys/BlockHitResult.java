// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** Plain: the mod does not read where the block was hit. */
public class BlockHitResult {
    public BlockHitResult(BlockPos pos, Direction direction) {
    }
}
