// Stand-in for Minecraft 1.16.5's PushReaction: what a piston push does to a block.
package net.minecraft.block.material;

public enum PushReaction {
	NORMAL, DESTROY
}
