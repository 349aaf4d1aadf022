// Stand-in for Minecraft 1.20.1's ThrownEntity (class_1682): flies each tick, hitting the first entity box
// or solid block on its path, and falls with gravity.
package net.minecraft;

public class class_1682 extends class_1676 {
	public class_1682(class_1299<? extends class_1682> type, class_1937 world) {
		super(type, world);
	}

	public class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
		this(type, world);
		method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
		method_7432(owner);
	}

	protected float getGravity() { return 0.03f; }

	@Override
	protected void move() {
		class_243 from = method_19538();
		class_243 v = method_18798();
		class_243 to = from.method_1019(v);
		class_239 hit = method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
		if (hit.method_17783() == class_239.class_240.field_1332) to = hit.method_17784();
		class_1297 target = null;
		double best = Double.MAX_VALUE;
		class_238 path = new class_238(from, to).method_1014(getWidth() / 2 + 0.3);
		for (class_1297 e : method_37908().method_8335(this, path)) {
			if (!canHit(e) || !crosses(e.method_5829().method_1014(0.3), from, to)) continue;
			double d = e.method_19538().method_1022(from);
			if (d < best) {
				best = d;
				target = e;
			}
		}
		if (target != null) hit = new class_3966(target);
		if (hit.method_17783() != class_239.class_240.MISS) collide(hit);
		method_5814(from.field_1352 + v.field_1352, from.field_1351 + v.field_1351, from.field_1350 + v.field_1350);
		// Drag stays 0.99 on every tick; the game uses 0.8 while the entity is in water.
		method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - getGravity(), v.field_1350 * 0.99);
	}

	private static boolean crosses(class_238 box, class_243 from, class_243 to) {
		for (int i = 0; i <= 16; i++) {
			// Only 17 points along the segment are tested, so a box lying between two of them can
			// be missed; the game intersects the segment with the box exactly.
			if (box.contains(from.method_1019(to.method_1020(from).method_1021(i / 16.0)))) return true;
		}
		return false;
	}
}
