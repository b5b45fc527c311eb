// Stand-in for Minecraft 1.16.5's IBlockDisplayReader: what a world shows, such as its biomes'
// grass colour.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IBlockDisplayReader extends IBlockReader {
	int getGrassColor(BlockPos pos);
}
