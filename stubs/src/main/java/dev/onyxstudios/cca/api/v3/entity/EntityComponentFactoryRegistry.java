// Stand-in for Cardinal Components' EntityComponentFactoryRegistry: hands each player factory to its key.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import net.minecraft.class_1657;

public class EntityComponentFactoryRegistry {
	public <C extends Component> void registerForPlayers(ComponentKey<? super C> key, PlayerComponentFactory<C> factory, RespawnCopyStrategy strategy) {
		@SuppressWarnings("unchecked")
		ComponentKey<Component> k = (ComponentKey<Component>) key;
		// Ignores strategy; Cardinal Components applies it on player respawn.
		k.setPlayerFactory(factory::createForPlayer);
	}

	public interface PlayerComponentFactory<C extends Component> {
		C createForPlayer(class_1657 player);
	}
}
