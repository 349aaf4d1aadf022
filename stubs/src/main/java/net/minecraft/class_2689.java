// Stand-in for Minecraft 1.20.1's StateManager (class_2689): a block's properties and its first state.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
	private final S defaultState;

	@SuppressWarnings("unchecked")
	private class_2689(O owner, List<class_2769<?>> properties) {
		Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (class_2769<?> p : properties) values.put(p, p.getValues().get(0));
		// Only the default state is built, from each property's first value; Minecraft builds
		// every combination.
		this.defaultState = (S) new class_2680((class_2248) owner, values);
	}

	public S method_11664() { return defaultState; } // getDefaultState

	public static class class_2690<O, S> {
		private final O owner;
		private final List<class_2769<?>> properties = new ArrayList<>();

		public class_2690(O owner) {
			this.owner = owner;
		}

		public class_2690<O, S> method_11667(class_2769<?>... props) { properties.addAll(List.of(props)); return this; } // add

		public boolean hasProperties() { return !properties.isEmpty(); }

		public class_2689<O, S> build() { return new class_2689<>(owner, properties); }
	}
}
