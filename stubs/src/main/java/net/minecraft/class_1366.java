// Stand-in for Minecraft 1.20.1's MeleeAttackGoal (class_1366): walks to the target and hits it when in reach.
package net.minecraft;

public class class_1366 extends class_1352 {
	private final class_1308 mob;
	private final double speed;
	private int cooldown;

	public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) {
		this.mob = mob;
		this.speed = speed;
	}

	@Override
	public boolean method_38846() { return true; } // shouldRunEveryTick

	@Override
	public boolean method_6264() { // canStart
		class_1309 t = mob.method_5968();
		return t != null && t.method_5805();
	}

	@Override
	public void method_6268() { // tick
		class_1309 t = mob.method_5968();
		mob.method_5988().method_6226(t, 30.0f, 30.0f);
		mob.method_5942().method_6335(t, speed);
		cooldown = Math.max(cooldown - 1, 0);
		double reach = mob.getWidth() * 2.0 * mob.getWidth() * 2.0 + t.getWidth();
		if (cooldown <= 0 && mob.method_5858(t) <= reach) {
			cooldown = 20;
			mob.tryAttack(t);
		}
	}
}
