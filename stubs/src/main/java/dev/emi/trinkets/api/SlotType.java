// Stand-in for Trinkets' SlotType: a slot's group and name.
package dev.emi.trinkets.api;

public record SlotType(String group, String name) {
	public String getGroup() {
		return group;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return group + "/" + name;
	}
}
