/*
 * Registers a block that faces one of six directions and can hold water, together with its block
 * item, and sets the block's render layer on the client. initElements queues suppliers for the
 * block and its item. The item supplier reads the static block field, which Forge's ObjectHolder
 * fills from the registry name set in the CustomBlock constructor, and also reads the tab from
 * PopItCreativeTabItemGroup. CustomBlock keeps two state properties: placement sets both, rotation
 * and mirroring change FACING, and the fluid and neighbour-update overrides read WATERLOGGED.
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

@PopItModElements.ModElement.Tag
public class YellowPopItBlockBlock extends PopItModElements.ModElement {
	/**
	 * Stays null until the block registered as "pop_it:yellow_pop_it_block" is injected, so it can
	 * only be read after block registration.
	 */
	@ObjectHolder("pop_it:yellow_pop_it_block")
	public static final Block block = null;
	public YellowPopItBlockBlock(PopItModElements instance) {
		super(instance, 8);
	}

	@Override
	public void initElements() {
		// Both entries are lambdas, so neither the block field nor the tab is read here; they are
		// read only when the suppliers are invoked.
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(PopItCreativeTabItemGroup.tab))
				.setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		// Runs only on the client side; it needs the injected block, so it must come after
		// registration.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228641_d_());
	}
	public static class CustomBlock extends Block implements IWaterLoggable {
		/**
		 * FACING can take all six directions, so the shape switch below needs a branch for each
		 * one.
		 */
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
		public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200947_a(SoundType.field_185854_g)
					.func_200948_a(2f, 10f).func_235838_a_(s -> 0).func_200941_a(0.7f).func_226896_b_()
					.func_235828_a_((bs, br, bp) -> false));
			// The default state faces NORTH and is not waterlogged; placement overrides both
			// values.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(WATERLOGGED, false));
			// Must match the path in the ObjectHolder annotation, or the static block field stays
			// null.
			setRegistryName("yellow_pop_it_block");
		}

		public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
			return state.func_204520_s().func_206888_e();
		}

		/**
		 * Returns 0 for every state and position.
		 */
		public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return 0;
		}

		/**
		 * Picks a shape by FACING. Each branch takes the union of a full 16-by-16 plate 1 thick
		 * and a smaller box, combines that with a third box through
		 * IBooleanFunction.field_223234_e_, and moves the result by the state's offset. For NORTH
		 * the coordinates on the 0–16 grid are a plate at z 7.5–8.5, a box at x and y 3–13 with z
		 * 5.5–8.5, and a box at 4–12 with z 6.5–8.5.
		 */
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			Vector3d offset = state.func_191059_e(world, pos);
			switch((Direction) state.func_177229_b(FACING)) {
				case NORTH:
					return VoxelShapes.func_197878_a(VoxelShapes.func_197872_a(Block.func_208617_a(0, 0, 7.5, 16, 16, 8.5), Block.func_208617_a(3, 3, 5.5, 13, 13, 8.5)),
							VoxelShapes.func_216384_a(Block.func_208617_a(4, 4, 6.5, 12, 12, 8.5)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				case EAST:
					return VoxelShapes.func_197878_a(VoxelShapes.func_197872_a(Block.func_208617_a(8.5, 0, 0, 7.5, 16, 16), Block.func_208617_a(10.5, 3, 3, 7.5, 13, 13)),
							VoxelShapes.func_216384_a(Block.func_208617_a(9.5, 4, 4, 7.5, 12, 12)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				case WEST:
					return VoxelShapes.func_197878_a(VoxelShapes.func_197872_a(Block.func_208617_a(7.5, 0, 16, 8.5, 16, 0), Block.func_208617_a(5.5, 3, 13, 8.5, 13, 3)),
							VoxelShapes.func_216384_a(Block.func_208617_a(6.5, 4, 12, 8.5, 12, 4)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				case UP:
					return VoxelShapes.func_197878_a(VoxelShapes.func_197872_a(Block.func_208617_a(0, 8.5, 0, 16, 7.5, 16), Block.func_208617_a(3, 10.5, 3, 13, 7.5, 13)),
							VoxelShapes.func_216384_a(Block.func_208617_a(4, 9.5, 4, 12, 7.5, 12)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				case DOWN:
					return VoxelShapes.func_197878_a(VoxelShapes.func_197872_a(Block.func_208617_a(0, 7.5, 16, 16, 8.5, 0), Block.func_208617_a(3, 5.5, 13, 13, 8.5, 3)),
							VoxelShapes.func_216384_a(Block.func_208617_a(4, 6.5, 12, 12, 8.5, 4)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				// Reached only for SOUTH, the one direction left after the five named cases.
				default:
					return VoxelShapes.func_197878_a(VoxelShapes.func_197872_a(Block.func_208617_a(16, 0, 8.5, 0, 16, 7.5), Block.func_208617_a(13, 3, 10.5, 3, 13, 7.5)),
							VoxelShapes.func_216384_a(Block.func_208617_a(12, 4, 9.5, 4, 12, 7.5)), IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				}
		}

		/**
		 * Registers both properties, because every state handled in this class reads them.
		 */
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(FACING, WATERLOGGED);
		}

		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Only FACING changes; WATERLOGGED is copied over unchanged.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		public BlockState func_196258_a(BlockItemUseContext context) {
			// The block is waterlogged only when the fluid already at the placement position is
			// Fluids.field_204546_a.
			boolean waterlogged = context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a;
			// FACING is taken from a direction in the placement context, passed through
			// func_176734_d.
			return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d()).func_206870_a(WATERLOGGED, waterlogged);
		}

		@Override
		public FluidState func_204507_t(BlockState state) {
			// A waterlogged state reports Fluids.field_204546_a, so the block shows that fluid;
			// any other state falls back to the parent's fluid.
			return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
		}

		@Override
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos) {
			if (state.func_177229_b(WATERLOGGED)) {
				// Schedules the fluid at this position with a delay taken from the fluid, so water
				// held in the block keeps reacting to neighbour changes.
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
			}

			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}

		@Override
		public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
			// Returns the same value for every face and state.
			return 10;
		}

		@Override
		public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, MobEntity entity) {
			// Mob pathfinding treats this block as STICKY_HONEY.
			return PathNodeType.STICKY_HONEY;
		}

		@Override
		public boolean isLadder(BlockState state, IWorldReader world, BlockPos pos, LivingEntity entity) {
			// Returns true for every entity and state, so the block can always be climbed.
			return true;
		}

		@Override
		public PushReaction func_149656_h(BlockState state) {
			// A piston that pushes this block destroys it instead of moving it.
			return PushReaction.DESTROY;
		}
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Loot-table drops are used whenever they are not empty.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// If the loot result is empty, exactly one item of this block drops; the returned list
			// cannot be changed.
			return Collections.singletonList(new ItemStack(this, 1));
		}

	}

}
