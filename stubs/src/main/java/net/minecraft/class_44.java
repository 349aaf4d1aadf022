// Stand-in for Minecraft 1.20.1's ConstantLootNumberProvider (class_44).
package net.minecraft;

public record class_44(float value) implements class_5658 {
	public static class_44 method_32448(float value) { return new class_44(value); } // create

	@Override
	public float nextFloat(class_47 context) { return value; }
}
