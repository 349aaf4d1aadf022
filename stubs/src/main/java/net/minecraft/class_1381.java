// Stand-in for Minecraft 1.20.1's ProjectileAttackGoal (class_1381): in range of its target, the mob attacks
// every interval ticks.
package net.minecraft;

public class class_1381 extends class_1352 {
	private final class_1603 owner;
	private final class_1308 mob;
	private final int interval;
	private final float maxShootRange;
	private int updateCountdown = -1;

	/**
	 * The speed argument is ignored in this stub; in the game the goal walks the mob toward its
	 * target at that speed.
	 */
	public class_1381(class_1603 mob, double speed, int interval, float maxShootRange) {
		this.owner = mob;
		this.mob = (class_1308) mob;
		this.interval = interval;
		this.maxShootRange = maxShootRange;
	}

	@Override
	public boolean method_38846() { return true; } // shouldRunEveryTick

	@Override
	public boolean method_6264() { // canStart
		class_1309 t = mob.method_5968();
		return t != null && t.method_5805();
	}

	@Override
	public void stop() { updateCountdown = -1; }

	@Override
	public void method_6268() { // tick
		class_1309 t = mob.method_5968();
		double d = mob.method_5739(t);
		mob.method_5988().method_6226(t, 30.0f, 30.0f);
		if (--updateCountdown == 0) {
			if (d > maxShootRange) return;
			owner.method_7105(t, Math.max(0.1f, Math.min(1.0f, (float) (d / maxShootRange))));
			updateCountdown = interval;
		} else if (updateCountdown < 0) {
			updateCountdown = interval;
		}
	}
}
