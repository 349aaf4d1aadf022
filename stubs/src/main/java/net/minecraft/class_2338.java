// Stand-in for Minecraft 1.20.1's BlockPos (class_2338): an immutable block position.
package net.minecraft;

public class class_2338 extends class_2382 {
	public static final class_2338 ORIGIN = new class_2338(0, 0, 0);

	public class_2338(int x, int y, int z) {
		super(x, y, z);
	}

	public static class_2338 ofFloored(double x, double y, double z) {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); } // add

	public class_2338 method_10093(class_2350 d) { // offset
		class_2382 v = d.method_10163();
		return method_10069(v.method_10263(), v.method_10264(), v.method_10260());
	}

	public class_2338 method_10074() { return method_10093(class_2350.field_11033); } // down

	public class_2338 method_10084() { return method_10093(class_2350.field_11036); } // up

	public class_2338 method_10095() { return method_10093(class_2350.field_11043); } // north

	public class_2338 method_10072() { return method_10093(class_2350.field_11035); } // south

	public class_2338 method_10067() { return method_10093(class_2350.field_11039); } // west

	public class_2338 method_10078() { return method_10093(class_2350.field_11034); } // east

	/**
	 * This always builds a new position, where Minecraft returns the same object when the position
	 * is already immutable.
	 */
	public class_2338 method_10062() { return new class_2338(x, y, z); } // toImmutable

	public class_2338.class_2339 method_25503() { return new class_2339(x, y, z); } // mutableCopy

	public static class class_2339 extends class_2338 {
		public class_2339(int x, int y, int z) {
			super(x, y, z);
		}

		public class_2338.class_2339 method_10098(class_2350 d) { // move
			class_2382 v = d.method_10163();
			x += v.method_10263();
			y += v.method_10264();
			z += v.method_10260();
			return this;
		}
	}
}
