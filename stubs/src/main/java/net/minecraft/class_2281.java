// Stand-in for Minecraft 1.20.1's ChestBlock (class_2281): a facing block whose block entity holds items.
package net.minecraft;

public class class_2281 extends class_2248 {
	public static final class_2753 field_10768 = class_2741.field_12481; // FACING

	public class_2281(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
		return new class_2595(pos, state);
	}
}
