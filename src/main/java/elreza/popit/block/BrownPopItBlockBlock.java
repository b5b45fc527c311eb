/*
 * Sets up one placeable, water-loggable decorative block with six facings, plus its item, through
 * the mod's element system. The element queues a block supplier and an item supplier. The item
 * supplier reads the static block field, which Forge fills through @ObjectHolder once a block with
 * the matching id is registered, so it has to run after block registration. On the client,
 * clientLoad gives the block a render layer. CustomBlock keeps FACING and WATERLOGGED in its
 * state, sets both at placement, picks an outline shape per facing, keeps water in place while
 * waterlogged and drops itself when the loot table yields nothing.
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
public class BrownPopItBlockBlock extends PopItModElements.ModElement {
	/**
	 * Stays null until Forge injects the registered block with this id. The id's path must match
	 * the registry name set in CustomBlock's constructor; otherwise the field stays null and the
	 * item supplier fails on it.
	 */
	@ObjectHolder("pop_it:brown_pop_it_block")
	public static final Block block = null;
	public BrownPopItBlockBlock(PopItModElements instance) {
		super(instance, 17);
	}

	@Override
	public void initElements() {
		// Suppliers are only stored here, so the block and item objects are created when the
		// element system asks for them, not at construction.
		elements.blocks.add(() -> new CustomBlock());
		// The item copies the block's registry name and sits in the mod's creative tab. It
		// dereferences the injected block field, so it can only be built after the block is
		// registered.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(PopItCreativeTabItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Runs only on the client during setup and chooses the render layer this block is drawn
		// in.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228641_d_());
	}
	
	/**
	 * The block state is FACING plus WATERLOGGED. Placement sets both, the shape method switches
	 * on FACING, and the fluid methods read WATERLOGGED.
	 */
	public static class CustomBlock extends Block implements IWaterLoggable {
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
		public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200947_a(SoundType.field_185854_g).func_200948_a(2f, 10f)
					.func_235838_a_(bs -> 0).func_200941_a(0.7f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			setRegistryName("brown_pop_it_block");
			// The default state is NORTH and not waterlogged. Both properties must be declared in
			// func_206840_a, or building this state fails.
			func_180632_j(field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(WATERLOGGED, false));
		}

		public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
			return state.func_204520_s().func_206888_e();
		}

		@Override
		public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return 0;
		}

		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext selectionContext) {
			Vector3d offset = state.func_191059_e(world, pos);
			// Every facing uses the same three boxes turned toward that direction. The first is a
			// 16x16 plate one unit thick on the block's midplane (7.5 to 8.5). The second is a
			// 10x10 box reaching 2 units out to one side, and the third an 8x8 box reaching 1 unit
			// out; they are combined by the VoxelShapes calls and shifted by offset. For NORTH the
			// extra boxes reach toward lower z (5.5 and 6.5); for SOUTH, handled by default, they
			// reach toward higher z (10.5 and 9.5).
			switch ((Direction) state.func_177229_b(FACING)) {
			// SOUTH uses the default shape
			default:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(16, 0, 8.5, 0, 16, 7.5), func_208617_a(13, 3, 10.5, 3, 13, 7.5)),
						VoxelShapes.func_216384_a(func_208617_a(12, 4, 9.5, 4, 12, 7.5)), IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			case NORTH:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(0, 0, 7.5, 16, 16, 8.5), func_208617_a(3, 3, 5.5, 13, 13, 8.5)),
						VoxelShapes.func_216384_a(func_208617_a(4, 4, 6.5, 12, 12, 8.5)), IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			case EAST:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(8.5, 0, 0, 7.5, 16, 16), func_208617_a(10.5, 3, 3, 7.5, 13, 13)),
						VoxelShapes.func_216384_a(func_208617_a(9.5, 4, 4, 7.5, 12, 12)), IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			case WEST:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(7.5, 0, 16, 8.5, 16, 0), func_208617_a(5.5, 3, 13, 8.5, 13, 3)),
						VoxelShapes.func_216384_a(func_208617_a(6.5, 4, 12, 8.5, 12, 4)), IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			case UP:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(0, 8.5, 0, 16, 7.5, 16), func_208617_a(3, 10.5, 3, 13, 7.5, 13)),
						VoxelShapes.func_216384_a(func_208617_a(4, 9.5, 4, 12, 7.5, 12)), IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			case DOWN:
				return VoxelShapes.func_197878_a(
						VoxelShapes.func_197872_a(func_208617_a(0, 7.5, 16, 16, 8.5, 0), func_208617_a(3, 5.5, 13, 13, 8.5, 3)),
						VoxelShapes.func_216384_a(func_208617_a(4, 6.5, 12, 12, 8.5, 4)), IBooleanFunction.field_223234_e_)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			}
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// Declares both properties that the constructor, placement, rotation and fluid methods
			// read and write; dropping either breaks those calls.
			builder.func_206894_a(FACING, WATERLOGGED);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Only FACING turns under rotation; WATERLOGGED carries over unchanged.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// Mirroring does not set FACING directly: the Mirror computes a value from the current
			// FACING, and the state applies it.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// The block starts waterlogged only when the fluid already at the placement position
			// is the same constant the fluid-state method reports. FACING comes from the context's
			// direction, not from neighbours.
			boolean waterlogged = context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a;
			return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d()).func_206870_a(WATERLOGGED, waterlogged);
		}

		@Override
		public FluidState func_204507_t(BlockState state) {
			// While WATERLOGGED the block reports that fluid as present; otherwise the superclass
			// answers.
			return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
		}

		@Override
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos,
				BlockPos facingPos) {
			// On every neighbour update while waterlogged, registers a pending fluid update at
			// this position, using a rate read from the world, before the superclass handles the
			// change.
			if (state.func_177229_b(WATERLOGGED)) {
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
			}

			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}

		public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
			return 10;
		}

		/**
		 * Mobs plan paths as if this were sticky honey.
		 */
		public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, MobEntity entity) {
			return PathNodeType.STICKY_HONEY;
		}

		/**
		 * Any living entity can climb it like a ladder, whatever its state.
		 */
		public boolean isLadder(BlockState state, IWorldReader world, BlockPos pos, LivingEntity entity) {
			return true;
		}

		/**
		 * Pistons break the block instead of pushing it.
		 */
		public PushReaction func_149656_h(BlockState state) {
			return PushReaction.DESTROY;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// The loot table's drops are used whenever there are any. Only an empty result falls
			// back to a single item of this block, so the block still drops itself without a
			// table.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
