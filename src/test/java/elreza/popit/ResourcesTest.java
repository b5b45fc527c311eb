/*
 * Reads the mod's asset files from the class path for every registered block and checks that they
 * link up. The en_us lang file must name the tab and each block, each blockstates file must list
 * all six facings and six model entries, each model must name exactly one texture that loads as an
 * image, and an item model must exist. The pixel at 8, 8 of each texture is collected so that the
 * count proves no two blocks share a colour. The helpers pull JSON string values with a regular
 * expression and turn resource locations into asset paths.
 */
package elreza.popit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import elreza.popit.itemgroup.PopItCreativeTabItemGroup;
import net.minecraft.block.Block;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.loading.Launcher;

/** The files that the game reads beside the classes, for every block that the loader registers. */
class ResourcesTest {
	private static final Launcher LAUNCHER = LoadedMod.LAUNCHER;

	@Test
	void everyBlockHasANameBlockStatesModelsAndATexture() throws IOException {
		String lang = read("assets/pop_it/lang/en_us.json");
		// The key is itemGroup. plus the tab's path, as in "itemGroup.tabpop_it_creative_tab":.
		assertTrue(lang.contains("\"itemGroup." + PopItCreativeTabItemGroup.tab.getPath() + "\":"));
		Set<Integer> colours = new HashSet<>();
		for (Block block : LAUNCHER.blocks.getValues()) {
			ResourceLocation name = block.getRegistryName();
			assertTrue(lang.contains("\"block.pop_it." + name.getPath() + "\":"), name.toString());
			String blockStates = read("assets/pop_it/blockstates/" + name.getPath() + ".json");
			for (Direction facing : Direction.values())
				assertTrue(blockStates.contains("\"facing=" + facing + "\""), name + " facing " + facing);
			List<String> models = values(blockStates, "model");
			// One model entry per facing; repeats are expected, and the loop below reads each
			// distinct model once.
			assertEquals(6, models.size());
			// The six facings turn one model, so each distinct model and its texture is read once.
			for (String model : new HashSet<>(models)) {
				// Only a key spelled exactly "texture" matches, and there must be one.
				List<String> textures = values(read(path(model, "models", ".json")), "texture");
				assertEquals(1, textures.size());
				String texture = path(textures.get(0), "textures", ".png");
				URL url = PopItMod.class.getClassLoader().getResource(texture);
				assertNotNull(url, texture);
				// The set keeps distinct colours only, so two blocks with the same centre pixel
				// would lower the count below.
				colours.add(ImageIO.read(url).getRGB(8, 8));
			}
			// Only that the item model exists is checked; its content is not.
			read(path(name.toString(), "models/item", ".json"));
		}
		// Each block shows its own colour; the camouflaged one is white, for its tint to colour.
		assertEquals(LAUNCHER.blocks.getValues().size(), colours.size());
	}

	private static List<String> values(String json, String key) {
		List<String> values = new ArrayList<>();
		// Matches "key" : "value" with any whitespace around the colon and captures the value up
		// to the next quote, so a value holding a quote is cut short.
		Matcher matcher = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
		while (matcher.find())
			values.add(matcher.group(1));
		return values;
	}

	private static String path(String name, String folder, String ending) {
		// "pop_it:block/red" with "models" and ".json" gives assets/pop_it/models/block/red.json;
		// a name with no namespace takes minecraft.
		ResourceLocation location = new ResourceLocation(name);
		return "assets/" + location.getNamespace() + "/" + folder + "/" + location.getPath() + ending;
	}

	private static String read(String path) throws IOException {
		try (InputStream in = PopItMod.class.getClassLoader().getResourceAsStream(path)) {
			// A missing file fails with its path as the message rather than with a
			// NullPointerException.
			assertNotNull(in, path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads 4096-byte chunks until read returns -1, then decodes all bytes as UTF-8 at
			// once, so a character split across two chunks still decodes whole.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
