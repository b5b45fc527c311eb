// Stand-in for Minecraft 1.16.5's BlockColors: the colour handler registered for each block.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class BlockColors {
	private final Map<Block, IBlockColor> colors = new HashMap<>();

	public void func_186722_a(IBlockColor color, Block... blocks) {
		for (Block block : blocks)
			colors.put(block, color);
	}

	/** The handler's colour, or -1, no tint, for a block without one. */
	public int getColor(BlockState state, IBlockDisplayReader reader, BlockPos pos, int tintIndex) {
		IBlockColor color = colors.get(state.getBlock());
		return color == null ? -1 : color.func_186720_a(state, reader, pos, tintIndex);
	}
}
