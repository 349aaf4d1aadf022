// Stand-in for Minecraft 1.20.1's DamageSource (class_1282): a damage type, the direct source and the attacker.
package net.minecraft;

public class class_1282 {
	private final class_5321<?> type;
	private final class_1297 source;
	private final class_1297 attacker;

	public class_1282(class_5321<?> type, class_1297 source, class_1297 attacker) {
		this.type = type;
		this.source = source;
		this.attacker = attacker;
	}

	public class_1297 method_5526() { return source; } // getSource

	public class_1297 method_5529() { return attacker; } // getAttacker

	public boolean method_49708(class_5321<?> key) { return type.equals(key); } // isOf

	public class_5321<?> getType() { return type; }

	@Override
	public String toString() {
		return "DamageSource(" + type.value() + ")";
	}
}
