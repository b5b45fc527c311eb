/*
 * Registers a pink directional block that can hold water, together with a BlockItem sharing its
 * id, and sets its render layer during client setup. initElements queues suppliers rather than
 * instances. The item supplier reads the static block field that Forge fills through
 * @ObjectHolder, so it must run after the block supplier's result is registered. CustomBlock keeps
 * FACING and WATERLOGGED in its state. Placement sets both, rotation and mirroring rewrite FACING,
 * and the fluid and six-argument update overrides read WATERLOGGED. The VoxelShape override builds
 * a different box layout for each FACING value.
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
 * Each instance adds one block supplier and one item supplier to the shared elements lists.
 */
@PopItModElements.ModElement.Tag
public class PinkPopItBlockBlock extends PopItModElements.ModElement {
	/**
	 * Declared final and null; Forge's ObjectHolder injection fills it with the registered block,
	 * and any read before registration sees null.
	 */
	@ObjectHolder("pop_it:pink_pop_it_block")
	public static final Block block = null;
	/**
	 * Hands the shared elements object and the fixed value 16 to the base element.
	 */
	public PinkPopItBlockBlock(PopItModElements instance) {
		super(instance, 16);
	}

	@Override
	public void initElements() {
		// Only a supplier is queued, so no CustomBlock exists until the list is consumed, and each
		// call of the supplier builds a new instance.
		elements.blocks.add(() -> new CustomBlock());
		// The item supplier dereferences the injected block field, so it must run only after the
		// block is registered. The item reuses the block's registry name, so both
		// share one id.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(PopItCreativeTabItemGroup.tab)).setRegistryName(block.getRegistryName()));

	}

