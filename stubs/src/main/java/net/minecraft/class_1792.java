// Stand-in for Minecraft 1.20.1's Item (class_1792): the default behaviour of an item, which does nothing.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
	/** The item of each block that has one, as BlockItem fills it. */
	public static final java.util.Map<class_2248, class_1792> BLOCK_ITEMS = new java.util.HashMap<>();
	private final int maxCount;

	public class_1792(class_1792.class_1793 settings) {
		this.maxCount = settings.maxCount;
	}

	@Override
	public class_1792 method_8389() { return this; } // asItem

	public int getMaxCount() { return maxCount; }

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
		return class_1271.method_22430(user.method_5998(hand));
	}

	public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; } // useOnBlock

	public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; } // getUseAction

	public int method_7881(class_1799 stack) { return 0; } // getMaxUseTime

	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { } // usageTick

	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { } // onStoppedUsing

	/**
	 * Returns the stack as it is; in the game a food item is eaten here, and the settings below
	 * hold no food.
	 */
	public class_1799 finishUsing(class_1799 stack, class_1937 world, class_1309 user) { return stack; }

	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; } // postHit

	public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { return false; } // postMine

	public float method_7865(class_1799 stack, class_2680 state) { return 1.0f; } // getMiningSpeedMultiplier

	public boolean method_7856(class_2680 state) { return false; } // isSuitableFor

	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { } // inventoryTick

	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) { } // appendTooltip

	public String method_7876() { // getTranslationKey
		class_2960 id = class_7923.field_41178.getId(this);
		return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832();
	}

	@Override
	public String toString() {
		class_2960 id = class_7923.field_41178.getId(this);
		return id == null ? super.toString() : id.toString();
	}

	/**
	 * Keeps only the stack size; the game's settings also carry durability, food, rarity and more.
	 */
	public static class class_1793 {
		int maxCount = 64;

		public class_1793 maxCount(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}
	}
}
