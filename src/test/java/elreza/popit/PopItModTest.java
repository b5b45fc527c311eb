/*
 * Checks the result of loading the mod: 18 elements, and 17 blocks and 17 items named from COLOURS
 * in that list's order. Each element but the creative tab must fill a public static block field
 * with the registered block named by its ObjectHolder annotation, in registry order, and every
 * item must be a BlockItem for the block of the same name, placed in the mod's creative tab.
 */
package elreza.popit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import elreza.popit.itemgroup.PopItCreativeTabItemGroup;
import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ObjectHolder;

class PopItModTest {
	/**
	 * The order is the expected registration order, which follows the elements' sortid.
	 */
	static final List<String> COLOURS = Arrays.asList("camouflaged", "white", "light_gray", "gray", "black", "red", "orange", "yellow",
			"lime", "green", "light_blue", "cyan", "blue", "purple", "magenta", "pink", "brown");

	@Test
	void loadingRegistersEachElementsBlockAndItemInSortOrder() throws Exception {
		Launcher launcher = LoadedMod.LAUNCHER;
		List<PopItModElements.ModElement> elements = ((PopItMod) launcher.mod).elements.getElements();
		// 17 block elements plus the creative tab element.
		assertEquals(18, elements.size());
		List<String> names = COLOURS.stream().map(colour -> "pop_it:" + colour + "_pop_it_block").collect(Collectors.toList());
		assertEquals(names, launcher.blocks.getValues().stream().map(block -> block.getRegistryName().toString()).collect(Collectors.toList()));
		assertEquals(names, launcher.items.getValues().stream().map(item -> item.getRegistryName().toString()).collect(Collectors.toList()));

		List<Block> holders = new ArrayList<>();
		for (PopItModElements.ModElement element : elements) {
			// The tab element has no block field; every other element must have a public static
			// field named block, read with get(null), or getField throws.
			if (element instanceof PopItCreativeTabItemGroup)
				continue;
			Field field = element.getClass().getField("block");
			Block block = (Block) field.get(null);
			assertNotNull(block, element.getClass().getSimpleName());
			assertSame(launcher.blocks.getValue(new ResourceLocation(field.getAnnotation(ObjectHolder.class).value())), block);
			holders.add(block);
		}
		// Elements come in sortid order, so their holders read in that order must match the
		// registry's order one for one.
		assertEquals(new ArrayList<>(launcher.blocks.getValues()), holders);

		for (Item item : launcher.items.getValues()) {
			assertTrue(item instanceof BlockItem);
			assertSame(launcher.blocks.getValue(item.getRegistryName()), ((BlockItem) item).getBlock());
			assertSame(PopItCreativeTabItemGroup.tab, item.getGroup());
		}
		assertNotNull(PopItCreativeTabItemGroup.tab);
	}
}
