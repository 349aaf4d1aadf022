// Stand-in for Minecraft 1.20.1's RotationAxis (class_7833).
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Unlike Minecraft's interface, this stub has no negative axes.
 */
@FunctionalInterface
public interface class_7833 {
	class_7833 field_40714 = rad -> new Quaternionf().rotationX(rad); // POSITIVE_X
	class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad); // POSITIVE_Y
	class_7833 field_40718 = rad -> new Quaternionf().rotationZ(rad); // POSITIVE_Z

	Quaternionf rotation(float rad);

	default Quaternionf rotationDegrees(float deg) { return rotation((float) Math.toRadians(deg)); }
}
