// Stand-in for Minecraft 1.16.5's Fluids: no fluid, and water, which ticks every 5 ticks.
package net.minecraft.fluid;

public class Fluids {
	public static final Fluid EMPTY = new Fluid(0);
	public static final FlowingFluid field_204546_a = new FlowingFluid(5);
}
