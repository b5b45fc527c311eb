// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** Subscribes each public method of the object that is marked with @SubscribeEvent. */
	void register(Object target);
}
