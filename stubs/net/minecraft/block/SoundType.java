// Stand-in for Minecraft 1.16.5's SoundType: the one sound set that the mod's blocks use.
package net.minecraft.block;

public class SoundType {
	public static final SoundType field_185854_g = new SoundType();
}
