// Stand-in for Minecraft 1.20.1's DataTracker (class_2945): values kept by key for one entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
	private static final AtomicInteger NEXT = new AtomicInteger();
	private final Map<class_2940<?>, Object> values = new HashMap<>();

	public class_2945(class_1297 entity) {
	}

	public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) { // registerData
		// Ignores the entity class: ids come from one global counter, not Minecraft's
		// per-class-hierarchy count.
		return new class_2940<>(NEXT.incrementAndGet(), handler);
	}

	public <T> void method_12784(class_2940<T> key, T value) { // startTracking
		if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.id());
		values.put(key, value);
	}

	public <T> void method_12778(class_2940<T> key, T value) { // set
		if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data key " + key.id());
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> key) { // get
		if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data key " + key.id());
		return (T) values.get(key);
	}
}
