// Stand-in for Minecraft 1.20.1's TrackedDataHandlerRegistry (class_2943).
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

public class class_2943 {
	/**
	 * These handlers hold only a name; the game's also write and read values.
	 */
	public static final class_2941<Optional<UUID>> field_13313 = new class_2941<>("optional_uuid"); // OPTIONAL_UUID
	public static final class_2941<Float> field_13320 = new class_2941<>("float"); // FLOAT
	public static final class_2941<Boolean> field_13323 = new class_2941<>("boolean"); // BOOLEAN
	public static final class_2941<Integer> field_13327 = new class_2941<>("integer"); // INTEGER
}