	/**
	 * Exists only on the client and passes the injected field straight to RenderTypeLookup, so it
	 * needs block to be set by then.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228641_d_());
	}

	/**
	 * Its block state carries exactly two properties, FACING and WATERLOGGED.
	 */
	static public class CustomBlock extends Block implements IWaterLoggable {
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
		public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
		/**
		 * func_200948_a gets 2f and 10f. The lambda given to func_235838_a_ yields 0 for every
		 * state, and the one given to func_235828_a_ yields false for every state, reader and
		 * position.
		 */
		public CustomBlock() {
			super(AbstractBlock.Properties
					.func_200945_a(Material.field_151594_q).func_200947_a(SoundType.field_185854_g)
					.func_200948_a(2f, 10f).func_235838_a_(s -> 0).func_200941_a(0.7F)
					.func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			// Both properties must be declared in func_206840_a, or setting them here fails. The
			// default state faces NORTH and is dry.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(WATERLOGGED, false));
			// Only the path is set here. The ObjectHolder lookup above uses pink_pop_it_block as
			// its path, so the two strings must stay the same.
			setRegistryName("pink_pop_it_block");
		}
		/**
		 * The result comes only from the state's own fluid state, never from the world or
		 * position.
		 */
		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return state.func_204520_s().func_206888_e();
		}
		/**
		 * Constant 0 for every state and position.
		 */
		@Override
		public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return 0;
		}
		// Plate with a raised rim, minus the inner recess, oriented by FACING
		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			// The offset comes from the state at this position and shifts whichever shape the
			// switch builds.
			Vector3d offset = state.func_191059_e(world, pos);
			// Every case builds three boxes the same way. The first two are joined by
			// func_197872_a, the third goes through func_216384_a, and the two results are merged
			// by func_197878_a with field_223234_e_ and then moved by offset.
			switch ((Direction) state.func_177229_b(FACING)) {
				// Reference layout: box one spans x 0..16, y 0..16, z 7.5..8.5; box two spans x
				// 3..13, y 3..13, z 5.5..8.5; box three spans x 4..12, y 4..12, z 6.5..8.5.
				case NORTH :
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(0, 0, 7.5, 16, 16, 8.5), func_208617_a(3, 3, 5.5, 13, 13, 8.5)),
							VoxelShapes.func_216384_a(func_208617_a(4, 4, 6.5, 12, 12, 8.5)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				// NORTH's z range becomes x as 16 minus z, with the high value first, so 7.5..8.5
				// turns into 8.5, 7.5. y and z take NORTH's x and y ranges.
				case EAST :
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(8.5, 0, 0, 7.5, 16, 16), func_208617_a(10.5, 3, 3, 7.5, 13, 13)),
							VoxelShapes.func_216384_a(func_208617_a(9.5, 4, 4, 7.5, 12, 12)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				// NORTH's z range moves unchanged to x. z becomes 16 minus NORTH's x, high value
				// first, so 0..16 turns into 16, 0.
				case WEST :
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(7.5, 0, 16, 8.5, 16, 0), func_208617_a(5.5, 3, 13, 8.5, 13, 3)),
							VoxelShapes.func_216384_a(func_208617_a(6.5, 4, 12, 8.5, 12, 4)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				// x is the same as NORTH. y becomes 16 minus NORTH's z (8.5, 7.5; 10.5, 7.5; 9.5,
				// 7.5), and z takes NORTH's y range.
				case UP :
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(0, 8.5, 0, 16, 7.5, 16), func_208617_a(3, 10.5, 3, 13, 7.5, 13)),
							VoxelShapes.func_216384_a(func_208617_a(4, 9.5, 4, 12, 7.5, 12)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				// NORTH's z range moves unchanged to y. z becomes 16 minus NORTH's y, high value
				// first (16, 0; 13, 3; 12, 4).
				case DOWN :
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(0, 7.5, 16, 16, 8.5, 0), func_208617_a(3, 5.5, 13, 13, 8.5, 3)),
							VoxelShapes.func_216384_a(func_208617_a(4, 6.5, 12, 12, 8.5, 4)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				// Only SOUTH, the one Direction not named above, lands here. Both x and z are 16
				// minus NORTH's values, so box one runs x 16, 0 and z 8.5, 7.5.
				default :
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(16, 0, 8.5, 0, 16, 7.5), func_208617_a(13, 3, 10.5, 3, 13, 7.5)),
							VoxelShapes.func_216384_a(func_208617_a(12, 4, 9.5, 4, 12, 7.5)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			}
		}
		/**
		 * Declaring both properties here makes them valid in the constructor's default state and
		 * in every later state change.
		 */
		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(FACING, WATERLOGGED);
		}
		/**
		 * Rotates FACING only; WATERLOGGED carries over unchanged.
		 */
		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			return state.func_206870_a(FACING, rot.func_185831_a((Direction) state.func_177229_b(FACING)));
		}
		/**
		 * Turns the current FACING into a value through mirrorIn.func_185800_a and applies it to
		 * the whole state with func_185907_a. WATERLOGGED is not set here.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			return state.func_185907_a(mirrorIn.func_185800_a((Direction) state.func_177229_b(FACING)));
		}
		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// True only when the fluid at the placement position is exactly Fluids.field_204546_a,
			// compared by reference. Any other fluid gives false.
			boolean waterlogged = context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a;
			// Starts from the default state, so FACING becomes whatever func_176734_d returns for
			// the context's func_196010_d direction.
			return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d()).func_206870_a(WATERLOGGED, waterlogged);
		}
		@Override
		public FluidState func_204507_t(BlockState state) {
			// A waterlogged state reports Fluids.field_204546_a through func_207204_a(false). A
			// dry state defers to the superclass.
			return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
		}
		@SuppressWarnings("deprecation")
		@Override
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos,
				BlockPos facingPos) {
			// Only waterlogged states pass Fluids.field_204546_a and this position to
			// world.func_205219_F_(), with the value func_205569_a gives for this world. The
			// returned state always comes from the superclass.
			if (state.func_177229_b(WATERLOGGED)) {
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
			}
			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}
		/**
		 * Constant 10 for every face and position.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
			return 10;
		}
		/**
		 * Every mob gets STICKY_HONEY here, whatever the state.
		 */
		@Override
		public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, MobEntity entity) {
			return PathNodeType.STICKY_HONEY;
		}
		/**
		 * Returns true for every entity and state, so Forge treats the block as climbable whatever
		 * its FACING.
		 */
		@Override
		public boolean isLadder(BlockState state, IWorldReader world, BlockPos pos, LivingEntity entity) {
			return true;
		}
		/**
		 * DESTROY makes a piston push break the block instead of moving it.
		 */
		@Override
		public PushReaction func_149656_h(BlockState state) {
			return PushReaction.DESTROY;
		}

		// Falls back to dropping the block itself when the loot table yields nothing
		@Override
		 @SuppressWarnings("deprecation")
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// A non-empty loot result is returned as is.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// The fallback is one item of this block whatever the state, and the list from
			// Collections.singletonList cannot be modified.
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
