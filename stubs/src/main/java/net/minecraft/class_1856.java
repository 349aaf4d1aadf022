// Stand-in for Minecraft 1.20.1's Ingredient (class_1856): the items that match.
package net.minecraft;

import java.util.List;

public record class_1856(List<class_1935> items) {
	public static class_1856 method_8091(class_1935... items) { return new class_1856(List.of(items)); } // ofItems
}
