// Stand-in for Minecraft 1.20.1's StairShape (class_2778).
package net.minecraft;

public enum class_2778 {
	STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT
}
