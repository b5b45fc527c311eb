// Stand-in for Minecraft 1.16.5's Fluid: a fluid, its resting state and how often it ticks.
package net.minecraft.fluid;

import net.minecraft.world.IWorldReader;

public class Fluid {
	private final int tickRate;
	private final FluidState defaultState = new FluidState(this);

	Fluid(int tickRate) {
		this.tickRate = tickRate;
	}

	public FluidState getDefaultState() {
		return defaultState;
	}

	/** Ticks between two updates of this fluid. */
	public int func_205569_a(IWorldReader world) {
		return tickRate;
	}
}
