// Stand-in for Cloth Config's integer field builder.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

/**
 * Keeps only the default, the bounds and the save action, while Cloth Config's builder also takes
 * tooltips and error suppliers.
 */
public class IntFieldBuilder {
	private final class_2561 title;
	private final int value;
	private Integer defaultValue;
	private Integer min;
	private Integer max;
	private Consumer<Integer> saveConsumer;

	IntFieldBuilder(class_2561 title, int value) {
		this.title = title;
		this.value = value;
	}

	public IntFieldBuilder setDefaultValue(int defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}

	public IntFieldBuilder setMin(int min) {
		this.min = min;
		return this;
	}

	public IntFieldBuilder setMax(int max) {
		this.max = max;
		return this;
	}

	public IntFieldBuilder setSaveConsumer(Consumer<Integer> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return this;
	}

	public AbstractConfigListEntry<Integer> build() {
		return new AbstractConfigListEntry<>(title, value, defaultValue, min, max, saveConsumer);
	}
}
