// Stand-in for Minecraft 1.20.1's Direction (class_2350): the six faces with their unit vectors.
package net.minecraft;

public enum class_2350 {
	field_11033(0, -1, 0, 1), // DOWN
	field_11036(0, 1, 0, 0), // UP
	field_11043(0, 0, -1, 3), // NORTH
	field_11035(0, 0, 1, 2), // SOUTH
	field_11039(-1, 0, 0, 5), // WEST
	field_11034(1, 0, 0, 4); // EAST

	private final class_2382 vector;
	private final int opposite;

	class_2350(int x, int y, int z, int opposite) {
		this.vector = new class_2382(x, y, z);
		this.opposite = opposite;
	}

	public static class_2350 method_10143(int id) { return values()[Math.floorMod(id, 6)]; } // byId

	public int method_10146() { return ordinal(); } // getId

	public class_2350 method_10153() { return values()[opposite]; } // getOpposite

	public class_2382 method_10163() { return vector; } // getVector

	/** The horizontal direction a yaw faces (south at 0, west at 90). */
	public static class_2350 fromYaw(double yaw) {
		class_2350[] h = {field_11035, field_11039, field_11043, field_11034};
		return h[Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4)];
	}

	public enum class_2351 {
		field_11048, field_11052, field_11051; // X, Y, Z
	}
}
