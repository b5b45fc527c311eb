// Stand-in for Minecraft 1.16.5's World: an in-memory world that holds the fluid at each position,
// the grass colour of the biome at each position and the items each loot table gives, and records
// the fluid ticks it is asked to schedule.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class World implements IWorld {
	public final List<ScheduledTick> scheduledFluidTicks = new ArrayList<>();
	private final Map<BlockPos, FluidState> fluids = new HashMap<>();
	private final Map<BlockPos, Integer> grassColors = new HashMap<>();
	private final Map<ResourceLocation, List<ItemStack>> lootTables = new HashMap<>();

	public void setFluidState(BlockPos pos, FluidState state) {
		fluids.put(pos, state);
	}

	@Override
	public FluidState func_204610_c(BlockPos pos) {
		return fluids.getOrDefault(pos, Fluids.EMPTY.getDefaultState());
	}

	@Override
	public ITickList<Fluid> func_205219_F_() {
		return (pos, fluid, delay) -> scheduledFluidTicks.add(new ScheduledTick(pos, fluid, delay));
	}

	public void setGrassColor(BlockPos pos, int color) {
		grassColors.put(pos, color);
	}

	/** The grass colour given for the position. */
	@Override
	public int getGrassColor(BlockPos pos) {
		return grassColors.get(pos);
	}

	public void setLootTable(ResourceLocation name, List<ItemStack> drops) {
		lootTables.put(name, drops);
	}

	/** What the named loot table gives, or nothing where the world has no such table. */
	public List<ItemStack> generateLoot(ResourceLocation name) {
		return new ArrayList<>(lootTables.getOrDefault(name, Collections.emptyList()));
	}

	public static class ScheduledTick {
		public final BlockPos pos;
		public final Fluid fluid;
		public final int delay;

		ScheduledTick(BlockPos pos, Fluid fluid, int delay) {
			this.pos = pos;
			this.fluid = fluid;
			this.delay = delay;
		}
	}
}
