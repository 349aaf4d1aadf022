// Stand-in for Minecraft 1.20.1's ThrownItemEntity (class_3857): a thrown entity that carries an item stack.
package net.minecraft;

public class class_3857 extends class_1682 implements class_3856 {
	private class_1799 item = class_1799.field_8037;

	public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
		super(type, world);
	}

	public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
		super(type, owner, world);
	}

	public void method_16940(class_1799 stack) { item = stack.method_7972(); } // setItem

	protected class_1792 method_16942() { return class_1802.AIR; } // getDefaultItem

	@Override
	public class_1799 method_7495() { return item.method_7960() ? new class_1799(method_16942()) : item; } // getStack
}
