// Stand-in for Minecraft 1.16.5's VoxelShape: a region of a block, in block units, that answers
// whether it holds a point.
package net.minecraft.util.math.shapes;

public abstract class VoxelShape {
	public abstract boolean contains(double x, double y, double z);

	public VoxelShape func_197751_a(double x, double y, double z) {
		VoxelShape shape = this;
		return new VoxelShape() {
			@Override
			public boolean contains(double px, double py, double pz) {
				return shape.contains(px - x, py - y, pz - z);
			}
		};
	}
}
