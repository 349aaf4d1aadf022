// Stand-in for Minecraft 1.20.1's ActiveTargetGoal (class_1400): targets the nearest living entity of a
// class within the mob's follow range.
package net.minecraft;

import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1352 {
	private final class_1308 mob;
	private final Class<T> targetClass;
	private final int reciprocalChance;
	private final Predicate<class_1309> predicate;

	public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
		this(mob, targetClass, 10, checkVisibility, false, null);
	}

	public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> predicate) {
		this.mob = mob;
		this.targetClass = targetClass;
		this.reciprocalChance = reciprocalChance;
		this.predicate = predicate;
	}

	@Override
	public boolean method_6264() { // canStart
		if (reciprocalChance > 0 && mob.method_6051().method_43048(reciprocalChance) != 0) return false;
		double range = mob.method_26825(class_5134.FOLLOW_RANGE);
		T best = null;
		for (T e : mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range), e -> e != mob && e.method_5805() && !e.method_7325())) {
			if (predicate != null && !predicate.test(e)) continue;
			if (e instanceof class_1657 p && p.method_31549().field_7477) continue;
			if (mob.method_5739(e) > range) continue;
			if (best == null || mob.method_5858(e) < mob.method_5858(best)) best = e;
		}
		if (best != null) mob.setTarget(best);
		// Always false here, so the goal never starts or ticks; the game instead returns whether a
		// target was found and sets it in start.
		return false;
	}
}
