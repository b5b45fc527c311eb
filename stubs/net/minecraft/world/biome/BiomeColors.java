// Stand-in for Minecraft 1.16.5's BiomeColors.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class BiomeColors {
	/** The grass colour of the biome at the position. */
	public static int func_228358_a_(IBlockDisplayReader reader, BlockPos pos) {
		return reader.getGrassColor(pos);
	}
}
