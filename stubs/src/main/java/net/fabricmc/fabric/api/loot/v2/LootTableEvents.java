// Stand-in for Fabric API's LootTableEvents: MODIFY fires as each loot table is built.
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;
import net.minecraft.class_52;

public final class LootTableEvents {
	public static final Event<Modify> MODIFY = Event.create(listeners -> (resources, loot, id, builder, source) -> {
		for (Modify l : listeners) l.modifyLootTable(resources, loot, id, builder, source);
	});

	public interface Modify {
		/** The resource and loot managers are not rebuilt here; they come in as plain objects. */
		void modifyLootTable(Object resourceManager, Object lootManager, class_2960 id, class_52.class_53 tableBuilder, LootTableSource source);
	}
}
