// Stand-in for Minecraft 1.20.1's DispenserBlock (class_2315): a facing block whose block entity holds items.
package net.minecraft;

public class class_2315 extends class_2248 {
	public static final class_2753 field_10918 = class_2741.field_12525; // FACING

	public class_2315(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
		return new class_2601(pos, state);
	}
}
