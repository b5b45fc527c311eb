// Stand-in for Minecraft 1.16.5's IWorld: a world that takes fluid ticks to schedule.
package net.minecraft.world;

import net.minecraft.fluid.Fluid;

public interface IWorld extends IWorldReader {
	ITickList<Fluid> func_205219_F_();
}
