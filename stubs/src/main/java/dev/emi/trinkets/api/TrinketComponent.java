// Stand-in for Trinkets' TrinketComponent: the stacks a living entity wears in its trinket slots.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3545;

public class TrinketComponent {
	private final List<class_3545<SlotReference, class_1799>> equipped = new ArrayList<>();

	public boolean isEquipped(class_1792 item) {
		for (class_3545<SlotReference, class_1799> pair : equipped) {
			if (pair.method_15441().method_7909() == item) return true;
		}
		return false;
	}

	public List<class_3545<SlotReference, class_1799>> getAllEquipped() {
		return equipped;
	}
}
