// Stand-in for Trinkets' TrinketInventory: the slot type one worn stack sits in.
package dev.emi.trinkets.api;

public record TrinketInventory(SlotType slotType) {
	public SlotType getSlotType() {
		return slotType;
	}
}
