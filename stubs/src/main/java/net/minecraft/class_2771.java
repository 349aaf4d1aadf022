// Stand-in for Minecraft 1.20.1's SlabType (class_2771).
package net.minecraft;

public enum class_2771 {
	TOP, BOTTOM, DOUBLE
}
