// Stand-in for Minecraft 1.20.1's Vec3i (class_2382): an integer vector.
package net.minecraft;

public class class_2382 {
	protected int x, y, z;

	public class_2382(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int method_10263() { return x; } // getX

	public int method_10264() { return y; } // getY

	public int method_10260() { return z; } // getZ

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2382 v && v.method_10263() == method_10263() && v.method_10264() == method_10264() && v.method_10260() == method_10260();
	}

	@Override
	public int hashCode() {
		return (method_10264() + method_10260() * 31) * 31 + method_10263();
	}

	/**
	 * This prints "[x, y, z]", unlike Minecraft's "Name{x=.., y=.., z=..}" form.
	 */
	@Override
	public String toString() {
		return "[" + method_10263() + ", " + method_10264() + ", " + method_10260() + "]";
	}
}
