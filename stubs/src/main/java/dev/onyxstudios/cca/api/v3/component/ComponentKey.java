// Stand-in for Cardinal Components' ComponentKey: the component that the registered factory made for an
// entity, created on first use; sync copies the server player's component to the client player's copy.
package dev.onyxstudios.cca.api.v3.component;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

public final class ComponentKey<C extends Component> {
	private final class_2960 id;
	private final Class<C> componentClass;
	private final Map<class_1297, C> components = new WeakHashMap<>();
	private Function<class_1657, ? extends C> playerFactory;

	ComponentKey(class_2960 id, Class<C> componentClass) {
		this.id = id;
		this.componentClass = componentClass;
	}

	public class_2960 getId() {
		return id;
	}

	/** Set by the entity component registry. */
	public void setPlayerFactory(Function<class_1657, ? extends C> factory) {
		this.playerFactory = factory;
	}

	public C get(Object provider) {
		C c = getNullable(provider);
		if (c == null) throw new IllegalStateException("No component " + id + " on " + provider);
		return c;
	}

	public C getNullable(Object provider) {
		if (!(provider instanceof class_1657 player) || playerFactory == null) return null;
		return components.computeIfAbsent(player, p -> playerFactory.apply(player));
	}

	public void sync(Object provider) {
		if (!(provider instanceof class_1657 player) || player.method_37908().field_9236) return;
		class_310 client = class_310.method_1551();
		class_746 clientPlayer = client == null ? null : client.field_1724;
		if (clientPlayer == null || !clientPlayer.method_5667().equals(player.method_5667())) return;
		class_2487 tag = new class_2487();
		get(player).writeToNbt(tag);
		get(clientPlayer).readFromNbt(tag);
	}
}
