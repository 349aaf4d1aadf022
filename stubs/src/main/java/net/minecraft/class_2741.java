// Stand-in for Minecraft 1.20.1's Properties (class_2741): the state properties the mod sets.
package net.minecraft;

import java.util.List;

public class class_2741 {
	public static final class_2753 field_12525 = new class_2753("facing", List.of(class_2350.values())); // FACING
	/**
	 * The horizontal facings run north, south, west, east here; the game orders them north, east,
	 * south, west.
	 */
	public static final class_2753 field_12481 = new class_2753("facing", List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034)); // HORIZONTAL_FACING
	public static final class_2754<class_2350.class_2351> field_12496 = class_2754.of("axis", class_2350.class_2351.class); // AXIS
	public static final class_2754<class_2771> field_12485 = class_2754.of("type", class_2771.class); // SLAB_TYPE
	public static final class_2754<class_2778> field_12503 = class_2754.of("shape", class_2778.class); // STAIR_SHAPE
	public static final class_2754<class_2760> field_12518 = class_2754.of("half", class_2760.class); // BLOCK_HALF
	public static final class_2746 field_12489 = new class_2746("north"); // NORTH
	public static final class_2746 field_12487 = new class_2746("east"); // EAST
	public static final class_2746 field_12540 = new class_2746("south"); // SOUTH
	public static final class_2746 field_12527 = new class_2746("west"); // WEST
	public static final class_2746 field_16561 = new class_2746("hanging"); // HANGING
}
