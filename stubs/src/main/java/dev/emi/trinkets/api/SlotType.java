// Stand-in for Trinkets' SlotType: a slot's group and name, how many it holds, and the item ids its tag
// (data/trinkets/tags/items/<group>/<name>.json) lets in.
package dev.emi.trinkets.api;

import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public record SlotType(String group, String name, int amount, Set<String> items) {
	public String getName() {
		return name;
	}

	public boolean accepts(class_1792 item) {
		class_2960 id = class_7923.field_41178.getId(item);
		return id != null && items.contains(id.toString());
	}

	@Override
	public String toString() {
		return group + "/" + name;
	}
}
