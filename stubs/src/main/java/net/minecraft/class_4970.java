// Stand-in for Minecraft 1.20.1's AbstractBlock (class_4970): the block's settings and its default use.
package net.minecraft;

public class class_4970 {
	protected final class_4970.class_2251 settings;

	public class_4970(class_4970.class_2251 settings) {
		this.settings = settings;
	}

	public class_4970.class_2251 getSettings() { return settings; }

	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { // onUse
		return class_1269.field_5811;
	}

	/** Settings: whether the block is air, a liquid, or a solid full cube. */
	public static class class_2251 {
		protected boolean air;
		protected boolean liquid;
		protected boolean solid = true;

		public class_2251() {
		}

		protected class_2251(class_2251 other) {
			air = other.air;
			liquid = other.liquid;
			solid = other.solid;
		}

		public class_2251 air() { air = true; solid = false; return this; }

		public class_2251 liquid() { liquid = true; solid = false; return this; }
	}
}
