// Stand-in for Minecraft 1.16.5's IBlockColor: a block's tint; the reader and position may be null.
package net.minecraft.client.renderer.color;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public interface IBlockColor {
	int func_186720_a(BlockState state, IBlockDisplayReader reader, BlockPos pos, int tintIndex);
}
