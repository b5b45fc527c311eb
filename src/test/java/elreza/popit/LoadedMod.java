package elreza.popit;

import java.nio.file.Paths;

import net.minecraftforge.fml.loading.Launcher;

/**
 * The mod as the stand-in's loader loads it from the built classes, once for all tests, since
 * loading fills the game's shared tables.
 */
final class LoadedMod {
	static final Launcher LAUNCHER = load();

	private static Launcher load() {
		try {
			return Launcher.load(Paths.get(PopItMod.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
