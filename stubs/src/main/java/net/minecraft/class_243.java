// Stand-in for Minecraft 1.20.1's Vec3d (class_243): an immutable double vector.
package net.minecraft;

public class class_243 {
	public static final class_243 field_1353 = new class_243(0, 0, 0); // ZERO
	public final double field_1352; // x
	public final double field_1351; // y
	public final double field_1350; // z

	public class_243(double x, double y, double z) {
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public static class_243 method_24954(class_2382 v) { return new class_243(v.method_10263(), v.method_10264(), v.method_10260()); } // of

	public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); } // add

	public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); } // add

	public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); } // subtract

	public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); } // multiply

	public double method_1022(class_243 v) { return method_1020(v).method_1033(); } // distanceTo

	public double method_1026(class_243 v) { return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350; } // dotProduct

	public class_243 method_1029() { // normalize
		double l = method_1033();
		return l < 1.0E-4 ? field_1353 : method_1021(1 / l);
	}

	public double method_1033() { return Math.sqrt(method_1026(this)); } // length

	public double method_37267() { return Math.sqrt(field_1352 * field_1352 + field_1350 * field_1350); } // horizontalLength

	/**
	 * This compares with ==, so 0.0 equals -0.0 and NaN never equals itself; Minecraft compares
	 * with Double.compare, which gives the opposite in both cases.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350);
	}

	@Override
	public String toString() {
		return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
	}
}
