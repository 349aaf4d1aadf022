// Stand-in for Minecraft 1.20.1's GoalSelector (class_1355): goals in priority order; on a full tick a goal that
// can start (or go on) runs its tick, between full ticks only running goals that ask to run every tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class class_1355 {
	private record Entry(int priority, class_1352 goal, boolean[] running) {
	}

	private final List<Entry> goals = new ArrayList<>();

	public void method_6277(int priority, class_1352 goal) { // add
		goals.add(new Entry(priority, goal, new boolean[1]));
		goals.sort(Comparator.comparingInt(Entry::priority));
	}

	public void method_35113(Predicate<class_1352> predicate) { goals.removeIf(e -> predicate.test(e.goal())); } // clear

	public void tick(boolean full) {
		for (Entry e : new ArrayList<>(goals)) {
			if (!full) {
				if (e.running()[0] && e.goal().method_38846()) e.goal().method_6268();
				continue;
			}
			boolean go = e.running()[0] ? e.goal().shouldContinue() : e.goal().method_6264();
			if (go && !e.running()[0]) e.goal().start();
			if (!go && e.running()[0]) e.goal().stop();
			e.running()[0] = go;
			if (go) e.goal().method_6268();
		}
	}
}
