// Stand-in for Forge's EventBus: calls each listener whose event type, and for a generic event its
// type in <>, fits the posted event, in the order they were registered.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private final List<Object> targets = new ArrayList<>();
	private final List<Method> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class)) {
				// A listener may sit in a private class, as the colour handlers do.
				method.setAccessible(true);
				targets.add(target);
				listeners.add(method);
			}
		}
	}

	public void post(Event event) {
		for (int i = 0; i < listeners.size(); i++) {
			Method listener = listeners.get(i);
			if (listener.getParameterTypes()[0].isInstance(event) && fitsGenericType(listener, event)) {
				try {
					listener.invoke(targets.get(i), event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException("Listener " + listener + " failed", e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private static boolean fitsGenericType(Method listener, Event event) {
		Type parameter = listener.getGenericParameterTypes()[0];
		if (!(event instanceof GenericEvent) || !(parameter instanceof ParameterizedType))
			return true;
		return ((ParameterizedType) parameter).getActualTypeArguments()[0].equals(((GenericEvent<?>) event).getGenericType());
	}
}
