// Stand-in for Minecraft 1.20.1's DefaultAttributeContainer (class_5132).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
	public static class class_5133 {
		private final Map<class_1320, Double> values = new HashMap<>();

		public class_5132.class_5133 method_26868(class_1320 attribute, double value) { values.put(attribute, value); return this; } // add

		/**
		 * Keeps any earlier value; the game's builder replaces it.
		 */
		public class_5132.class_5133 add(class_1320 attribute) { values.putIfAbsent(attribute, attribute.defaultValue()); return this; }

		public Map<class_1320, Double> values() { return values; }
	}
}
