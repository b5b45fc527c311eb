// Stand-in for Minecraft 1.16.5's Material: the one material that the mod's blocks use.
package net.minecraft.block.material;

public final class Material {
	public static final Material field_151594_q = new Material();
}
