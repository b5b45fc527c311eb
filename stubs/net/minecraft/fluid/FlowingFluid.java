// Stand-in for Minecraft 1.16.5's FlowingFluid: a fluid with a still (source) state, and another for when it falls.
package net.minecraft.fluid;

public class FlowingFluid extends Fluid {
	private final FluidState falling = new FluidState(this);

	FlowingFluid(int tickRate) {
		super(tickRate);
	}

	public FluidState func_207204_a(boolean falling) {
		return falling ? this.falling : getDefaultState();
	}
}
