// Stand-in for Minecraft 1.16.5's PathNodeType: how mobs treat a block when they find a path.
package net.minecraft.pathfinding;

public enum PathNodeType {
	STICKY_HONEY
}
