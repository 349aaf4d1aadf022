// Stand-in for Trinkets' TrinketsApi: one trinket component per living entity.
package dev.emi.trinkets.api;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.class_1309;

public final class TrinketsApi {
	private static final Map<class_1309, TrinketComponent> COMPONENTS = new WeakHashMap<>();

	public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
		return Optional.of(COMPONENTS.computeIfAbsent(entity, TrinketComponent::new));
	}

	/** Ticks what the entity wears, as Trinkets does after each living entity's tick. */
	public static void tick(class_1309 entity) {
		TrinketComponent c = COMPONENTS.get(entity);
		if (c != null) c.tick();
	}
}
