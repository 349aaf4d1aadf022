// Stand-in for Minecraft 1.20.1's ItemEntry (class_77): one of an item.
package net.minecraft;

/**
 * Keeps only item and weight; Minecraft's entry also has conditions and loot functions.
 */
public class class_77 extends class_85 {
	private final class_1792 item;

	private class_77(class_1792 item, int weight) {
		super(weight);
		this.item = item;
	}

	public static class_85.class_86<?> method_411(class_1935 item) { // builder
		return new Builder(item.method_8389());
	}

	@Override
	public class_1799 createStack(class_47 context) { return new class_1799(item); }

	private static class Builder extends class_85.class_86<Builder> {
		private final class_1792 item;

		Builder(class_1792 item) {
			this.item = item;
		}

		@Override
		public class_79 build() { return new class_77(item, weight); }
	}
}
