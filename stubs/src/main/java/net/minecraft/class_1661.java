// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661): 36 main slots; 0–8 the hotbar.
package net.minecraft;

public class class_1661 extends class_1277 {
	public final class_1657 field_7546; // player

	public class_1661(class_1657 player) {
		super(36);
		this.field_7546 = player;
	}
}
