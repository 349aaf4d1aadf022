// Stand-in for Minecraft 1.20.1's LootTable (class_52): its pools roll, then its functions change each stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

public class class_52 {
	private final List<class_55> pools;
	private final List<class_117> functions;

	private class_52(List<class_55> pools, List<class_117> functions) {
		this.pools = pools;
		this.functions = functions;
	}

	public List<class_55> getPools() { return pools; }

	public List<class_1799> generateLoot(class_47 context) {
		List<class_1799> out = new ArrayList<>();
		for (class_55 pool : pools) pool.addGeneratedLoot(out::add, context);
		for (class_117 f : functions) out.replaceAll(s -> f.apply(s, context));
		return out;
	}

	/** Builds the table with the given id as the loot manager loads it, letting LootTableEvents.MODIFY change it. */
	public static class_52 load(class_2960 id, class_52.class_53 builder) {
		LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, id, builder, LootTableSource.VANILLA);
		return builder.build();
	}

	public static class class_53 {
		private final List<class_55> pools = new ArrayList<>();
		private final List<class_117> functions = new ArrayList<>();

		public class_53 method_336(class_55.class_56 pool) { pools.add(pool.build()); return this; } // pool

		public class_53 method_335(class_120.class_121<?> function) { functions.add(function.build()); return this; } // apply

		public class_52 build() { return new class_52(pools, functions); }
	}
}
