// Stand-in for Cloth Config's config entry: its title, value, bounds and how it saves.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
	public final class_2561 title;
	public T value;
	public final T defaultValue;
	public final Comparable<T> min;
	public final Comparable<T> max;
	private final Consumer<T> saveConsumer;

	public AbstractConfigListEntry(class_2561 title, T value, T defaultValue, Comparable<T> min, Comparable<T> max, Consumer<T> saveConsumer) {
		this.title = title;
		this.value = value;
		this.defaultValue = defaultValue;
		this.min = min;
		this.max = max;
		this.saveConsumer = saveConsumer;
	}

	/** True when the value lies within the bounds. */
	public boolean isValid() {
		return (min == null || min.compareTo(value) <= 0) && (max == null || max.compareTo(value) >= 0);
	}

	public void save() {
		if (saveConsumer != null) saveConsumer.accept(value);
	}
}
