// Stand-in for Minecraft 1.16.5's BlockItemUseContext: where a player places a block, and which
// way the player looks.
package net.minecraft.item;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItemUseContext {
	private final World world;
	private final BlockPos pos;
	private final Direction nearestLookingDirection;

	public BlockItemUseContext(World world, BlockPos pos, Direction nearestLookingDirection) {
		this.world = world;
		this.pos = pos;
		this.nearestLookingDirection = nearestLookingDirection;
	}

	public World func_195991_k() {
		return world;
	}

	public BlockPos func_195995_a() {
		return pos;
	}

	public Direction func_196010_d() {
		return nearestLookingDirection;
	}
}
