// Stand-in for Minecraft 1.20.1's LootPool (class_55): when its conditions pass, rolls its entries by weight.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
	private final class_5658 rolls;
	private final List<class_5341> conditions;
	private final List<class_79> entries;

	private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) {
		this.rolls = rolls;
		this.conditions = conditions;
		this.entries = entries;
	}

	public static class_55.class_56 method_347() { return new class_56(); } // builder

	/**
	 * Picks by plain weight, without the luck-based quality and bonus rolls the game's pool adds.
	 */
	public void addGeneratedLoot(Consumer<class_1799> out, class_47 context) {
		for (class_5341 c : conditions) {
			if (!c.test(context)) return;
		}
		int n = Math.round(rolls.nextFloat(context));
		int total = entries.stream().mapToInt(class_79::getWeight).sum();
		for (int i = 0; i < n && total > 0; i++) {
			int pick = context.random().method_43048(total);
			for (class_79 e : entries) {
				pick -= e.getWeight();
				if (pick < 0) {
					out.accept(e.createStack(context));
					break;
				}
			}
		}
	}

	public static class class_56 {
		private class_5658 rolls = class_44.method_32448(1);
		private final List<class_5341> conditions = new ArrayList<>();
		private final List<class_79> entries = new ArrayList<>();

		public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; } // rolls

		public class_56 method_356(class_5341.class_210 condition) { conditions.add(condition.build()); return this; } // conditionally

		public class_56 method_351(class_79.class_80<?> entry) { entries.add(entry.build()); return this; } // with

		public class_55 build() { return new class_55(rolls, conditions, entries); }
	}
}
