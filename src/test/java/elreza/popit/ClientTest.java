/*
 * Checks what client setup left behind in the loaded mod that LoadedMod shares: the render layer
 * of every block, the creative tab's label, icon and search bar, and the colour handlers. The
 * camouflaged block's tint is checked against grass colours set on a world at two positions, then
 * against the fallback grass colour when the world or position is null or for the item, and every
 * other block and item is checked to have no tint.
 */
package elreza.popit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import elreza.popit.itemgroup.PopItCreativeTabItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GrassColors;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Launcher;

/** What the client sees of the mod once the loader has posted the client's events. */
class ClientTest {
	private static final Launcher LAUNCHER = LoadedMod.LAUNCHER;

	/**
	 * Looks up a block by colour in the pop_it namespace; "red" gives pop_it:red_pop_it_block.
	 */
	private static Block block(String colour) {
		return LAUNCHER.blocks.getValue(new ResourceLocation("pop_it", colour + "_pop_it_block"));
	}

	@Test
	void everyBlockIsInTheCutoutMippedLayer() {
		// Layers are looked up by the state's block, so the default state stands for every state
		// of the block.
		for (Block block : LAUNCHER.blocks.getValues())
			assertTrue(RenderTypeLookup.canRenderInLayer(block.func_176223_P(), RenderType.func_228641_d_()), block.getRegistryName().toString());
	}

	@Test
	void creativeTabShowsTheRedBlockAndHasNoSearchBar() {
		assertEquals("tabpop_it_creative_tab", PopItCreativeTabItemGroup.tab.getPath());
		assertSame(block("red").asItem(), PopItCreativeTabItemGroup.tab.func_78016_d().getItem());
		assertFalse(PopItCreativeTabItemGroup.tab.hasSearchBar());
	}

	@Test
	void camouflagedBlockTakesTheBiomesGrassColour() {
		Block camouflaged = block("camouflaged");
		BlockState state = camouflaged.func_176223_P();
		World world = new World();
		BlockPos forest = new BlockPos(10, 70, 10);
		BlockPos swamp = new BlockPos(-300, 62, 40);
		world.setGrassColor(forest, 0x59AE30);
		world.setGrassColor(swamp, 0x6A7039);
		assertEquals(0x59AE30, LAUNCHER.blockColors.getColor(state, world, forest, 0));
		assertEquals(0x6A7039, LAUNCHER.blockColors.getColor(state, world, swamp, 0));

		int fallback = GrassColors.func_77480_a(0.5, 1.0);
		// The loader's map is red across by temperature and blue down by humidity, which the game
		// first multiplies by temperature, so 0.5 and 1.0 read the cell at 127, 127.
		assertEquals(0xFF7F807F, fallback);
		// A null world, a null position and the item stack must all give the same fallback, so the
		// tint never needs a world it does not have.
		assertEquals(fallback, LAUNCHER.blockColors.getColor(state, null, forest, 0));
		assertEquals(fallback, LAUNCHER.blockColors.getColor(state, world, null, 0));
		assertEquals(fallback, LAUNCHER.itemColors.getColor(new ItemStack(camouflaged), 0));

		for (Block block : LAUNCHER.blocks.getValues()) {
			if (block != camouflaged) {
				// -1 is what the colour tables return where no handler is registered, so only the
				// camouflaged block may have one.
				assertEquals(-1, LAUNCHER.blockColors.getColor(block.func_176223_P(), world, forest, 0));
				assertEquals(-1, LAUNCHER.itemColors.getColor(new ItemStack(block), 0));
			}
		}
	}
}
