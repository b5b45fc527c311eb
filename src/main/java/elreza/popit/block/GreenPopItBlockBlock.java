/*
 * Registers one directional, waterloggable block and its block item as a mod element, and exposes
 * the registered block through the static `block` field, which the registry holder fills.
 * initElements only queues suppliers; the item supplier and clientLoad both read `block`, so they
 * rely on the block having been registered and injected first. The nested CustomBlock keeps two
 * state properties, FACING and WATERLOGGED. The BlockItemUseContext override sets both, rotation
 * and mirroring work from FACING, func_204507_t and func_196271_a read WATERLOGGED, and the shape
 * override picks one of six fixed layouts by FACING.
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
public class GreenPopItBlockBlock extends PopItModElements.ModElement {
	/**
	 * Stays null until the registry holder injects the block registered under this name, so the
	 * path after the colon must equal the string given to setRegistryName in CustomBlock.
	 */
	@ObjectHolder("pop_it:green_pop_it_block")
	public static final Block block = null;

	public GreenPopItBlockBlock(PopItModElements instance) {
		super(instance, 10);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {

		// Exists only in the client dist, and passes `block` straight through, so it needs the
		// holder to have been filled already.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228641_d_());
	}

	@Override
	public void initElements() {
		// Both lists take suppliers, so nothing is constructed here; construction waits until the
		// suppliers are called.
		elements.blocks.add(() -> new CustomBlock());
		// The item reads `block` inside its supplier and copies its registry name, so this
		// supplier works only after the block supplier's result has been registered and injected;
		// called earlier, `block` is still null.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(PopItCreativeTabItemGroup.tab))
				.setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block implements IWaterLoggable {
		/**
		 * Reuses the library's property object rather than creating a new one, so these states
		 * share that exact instance with any other block using it.
		 */
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
		public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

		/**
		 * After the superclass is built with fixed properties, the default state is replaced so a
		 * new block faces NORTH and is not waterlogged.
		 */
		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200947_a(SoundType.field_185854_g).func_200948_a(2f, 10f).func_235838_a_(s -> 0)
					.func_200941_a(0.7f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			// FACING and WATERLOGGED are the two properties func_206840_a adds, so these are the
			// values every fresh state starts from.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(WATERLOGGED, false));
			// Feeds both the @ObjectHolder lookup above and the block item's registry name, so
			// changing it alone leaves `block` unfilled.
			setRegistryName("green_pop_it_block");
		}

		/**
		 * Depends only on the given state; the reader and position are ignored.
		 */
		public boolean func_200123_i(BlockState blockstate,IBlockReader reader,BlockPos pos) {
			return blockstate.func_204520_s().func_206888_e();
		}

		/**
		 * Returns 0 for every state and position.
		 */
		public int func_200011_d(BlockState state,IBlockReader worldIn,BlockPos pos) {
			return 0;
		}

		/**
		 * Each branch combines three func_208617_a boxes: two joined by func_197872_a, and a third
		 * passed through func_216384_a and combined with them using
		 * IBooleanFunction.field_223234_e_. The result is then given the three components of the
		 * offset.
		 */
		@Override
		public VoxelShape func_220053_a(BlockState state,IBlockReader world,BlockPos pos,ISelectionContext context) {
			// Computed once before the switch, so every layout receives the same position-based
			// offset.
			Vector3d offset = state.func_191059_e(world,pos);
			switch(state.func_177229_b(FACING)) {
				case NORTH:
					// NORTH is the reference layout: the 16 by 16 part spans z 7.5 to 8.5, the
					// part from 3 to 13 reaches out to z 5.5, and the part from 4 to 12 reaches to
					// z 6.5.
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(0,0,7.50,16,16,8.50),func_208617_a(3,3,5.50,13,13,8.50)),
							VoxelShapes.func_216384_a(func_208617_a(4,4,6.50,12,12,8.50)),IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a,offset.field_72448_b,offset.field_72449_c);
				// NORTH's z values reflected about 8 and moved to x: 16 minus 7.5 gives 8.5, 16
				// minus 5.5 gives 10.5, and 16 minus 6.5 gives 9.5, each written high value first.
				case EAST:
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(8.50,0,0,7.50,16,16),func_208617_a(10.50,3,3,7.50,13,13)),
							VoxelShapes.func_216384_a(func_208617_a(9.50,4,4,7.50,12,12)),IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a,offset.field_72448_b,offset.field_72449_c);
				// Keeps NORTH's unreflected pairs (7.5 to 8.5, 5.5 to 8.5, 6.5 to 8.5) but on x,
				// with the z pairs written high value first.
				case WEST:
					return VoxelShapes.func_197878_a(VoxelShapes.func_197872_a(func_208617_a(7.50,0,16,8.50,16,0),func_208617_a(5.50,3,13,8.50,13,3)),
							VoxelShapes.func_216384_a(func_208617_a(6.50,4,12,8.50,12,4)),IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a,offset.field_72448_b,offset.field_72449_c);
				// Reflected pairs like EAST (8.5, 10.5, 9.5 down to 7.5), placed on y.
				case UP:
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(0,8.50,0,16,7.50,16),func_208617_a(3,10.50,3,13,7.50,13)),
							VoxelShapes.func_216384_a(func_208617_a(4,9.50,4,12,7.50,12)),IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a,offset.field_72448_b,offset.field_72449_c);
				// Unreflected pairs like WEST, placed on y.
				case DOWN:
					return VoxelShapes.func_197878_a(VoxelShapes.func_197872_a(func_208617_a(0,7.50,16,16,8.50,0),func_208617_a(3,5.50,13,13,8.50,3)),
							VoxelShapes.func_216384_a(func_208617_a(4,6.50,12,12,8.50,4)),IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a,offset.field_72448_b,offset.field_72449_c);
				// Catches every value the five cases miss, SOUTH included, using EAST's reflected
				// pairs on z so the parts reach toward larger z, opposite to NORTH.
				default:
					return VoxelShapes.func_197878_a(
							VoxelShapes.func_197872_a(func_208617_a(16,0,8.50,0,16,7.50),func_208617_a(13,3,10.50,3,13,7.50)),
							VoxelShapes.func_216384_a(func_208617_a(12,4,9.50,4,12,7.50)),IBooleanFunction.field_223234_e_)
							.func_197751_a(offset.field_72450_a,offset.field_72448_b,offset.field_72449_c);
			}
		}

		/**
		 * Only FACING and WATERLOGGED are added here, and no other property is read or set
		 * anywhere in this class.
		 */
		@Override
		protected void func_206840_a(StateContainer.Builder<Block,BlockState> builder) {
			builder.func_206894_a(FACING, WATERLOGGED);
		}

		/**
		 * Only FACING is replaced; WATERLOGGED carries over from the given state unchanged.
		 */
		@Override
		public BlockState func_185499_a(BlockState state,Rotation rotate) {
			return state.func_206870_a(FACING,rotate.func_185831_a(state.func_177229_b(FACING)));
		}

		/**
		 * Unlike rotation, FACING is not set directly: the mirror's result for the current FACING
		 * is handed to func_185907_a on the state.
		 */
		@Override
		public BlockState func_185471_a(BlockState state,Mirror mirror) {
			return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// True only when the fluid at the context position is Fluids.field_204546_a; any other
			// fluid, or none, gives false.
			boolean waterlogged = context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a;
			// FACING comes from func_176734_d applied to the context's direction, not from the
			// constructor's NORTH default.
			return func_176223_P().func_206870_a(FACING,context.func_196010_d().func_176734_d()).func_206870_a(WATERLOGGED,waterlogged);
		}

		/**
		 * Must stay in step with the placement check: a waterlogged state reports the same
		 * Fluids.field_204546_a that func_196258_a tests for, and every other state gets the
		 * superclass answer.
		 */
		@Override
		public FluidState func_204507_t(BlockState state) {
			return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
		}

		@Override
		public BlockState func_196271_a(BlockState state,Direction facing,BlockState facingState,IWorld world,BlockPos currentPos,BlockPos facingPos) {
			// Only waterlogged states call into the world here; the returned state always comes
			// from the superclass, so this override never alters the state itself.
			if (state.func_177229_b(WATERLOGGED)) {
				world.func_205219_F_().func_205360_a(currentPos,Fluids.field_204546_a,Fluids.field_204546_a.func_205569_a(world));
			}
			return super.func_196271_a(state,facing,facingState,world,currentPos,facingPos);
		}

		/**
		 * Gives 10 for every state, position and face.
		 */
		@Override
		public int getFlammability(BlockState state,IBlockReader world,BlockPos pos,Direction face) {
			return 10;
		}

		/**
		 * Every mob sees STICKY_HONEY here, whatever the state or the mob.
		 */
		@Override
		public PathNodeType getAiPathNodeType(BlockState state,IBlockReader world,BlockPos pos,MobEntity entity) {
			return PathNodeType.STICKY_HONEY;
		}

		/**
		 * Any living entity is treated as on a ladder, whatever the FACING or WATERLOGGED value.
		 */
		@Override
		public boolean isLadder(BlockState state,IWorldReader world,BlockPos pos,LivingEntity entity) {
			return true;
		}

		/**
		 * Pistons destroy this block rather than moving it.
		 */
		@Override
		public PushReaction func_149656_h(BlockState state) {
			return PushReaction.DESTROY;
		}

		/**
		 * A non-empty superclass list passes through unchanged. When the superclass gives no
		 * drops, the block falls back to one item of itself, so the result is never empty; that
		 * fallback list comes from Collections.singletonList and cannot be modified.
		 */
		@Override
		public List<ItemStack> func_220076_a(BlockState state,LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state,builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this,1));
		}
	}
}
