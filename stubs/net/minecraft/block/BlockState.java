// Stand-in for Minecraft 1.16.5's BlockState: one combination of a block's property values.
package net.minecraft.block;

import java.util.Map;

import net.minecraft.fluid.FluidState;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.StateHolder;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateContainer<Block, BlockState> container) {
		super(block, values, container);
	}

	public Block getBlock() {
		return owner;
	}

	public FluidState func_204520_s() {
		return owner.func_204507_t(this);
	}

	/** No block here has an offset type, so nothing is ever offset. */
	public Vector3d func_191059_e(IBlockReader reader, BlockPos pos) {
		return new Vector3d(0, 0, 0);
	}

	public BlockState func_185907_a(Rotation rotation) {
		return owner.func_185499_a(this, rotation);
	}
}
