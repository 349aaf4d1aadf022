// Stand-in for Cardinal Components' ComponentRegistryV3: one key per id.
package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2960;

public final class ComponentRegistryV3 {
	public static final ComponentRegistryV3 INSTANCE = new ComponentRegistryV3();
	private final Map<class_2960, ComponentKey<?>> keys = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
		// An id already present returns its existing key whatever class is passed; Cardinal
		// Components throws when the classes differ.
		return (ComponentKey<C>) keys.computeIfAbsent(id, k -> new ComponentKey<>(k, componentClass));
	}

	public Stream<ComponentKey<?>> stream() {
		return keys.values().stream();
	}
}
