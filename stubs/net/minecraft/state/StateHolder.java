// Stand-in for Minecraft 1.16.5's StateHolder: holds the value of each property of its container,
// and gives the state of the same container that differs in one value.
package net.minecraft.state;

import java.util.HashMap;
import java.util.Map;

public abstract class StateHolder<O, S> {
	protected final O owner;
	private final Map<Property<?>, Comparable<?>> values;
	private final StateContainer<O, ?> container;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values, StateContainer<O, ?> container) {
		this.owner = owner;
		this.values = values;
		this.container = container;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
		return (T) values.get(checked(property));
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value) {
		if (!checked(property).getAllowedValues().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return (S) container.state(changed);
	}

	private <P extends Property<?>> P checked(P property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot use property " + property + " as it does not exist in " + owner);
		return property;
	}
}
