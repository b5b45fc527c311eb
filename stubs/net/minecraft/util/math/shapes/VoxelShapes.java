// Stand-in for Minecraft 1.16.5's VoxelShapes: boxes, and shapes combined point by point.
package net.minecraft.util.math.shapes;

public final class VoxelShapes {
	/** A box between two corners, each axis sorted so that min <= max; it holds [min, max). */
	public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new VoxelShape() {
			@Override
			public boolean contains(double x, double y, double z) {
				return within(x, x1, x2) && within(y, y1, y2) && within(z, z1, z2);
			}
		};
	}

	private static boolean within(double value, double bound1, double bound2) {
		return Math.min(bound1, bound2) <= value && value < Math.max(bound1, bound2);
	}

	public static VoxelShape func_197872_a(VoxelShape first, VoxelShape second) {
		return func_197878_a(first, second, (a, b) -> a || b);
	}

	public static VoxelShape func_216384_a(VoxelShape first, VoxelShape... others) {
		VoxelShape union = first;
		for (VoxelShape other : others)
			union = func_197872_a(union, other);
		return union;
	}

	public static VoxelShape func_197878_a(VoxelShape first, VoxelShape second, IBooleanFunction function) {
		return new VoxelShape() {
			@Override
			public boolean contains(double x, double y, double z) {
				return function.apply(first.contains(x, y, z), second.contains(x, y, z));
			}
		};
	}
}
