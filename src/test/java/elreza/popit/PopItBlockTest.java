/*
 * Runs each block behaviour over every block the shared loaded mod registered, usually on a fresh
 * World so fluid ticks and loot tables set for one block do not leak into the next. It covers
 * placement facing and waterlogging, the outline shape for all six facings, the water state and
 * the fluid tick an update schedules, rotation and mirroring, drops with and without a loot table,
 * and fixed traits. Expected states are built by the state helper from the default state, and
 * assertSame compares them by identity, so blocks must return the container's own state objects.
 */
package elreza.popit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;

/** The pop-it blocks in a world, each behaviour over all 17 blocks as the loader registers them. */
class PopItBlockTest {
	private static final BlockPos POS = new BlockPos(3, 64, -7);
	private static final Collection<Block> BLOCKS = LoadedMod.LAUNCHER.blocks.getValues();

	private static BlockState state(Block block, Direction facing, boolean waterlogged) {
		return block.func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, facing).func_206870_a(BlockStateProperties.field_208198_y,
				waterlogged);
	}

	@Test
	void placementFacesAwayFromThePlayerAndTakesInTheWater() {
		World world = new World();
		BlockPos wet = new BlockPos(0, 62, 0);
		// Still water at wet, so placing there must set waterlogged; POS has no fluid, so placing
		// there stays dry.
		world.setFluidState(wet, Fluids.field_204546_a.func_207204_a(false));
		for (Block block : BLOCKS) {
			// The default state faces north and is dry.
			assertSame(state(block, Direction.NORTH, false), block.func_176223_P());
			for (Direction looking : Direction.values()) {
				// The block faces opposite the look direction: looking DOWN gives a block facing
				// UP.
				assertSame(state(block, looking.func_176734_d(), false), block.func_196258_a(new BlockItemUseContext(world, POS, looking)));
				assertSame(state(block, looking.func_176734_d(), true), block.func_196258_a(new BlockItemUseContext(world, wet, looking)));
			}
		}
	}

	@Test
	void shapeIsThePlateAndTheHollowBubbleTurnedToTheFacing() {
		for (Block block : BLOCKS) {
			for (Direction facing : Direction.values()) {
				VoxelShape shape = block.func_220053_a(state(block, facing, false), new World(), POS, null);
				// The axis that the facing runs along, and the way along it that the bubble stands out.
				int axis = facing.ordinal() / 2;
				// These three point toward the low end of their axis.
				int out = facing == Direction.DOWN || facing == Direction.NORTH || facing == Direction.WEST ? -1 : 1;
				String where = block.getRegistryName() + " facing " + facing;
				// Probes on the centre line in pixels: 2 pixels out is the bubble's cap, the
				// centre is hollow, 2 pixels back is empty; facing UP, y 10 is solid while y 8 and
				// y 6 are not.
				assertTrue(contains(shape, axis, 8 + 2 * out, 8, 8), "cap of " + where);
				assertFalse(contains(shape, axis, 8, 8, 8), "hollow of " + where);
				assertFalse(contains(shape, axis, 8 - 2 * out, 8, 8), "behind " + where);
				// Near a corner at 1, 1 across, the shape is solid at 8 along but not 2 pixels
				// outward, so only the bubble stands out.
				assertTrue(contains(shape, axis, 8, 1, 1), "plate of " + where);
				assertFalse(contains(shape, axis, 8 + 2 * out, 1, 1), "beside the bubble of " + where);
			}
		}
	}

	/** Whether the shape holds the point, in pixels: along the axis, then across it. */
	private static boolean contains(VoxelShape shape, int axis, double along, double across1, double across2) {
		double[] point = new double[3];
		// Axis 0 puts along in y and across in x, z; axis 1 puts along in z and across in x, y;
		// axis 2 puts along in x and across in y, z. Pixels are divided by 16, so axis 2 with
		// along 10 gives x 0.625.
		point[axis == 0 ? 1 : axis == 1 ? 2 : 0] = along / 16;
		point[axis == 0 ? 0 : axis == 1 ? 0 : 1] = across1 / 16;
		point[axis == 0 ? 2 : axis == 1 ? 1 : 2] = across2 / 16;
		return shape.contains(point[0], point[1], point[2]);
	}

	@Test
	void waterloggedStateHoldsWaterAndSchedulesItsTick() {
		for (Block block : BLOCKS) {
			World world = new World();
			BlockState wet = state(block, Direction.UP, true);
			assertSame(Fluids.field_204546_a.func_207204_a(false), wet.func_204520_s());
			assertFalse(block.func_200123_i(wet, world, POS));
			// A neighbour update on a wet state returns it unchanged and must schedule exactly one
			// water tick at the block's own position, with water's own delay.
			assertSame(wet, block.func_196271_a(wet, Direction.EAST, wet, world, POS, new BlockPos(4, 64, -7)));
			assertEquals(1, world.scheduledFluidTicks.size());
			World.ScheduledTick tick = world.scheduledFluidTicks.get(0);
			assertEquals(POS, tick.pos);
			assertSame(Fluids.field_204546_a, tick.fluid);
			assertEquals(Fluids.field_204546_a.func_205569_a(world), tick.delay);

			BlockState dry = state(block, Direction.UP, false);
			assertTrue(dry.func_204520_s().func_206888_e());
			assertTrue(block.func_200123_i(dry, world, POS));
			// On a dry state the same update must schedule nothing, so the count stays at the one
			// tick from the wet state.
			block.func_196271_a(dry, Direction.EAST, dry, world, POS, new BlockPos(4, 64, -7));
			assertEquals(1, world.scheduledFluidTicks.size());
		}
	}

	@Test
	void rotationAndMirrorTurnTheFacingAndKeepTheWater() {
		for (Block block : BLOCKS) {
			// Clockwise 90 turns NORTH to EAST, UP stays UP, and FRONT_BACK swaps EAST and WEST
			// but leaves NORTH; waterlogged is kept each time.
			assertSame(state(block, Direction.EAST, true), state(block, Direction.NORTH, true).func_185907_a(Rotation.CLOCKWISE_90));
			assertSame(state(block, Direction.UP, true), block.func_185499_a(state(block, Direction.UP, true), Rotation.CLOCKWISE_90));
			assertSame(state(block, Direction.WEST, true), block.func_185471_a(state(block, Direction.EAST, true), Mirror.FRONT_BACK));
			assertSame(state(block, Direction.NORTH, false), block.func_185471_a(state(block, Direction.NORTH, false), Mirror.FRONT_BACK));
		}
	}

	@Test
	void dropsAreTheLootTablesOrElseTheBlockItself() {
		Block red = LoadedMod.LAUNCHER.blocks.getValue(new ResourceLocation("pop_it:red_pop_it_block"));
		for (Block block : BLOCKS) {
			World world = new World();
			// With no loot table in the world, drops fall back to one of the block's own item.
			List<ItemStack> drops = block.func_220076_a(block.func_176223_P(), new LootContext.Builder(world));
			assertEquals(1, drops.size());
			assertSame(block.asItem(), drops.get(0).getItem());
			assertEquals(1, drops.get(0).getCount());

			ResourceLocation name = block.getRegistryName();
			// Two stacks of three red blocks under blocks/<path>, such as
			// pop_it:blocks/white_pop_it_block, must come back as the drops instead of the
			// fallback.
			world.setLootTable(new ResourceLocation(name.getNamespace(), "blocks/" + name.getPath()), Collections.nCopies(2, new ItemStack(red, 3)));
			drops = block.func_220076_a(block.func_176223_P(), new LootContext.Builder(world));
			assertEquals(2, drops.size());
			assertSame(red.asItem(), drops.get(1).getItem());
			assertEquals(3, drops.get(1).getCount());
		}
	}

	@Test
	void traits() {
		for (Block block : BLOCKS) {
			BlockState state = block.func_176223_P();
			World world = new World();
			// Every block has flammability 10, the STICKY_HONEY path type, ladder climbing, is
			// destroyed when a piston pushes it, and lets all light through, 0 where a plain block
			// gives 15.
			assertEquals(10, block.getFlammability(state, world, POS, Direction.SOUTH));
			assertEquals(PathNodeType.STICKY_HONEY, block.getAiPathNodeType(state, world, POS, null));
			assertTrue(block.isLadder(state, world, POS, null));
			assertEquals(PushReaction.DESTROY, block.func_149656_h(state));
			assertEquals(0, block.func_200011_d(state, world, POS));
		}
	}
}
