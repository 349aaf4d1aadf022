// Stand-in for Minecraft 1.20.1's PotionUtil (class_1844): the potion named in a stack's "Potion" tag.
package net.minecraft;

public class class_1844 {
	public static class_1842 method_8063(class_1799 stack) { // getPotion
		if (!stack.method_7985()) return class_1847.EMPTY;
		String id = stack.method_7969().getString("Potion");
		return id.equals("minecraft:water") ? class_1847.field_8991 : class_1847.EMPTY;
	}

	public static class_1799 setPotion(class_1799 stack, class_1842 potion) {
		stack.method_7948().method_10582("Potion", "minecraft:" + potion.name());
		return stack;
	}
}
