// Stand-in for Minecraft 1.20.1's ChunkSectionPos (class_4076).
package net.minecraft;

public class class_4076 {
	public static int method_18675(int coord) { return coord >> 4; } // getSectionCoord
}
