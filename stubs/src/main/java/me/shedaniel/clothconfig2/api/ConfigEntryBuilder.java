// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
	public IntFieldBuilder startIntField(class_2561 title, int value) {
		return new IntFieldBuilder(title, value);
	}
}
