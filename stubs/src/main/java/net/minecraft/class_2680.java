// Stand-in for Minecraft 1.20.1's BlockState (class_2680): a block and its property values.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Comparable<?>> values;

	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	public class_2248 method_26204() { return block; } // getBlock

	public boolean method_27852(class_2248 block) { return this.block == block; } // isOf

	public boolean method_26215() { return block.isAir(); } // isAir

	public boolean method_51176() { return block.isLiquid(); } // isLiquid

	public boolean isSolid() { return block.isSolid(); }

	/**
	 * Ignores world and pos; Minecraft applies the block's solid-block predicate there.
	 */
	public boolean method_26212(class_1922 world, class_2338 pos) { return isSolid(); } // isSolidBlock

	public boolean method_28498(class_2769<?> property) { return values.containsKey(property); } // contains

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) { // get
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return (T) values.get(property);
	}

	/** A state with the property set; a block that declared its properties refuses any other. */
	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) { // with
		// A block without declared properties accepts any property here; Minecraft refuses unknown
		// ones.
		if (block.hasStateSchema() && !values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(values);
		m.put(property, value);
		// Minecraft returns a shared state, not a new one.
		return new class_2680(block, m);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2680 s && s.block == block && s.values.equals(values);
	}

	@Override
	public int hashCode() {
		return block.hashCode() * 31 + values.hashCode();
	}

	@Override
	public String toString() {
		return block + (values.isEmpty() ? "" : values.toString());
	}
}
