// Stand-in for Minecraft 1.16.5's IBlockReader: what stands at each position.
package net.minecraft.world;

import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
	FluidState func_204610_c(BlockPos pos);
}
