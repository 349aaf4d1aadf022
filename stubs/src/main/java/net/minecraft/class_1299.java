// Stand-in for Minecraft 1.20.1's EntityType (class_1299): the factory, spawn group and size of an entity kind.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1680> field_6068 = register("snowball", new class_1299<>(class_1680::new, class_1311.field_17715, class_4048.method_18385(0.25f, 0.25f))); // SNOWBALL
	public static final class_1299<class_1538> field_6112 = register("lightning_bolt", new class_1299<>(class_1538::new, class_1311.field_17715, class_4048.method_18385(0, 0))); // LIGHTNING_BOLT

	private final class_4049<T> factory;
	private final class_1311 spawnGroup;
	private final class_4048 dimensions;

	public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
		this.factory = factory;
		this.spawnGroup = spawnGroup;
		this.dimensions = dimensions;
	}

	private static <T extends class_1297> class_1299<T> register(String name, class_1299<T> type) {
		return class_2378.method_10230(class_7923.field_41177, new class_2960(name), type);
	}

	public T method_5883(class_1937 world) { return factory.create(this, world); } // create

	public class_4048 getDimensions() { return dimensions; }

	/** The type comes in raw so that a mod entity's constructor taking a wider type fits. */
	@SuppressWarnings("rawtypes")
	public interface class_4049<T extends class_1297> {
		T create(class_1299 type, class_1937 world);
	}
}
