// Stand-in for Minecraft 1.20.1's ConditionalLootFunction (class_120): processes a stack when its
// conditions pass.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class class_120 implements class_117 {
	protected final class_5341[] conditions;

	protected class_120(class_5341[] conditions) {
		this.conditions = conditions;
	}

	@Override
	public class_1799 apply(class_1799 stack, class_47 context) {
		for (class_5341 c : conditions) {
			if (!c.test(context)) return stack;
		}
		return method_522(stack, context);
	}

	protected abstract class_1799 method_522(class_1799 stack, class_47 context); // process

	/**
	 * The game's builder lets callers add conditions, but nothing here adds to this list, so build
	 * always passes an empty array.
	 */
	protected static class_120.class_121<?> method_520(Function<class_5341[], class_117> joiner) { // builder
		return new class_121<>(joiner);
	}

	public static class class_121<T extends class_121<T>> {
		private final Function<class_5341[], class_117> joiner;
		private final List<class_5341> conditions = new ArrayList<>();

		class_121(Function<class_5341[], class_117> joiner) {
			this.joiner = joiner;
		}

		public class_117 build() { return joiner.apply(conditions.toArray(new class_5341[0])); }
	}
}
