// Stand-in for Minecraft 1.16.5's IItemColor: an item's tint.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
	int func_186726_a(ItemStack stack, int tintIndex);
}
