// Stand-in for Trinkets' Trinket: called while the item is worn in a trinket slot.
package dev.emi.trinkets.api;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

public interface Trinket {
	default void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
	}
}
