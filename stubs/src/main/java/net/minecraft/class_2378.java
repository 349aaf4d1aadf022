// Stand-in for Minecraft 1.20.1's Registry (class_2378): entries stored and looked up by id, in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new java.util.IdentityHashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { // register
		if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
		registry.byId.put(id, entry);
		registry.ids.put(entry, id);
		return entry;
	}

	public T get(class_2960 id) { return byId.get(id); }

	public class_2960 getId(T entry) { return ids.get(entry); }

	public Set<class_2960> getIds() { return byId.keySet(); }
}
