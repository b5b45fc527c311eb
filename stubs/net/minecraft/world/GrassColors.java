// Stand-in for Minecraft 1.16.5's GrassColors: grass colour looked up in a 256 x 256 colour map, across
// by temperature and down by humidity times temperature, both from 1 at the map's first row and column
// to 0 at its last.
package net.minecraft.world;

public class GrassColors {
	private static int[] colorMap = new int[256 * 256];

	/** The client sets the map when it loads its resources. */
	public static void setGrassColorMap(int[] map) {
		colorMap = map;
	}

	public static int func_77480_a(double temperature, double humidity) {
		humidity *= temperature;
		int x = (int) ((1 - temperature) * 255);
		int y = (int) ((1 - humidity) * 255);
		return colorMap[y * 256 + x];
	}
}
