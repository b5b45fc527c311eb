/*
 * Provides a water-loggable, six-facing decorative block and its item, both tinted by biome
 * colour. Registration goes through the mod's element system: the element queues block and item
 * suppliers, and the item supplier relies on Forge having injected the static block field by its
 * @ObjectHolder id. The constructor hooks two client colour handlers onto the mod event bus. On
 * the client, clientLoad assigns a render layer. CustomBlock stores FACING and WATERLOGGED, sets
 * them at placement, returns a facing-dependent outline, keeps water behaviour while waterlogged
 * and falls back to dropping itself when loot is empty.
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
import net.minecraft.world.GrassColors;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.biome.BiomeColors;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

import elreza.popit.PopItModElements;
import elreza.popit.itemgroup.PopItCreativeTabItemGroup;

@PopItModElements.ModElement.Tag
public class CamouflagedPopItBlockBlock extends PopItModElements.ModElement {
	/**
	 * Forge fills this with the registered block named pop_it:camouflaged_pop_it_block. If the id
	 * stops matching the name set in CustomBlock's constructor, it stays null, and the item
	 * supplier and both colour handlers then have no block to use.
	 */
	@ObjectHolder("pop_it:camouflaged_pop_it_block")
	public static final Block block = null;
	public CamouflagedPopItBlockBlock(PopItModElements instance) {
		super(instance, 1);
		// Both handlers are registered on the mod bus as instances, so their @SubscribeEvent
		// methods must stay non-static to be called.
		FMLJavaModLoadingContext.get().getModEventBus().register(new BlockColorRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ItemColorRegisterHandler());
	}

	@Override
	public void initElements() {
		// Only suppliers are queued; nothing is constructed until the element system calls them.
		elements.blocks.add(() -> new CustomBlock());
		// The item takes the block's registry name and the mod's creative tab. Because it reads
		// the injected field, it must be built after block registration.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(PopItCreativeTabItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Client-only: sets the layer used to render this block once client setup runs.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228641_d_());
	}
	/**
	 * Gives the placed block a colour that follows its surroundings.
	 */
	private static class BlockColorRegisterHandler {
		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public void blockColorLoad(ColorHandlerEvent.Block event) {
			event.getBlockColors().func_186722_a((bs, world, pos, index) -> {
				// With both world and position available, the colour comes from BiomeColors for
				// that position, so the block matches local foliage. If either is null, as when no
				// world is at hand, it uses the fixed GrassColors value at 0.5 and 1.0. The tint
				// index is ignored, so every tinted face gets the same colour.
				return world != null && pos != null ? BiomeColors.func_228358_a_(world, pos) : GrassColors.func_77480_a(0.5D, 1.0D);
			}, block);
		}
	}
	/**
	 * Colours the item form, which has no position to sample.
	 */
	private static class ItemColorRegisterHandler {
		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public void itemColorLoad(ColorHandlerEvent.Item event) {
			event.getItemColors().func_199877_a((itemstack, index) -> {
				// Always returns the same GrassColors value the block falls back to, so the item
				// matches a block rendered without a world.
				return GrassColors.func_77480_a(0.5D, 1.0D);
			}, block);
		}
	}
	
	/**
	 * Block state combines FACING and WATERLOGGED; the constructor makes NORTH, not waterlogged,
	 * the default.
	 */
	public static class CustomBlock extends Block implements IWaterLoggable {
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
		public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200947_a(SoundType.field_185854_g).func_200948_a(2f, 10f)
					.func_235838_a_(bs -> 0).func_200941_a(0.7f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			setRegistryName("camouflaged_pop_it_block");
			// FACING and WATERLOGGED must both be declared in func_206840_a; otherwise building
			// this default state fails.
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
			// All facings share one layout turned per direction. It is a full 16x16 plate one unit
			// thick across the middle (7.5 to 8.5), a 10x10 box standing 2 units proud on one side
			// and an 8x8 box 1 unit proud, merged by the VoxelShapes calls and moved by offset.
			// NORTH puts the boxes at lower z (5.5, 6.5); SOUTH, the default branch, at higher z
			// (10.5, 9.5).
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
			// Registers the two properties that placement, rotation and the fluid methods depend
			// on.
			builder.func_206894_a(FACING, WATERLOGGED);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Rotation changes FACING only and keeps WATERLOGGED.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// Mirroring hands the Mirror's result, computed from the current FACING, back to the
			// state instead of assigning FACING itself.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Waterlogged at placement only if the existing fluid at the target position equals
			// the constant the fluid-state method returns. FACING is derived from the context's
			// direction.
			boolean waterlogged = context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a;
			return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d()).func_206870_a(WATERLOGGED, waterlogged);
		}

		@Override
		public FluidState func_204507_t(BlockState state) {
			// A waterlogged block reports that fluid; otherwise the superclass result stands.
			return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
		}

		@Override
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos,
				BlockPos facingPos) {
			if (state.func_177229_b(WATERLOGGED)) {
				// While waterlogged, each neighbour change registers a pending fluid update at
				// this position, at a world-derived rate, before the superclass runs.
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
			}

			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}

		public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
			return 10;
		}

		public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, MobEntity entity) {
			// Mob pathing treats it as sticky honey.
			return PathNodeType.STICKY_HONEY;
		}

		public boolean isLadder(BlockState state, IWorldReader world, BlockPos pos, LivingEntity entity) {
			// Every living entity may climb it as a ladder.
			return true;
		}

		public PushReaction func_149656_h(BlockState state) {
			// A piston destroys it rather than moving it.
			return PushReaction.DESTROY;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Non-empty loot-table drops are returned unchanged. An empty list becomes one item of
			// this block, so it still drops even with no table.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
