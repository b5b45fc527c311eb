/*
 * Registers the block named pop_it:orange_pop_it_block and its item, and defines how that block
 * behaves. initElements adds lazy suppliers for the block and then the item. The item supplier
 * depends on the Forge-filled static block field. clientLoad assigns the render layer on the
 * client side alone. CustomBlock stores FACING and WATERLOGGED in its state. Those two properties
 * drive placement, rotation, mirroring, the reported fluid, neighbour updates and the
 * direction-specific outline.
 */
package elreza.popit.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

import elreza.popit.PopItModElements;
import elreza.popit.itemgroup.PopItCreativeTabItemGroup;

/**
 * Element holding the block registration; its static block field is read by the item supplier and
 * by clientLoad.
 */
@PopItModElements.ModElement.Tag
public class OrangePopItBlockBlock extends PopItModElements.ModElement {
	/**
	 * Injected by Forge after registration; it reads null before that, so any earlier use fails.
	 */
	@ObjectHolder("pop_it:orange_pop_it_block")
	public static final Block block = null;

	public OrangePopItBlockBlock(PopItModElements instance) {
		// Passes the elements instance and 7 to ModElement; the magenta block passes 15.
		super(instance, 7);
	}

	@Override
	public void initElements() {
		// Wrapped in a supplier, so the block object is created only when the supplier is called.
		elements.blocks.add(() -> new CustomBlock());
		// Calling block.getRegistryName() requires the holder to be filled first; the item then
		// shares the id pop_it:orange_pop_it_block.
		elements.items
				.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(PopItCreativeTabItemGroup.tab))
						.setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		// Client-only by OnlyIn, and requires block to be set by the time the client setup event
		// fires.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228641_d_());
	}

	public static class CustomBlock extends Block implements IWaterLoggable {
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
		public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)
					.func_200947_a(SoundType.field_185854_g).func_200948_a(2f, 10f).func_235838_a_(s -> 0)
					.func_200941_a(0.7f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			// Starts as FACING NORTH, not waterlogged; this works only because func_206840_a
			// registers exactly these two properties.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH)
					.func_206870_a(WATERLOGGED, false));
			// Has to equal the ObjectHolder path so the static field receives this block.
			setRegistryName("orange_pop_it_block");
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return state.func_204520_s().func_206888_e();
		}

		@Override
		public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return 0;
		}

		/**
		 * Picks one of six outlines by FACING, each measured in sixteenths, and moves the result
		 * by the offset the state gives for this world and position.
		 */
		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			Vector3d offset = state.func_191059_e(world, pos);

			// Thin panel plus a protruding ring, with the ring's inner part cut out
			switch (state.func_177229_b(FACING)) {
			// NORTH: the 1-unit panel sits at z 7.5 to 8.5. The ring box from 3 to 13 reaches z
			// 5.5, and removing 4 to 12 down to z 6.5 leaves walls 1 unit thick and a cap 1 unit
			// deep. The cap sits 2 units out on the low-z side, with the panel opened behind it.
			case NORTH:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(0.0, 0.0, 7.5, 16.0, 16.0, 8.5),
								func_208617_a(3.0, 3.0, 5.5, 13.0, 13.0, 8.5)),
						VoxelShapes.func_216384_a(func_208617_a(4.0, 4.0, 6.5, 12.0, 12.0, 8.5)),
						IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			// EAST lays the shape along x with corners given high value first; the ring runs from
			// x 10.5 to 7.5, so it bulges toward higher x.
			case EAST:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(8.5, 0.0, 0.0, 7.5, 16.0, 16.0),
								func_208617_a(10.5, 3.0, 3.0, 7.5, 13.0, 13.0)),
						VoxelShapes.func_216384_a(func_208617_a(9.5, 4.0, 4.0, 7.5, 12.0, 12.0)),
						IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			// WEST mirrors EAST: the panel stays at x 7.5 to 8.5 and the ring reaches x 5.5.
			case WEST:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(7.5, 0.0, 16.0, 8.5, 16.0, 0.0),
								func_208617_a(5.5, 3.0, 13.0, 8.5, 13.0, 3.0)),
						VoxelShapes.func_216384_a(func_208617_a(6.5, 4.0, 12.0, 8.5, 12.0, 4.0)), IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			// UP puts the panel at y 7.5 to 8.5 and lifts the ring to y 10.5; DOWN below lowers it
			// to y 5.5.
			case UP:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(0.0, 8.5, 0.0, 16.0, 7.5, 16.0),
								func_208617_a(3.0, 10.5, 3.0, 13.0, 7.5, 13.0)),
						VoxelShapes.func_216384_a(func_208617_a(4.0, 9.5, 4.0, 12.0, 7.5, 12.0)),
						IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			case DOWN:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(0.0, 7.5, 16.0, 16.0, 8.5, 0.0),
								func_208617_a(3.0, 5.5, 13.0, 13.0, 8.5, 3.0)),
						VoxelShapes.func_216384_a(func_208617_a(4.0, 6.5, 12.0, 12.0, 8.5, 4.0)),
						IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			// Only SOUTH lands here, since every other Direction has its own case; the ring bulges
			// to z 10.5.
			default:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(16.0, 0.0, 8.5, 0.0, 16.0, 7.5),
								func_208617_a(13.0, 3.0, 10.5, 3.0, 13.0, 7.5)),
						VoxelShapes.func_216384_a(func_208617_a(12.0, 4.0, 9.5, 4.0, 12.0, 7.5)),
						IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			}
		}

		/**
		 * Adds FACING and WATERLOGGED to the state definition; the default state, placement and
		 * every other method in this class assume both exist.
		 */
		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(FACING, WATERLOGGED);
		}

		/**
		 * Replaces FACING with the direction rot produces from it, keeping WATERLOGGED.
		 */
		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		/**
		 * mirrorIn turns the current FACING into the value handed to the state's mirroring call.
		 */
		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Compared by identity with Fluids.field_204546_a, so placing into any other fluid
			// leaves WATERLOGGED false.
			boolean waterlogged = context.func_195991_k().func_204610_c(context.func_195995_a())
					.func_206886_c() == Fluids.field_204546_a;
			// FACING is the context's direction after func_176734_d, so placement can give any of
			// the directions the shape switch handles.
			return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d())
					.func_206870_a(WATERLOGGED, waterlogged);
		}

		@Override
		public FluidState func_204507_t(BlockState state) {
			// Reports a Fluids.field_204546_a state built with false while waterlogged, and defers
			// to the parent otherwise.
			return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false)
					: super.func_204507_t(state);
		}

		@Override
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world,
				BlockPos currentPos, BlockPos facingPos) {
			// Runs on every neighbour update of a waterlogged block, passing currentPos, the fluid
			// and a world-derived value to world.func_205219_F_(), before returning what the
			// parent returns.
			if (state.func_177229_b(WATERLOGGED)) {
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a,
						Fluids.field_204546_a.func_205569_a(world));
			}
			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}

		@Override
		public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
			// Constant 10 regardless of face, position or state.
			return 10;
		}

		@Override
		public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, MobEntity entity) {
			// Pathfinding for every mob sees STICKY_HONEY here, regardless of state.
			return PathNodeType.STICKY_HONEY;
		}

		@Override
		public boolean isLadder(BlockState state, IWorldReader world, BlockPos pos, LivingEntity entity) {
			// Every living entity may climb this block as if it were a ladder.
			return true;
		}

		@Override
		public PushReaction func_149656_h(BlockState state) {
			// Pistons break this block rather than push it.
			return PushReaction.DESTROY;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Loot-table drops win whenever the list is non-empty; only an empty result leads to
			// the immutable one-item list of this block.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty()) {
				return dropsOriginal;
			}
			// No loot table drops: drop the block itself
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
