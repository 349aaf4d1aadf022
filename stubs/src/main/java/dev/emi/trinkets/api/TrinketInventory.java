// Stand-in for Trinkets' TrinketInventory: the stacks worn in one slot type.
package dev.emi.trinkets.api;

import java.util.Arrays;

import net.minecraft.class_1799;

/**
 * A plain array of stacks, while Trinkets' TrinketInventory implements Minecraft's Inventory.
 */
public class TrinketInventory {
	private final SlotType slotType;
	private final class_1799[] stacks;

	public TrinketInventory(SlotType slotType) {
		this.slotType = slotType;
		this.stacks = new class_1799[slotType.amount()];
		Arrays.fill(stacks, class_1799.field_8037);
	}

	public SlotType getSlotType() {
		return slotType;
	}

	public int size() {
		return stacks.length;
	}

	public class_1799 getStack(int i) {
		return stacks[i];
	}

	public void setStack(int i, class_1799 stack) {
		stacks[i] = stack;
	}
}
