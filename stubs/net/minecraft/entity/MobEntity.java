// Stand-in for Minecraft 1.16.5's MobEntity.
package net.minecraft.entity;

public abstract class MobEntity extends LivingEntity {
}
