// Stand-in for Minecraft 1.16.5's StateContainer: the properties of an owner (a block) and one
// shared state for each combination of their values.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateContainer<O, S extends StateHolder<O, S>> {
	private final O owner;
	private final List<Property<?>> properties;
	private final IFactory<O, S> factory;
	private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

	private StateContainer(O owner, List<Property<?>> properties, IFactory<O, S> factory) {
		this.owner = owner;
		this.properties = properties;
		this.factory = factory;
	}

	/** The state that takes the first allowed value of each property. */
	public S func_177621_b() {
		Map<Property<?>, Comparable<?>> values = new HashMap<>();
		for (Property<?> property : properties)
			values.put(property, property.getAllowedValues().iterator().next());
		return state(values);
	}

	S state(Map<Property<?>, Comparable<?>> values) {
		// States are made lazily, on first request, while the game builds every combination when
		// the container is made.
		return states.computeIfAbsent(Collections.unmodifiableMap(values), key -> factory.create(owner, key, this));
	}

	public interface IFactory<O, S extends StateHolder<O, S>> {
		S create(O owner, Map<Property<?>, Comparable<?>> values, StateContainer<O, S> container);
	}

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public StateContainer.Builder<O, S> func_206894_a(Property<?>... properties) {
			// Properties are added unchecked here, while the game's builder rejects duplicate
			// names and properties with fewer than two values.
			this.properties.addAll(Arrays.asList(properties));
			return this;
		}

		public StateContainer<O, S> create(IFactory<O, S> factory) {
			return new StateContainer<>(owner, properties, factory);
		}
	}
}
