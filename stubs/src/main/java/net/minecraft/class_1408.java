// Stand-in for Minecraft 1.20.1's EntityNavigation (class_1408): walks straight at the entity it follows.
package net.minecraft;

public class class_1408 {
	protected final class_1308 mob;
	private class_1297 target;
	private double speed;

	public class_1408(class_1308 mob, class_1937 world) {
		this.mob = mob;
	}

	public boolean method_6335(class_1297 entity, double speed) { // startMovingTo
		this.target = entity;
		this.speed = speed;
		return true;
	}

	public void stop() { target = null; }

	public void method_6354(boolean canSwim) { } // setCanSwim

	/** Sets the mob's horizontal motion toward the target, stopping within a block of it. */
	public void tick() {
		if (target == null) return;
		if (!target.method_5805() || mob.method_5739(target) < 1.0) {
			target = null;
			return;
		}
		class_243 dir = target.method_19538().method_1020(mob.method_19538()).method_1029().method_1021(speed * mob.method_26825(class_5134.field_23719));
		mob.method_18800(dir.field_1352, flying() ? dir.field_1351 : mob.method_18798().field_1351, dir.field_1350);
	}

	protected boolean flying() { return false; }
}
