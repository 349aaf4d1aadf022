// Stand-in for Minecraft 1.20.1's MobEntity (class_1308): goals and target goals with a full AI tick every
// other tick, a target, navigation, a look control, and a melee attack that deals its attack damage.
package net.minecraft;

public class class_1308 extends class_1309 {
	public final class_1355 field_6201 = new class_1355(); // goalSelector
	public final class_1355 field_6185 = new class_1355(); // targetSelector
	public class_1335 field_6207; // moveControl
	public int field_6194; // experiencePoints
	private final class_1408 navigation;
	private final class_1333 lookControl;
	private class_1309 target;
	private boolean persistent;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		field_6207 = new class_1335(this);
		lookControl = new class_1333(this);
		navigation = method_5965(world);
		if (world != null && !world.field_9236) method_5959();
	}

	protected void method_5959() { } // initGoals

	protected class_1408 method_5965(class_1937 world) { return new class_1408(this, world); } // createNavigation

	public class_1408 method_5942() { return navigation; } // getNavigation

	public class_1333 method_5988() { return lookControl; } // getLookControl

	public class_1309 method_5968() { return target; } // getTarget

	public void setTarget(class_1309 target) { this.target = target; }

	public void method_5971() { persistent = true; } // setPersistent

	public boolean isPersistent() { return persistent; }

	public static class_5132.class_5133 method_26828() { // createMobAttributes
		return new class_5132.class_5133().add(class_5134.field_23716).add(class_5134.field_23718).add(class_5134.field_23719).add(class_5134.field_23724).method_26868(class_5134.FOLLOW_RANGE, 16.0);
	}

	/** Hits the target for this mob's attack damage. */
	public boolean tryAttack(class_1297 target) {
		method_6104(class_1268.field_5808);
		return target.method_5643(method_48923().method_48812(this), (float) method_26825(class_5134.field_23721));
	}

	/** A player used the hand on this mob. */
	public class_1269 interact(class_1657 player, class_1268 hand) { return method_5992(player, hand); }

	protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interactMob

	@Override
	protected void tickMovement() {
		if (target != null && !target.method_5805()) target = null;
		if (!method_37908().field_9236) {
			// a full AI tick every other tick, by the world's time and the mob's id, and on the first two
			boolean full = (method_37908().method_8510() + method_5628()) % 2 == 0 || field_6012 <= 1;
			field_6185.tick(full);
			field_6201.tick(full);
			navigation.tick();
		}
	}
}
