// Stand-in for Minecraft 1.20.1's Uniform (class_278): a float value.
package net.minecraft;

public class class_278 {
	protected float value;

	public void method_1251(float value) { this.value = value; } // set

	public float getValue() { return value; }
}
