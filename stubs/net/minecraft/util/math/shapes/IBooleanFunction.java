// Stand-in for Minecraft 1.16.5's IBooleanFunction: how two shapes combine at each point.
package net.minecraft.util.math.shapes;

public interface IBooleanFunction {
	/** In the first shape and not in the second. */
	IBooleanFunction field_223234_e_ = (first, second) -> first && !second;

	boolean apply(boolean first, boolean second);
}
