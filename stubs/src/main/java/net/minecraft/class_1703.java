// Stand-in for Minecraft 1.20.1's ScreenHandler (class_1703): a menu of slots.
package net.minecraft;

public class class_1703 {
	public final class_2371<class_1735> field_7761 = new class_2371<>(); // slots
	private final class_3917<?> type;
	public final int syncId;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
		this.syncId = syncId;
	}

	public class_3917<?> getType() { return type; }

	protected class_1735 method_7621(class_1735 slot) { // addSlot
		slot.id = field_7761.size();
		field_7761.add(slot);
		return slot;
	}

	protected static void method_17359(class_1263 inventory, int expectedSize) { // checkSize
		if (inventory.method_5439() < expectedSize) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
	}

	/**
	 * Always true here, whereas the game leaves this method abstract.
	 */
	public boolean method_7597(class_1657 player) { return true; } // canUse

	public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; } // quickMove

	/** Moves the stack into slots start..end-1 (from the end when reversed): onto equal stacks first, then into empty slots. */
	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) { // insertItem
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
			for (int n = 0; n < end - start && !stack.method_7960(); n++) {
				class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
				class_1799 there = slot.method_7677();
				if (pass == 0 && !there.method_7960() && class_1799.canCombine(there, stack)) {
					int room = Math.min(there.method_7914(), stack.method_7914()) - there.method_7947();
					int n2 = Math.min(room, stack.method_7947());
					if (n2 > 0) {
						there.method_7933(n2);
						stack.method_7934(n2);
						slot.method_7668();
						moved = true;
					}
				} else if (pass == 1 && there.method_7960()) {
					// The whole stack goes into the slot; the game also checks that the slot
					// accepts it and caps the move at the slot's limit.
					slot.method_48931(stack.method_7972());
					stack.setCount(0);
					moved = true;
				}
			}
		}
		return moved;
	}
}
