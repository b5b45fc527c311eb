// Stand-in for Minecraft 1.16.5's ItemColors: the colour handler registered for each item.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class ItemColors {
	private final Map<Item, IItemColor> colors = new HashMap<>();

	public void func_199877_a(IItemColor color, IItemProvider... items) {
		for (IItemProvider item : items)
			colors.put(item.asItem(), color);
	}

	/** The handler's colour, or -1, no tint, for an item without one. */
	public int getColor(ItemStack stack, int tintIndex) {
		IItemColor color = colors.get(stack.getItem());
		return color == null ? -1 : color.func_186726_a(stack, tintIndex);
	}
}
