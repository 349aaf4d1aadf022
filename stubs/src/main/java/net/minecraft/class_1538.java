// Stand-in for Minecraft 1.20.1's LightningEntity (class_1538): strikes on its first tick, hurting living
// entities within 3 blocks (5 damage) and setting them on fire, unless it is cosmetic.
package net.minecraft;

public class class_1538 extends class_1297 {
	private boolean cosmetic;

	public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
		super(type, world);
	}

	public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; } // setCosmetic

	@Override
	public void method_5773() { // tick
		if (!method_37908().field_9236 && !cosmetic && field_6012 == 0) {
			for (class_1297 e : method_37908().method_8335(this, method_5829().method_1014(3.0))) {
				if (e instanceof class_1309) {
					e.method_5643(method_48923().method_48809(), 5.0f);
					e.method_5639(8);
				}
			}
		}
		if (++field_6012 >= 2) method_31472();
	}
}
