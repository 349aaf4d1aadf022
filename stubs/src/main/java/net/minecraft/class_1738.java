// Stand-in for Minecraft 1.20.1's ArmorItem (class_1738): worn in the slot of its type.
package net.minecraft;

public class class_1738 extends class_1792 {
	public final class_1738.class_8051 field_41933; // type

	public class_1738(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
		super(settings);
		this.field_41933 = type;
	}

	public class_1304 method_7685() { return field_41933.slot; } // getSlotType

	public enum class_8051 {
		field_41934(class_1304.field_6169), // HELMET
		field_41935(class_1304.field_6174), // CHESTPLATE
		field_41936(class_1304.field_6172), // LEGGINGS
		field_41937(class_1304.field_6166); // BOOTS

		final class_1304 slot;

		class_8051(class_1304 slot) {
			this.slot = slot;
		}
	}
}
