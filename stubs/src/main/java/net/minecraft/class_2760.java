// Stand-in for Minecraft 1.20.1's BlockHalf (class_2760).
package net.minecraft;

public enum class_2760 {
	TOP, BOTTOM
}
