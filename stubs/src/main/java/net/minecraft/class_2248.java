// Stand-in for Minecraft 1.20.1's Block (class_2248): its state manager, default state and placement.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	public final class_2689<class_2248, class_2680> field_10647; // stateManager
	private final boolean stateSchema;
	private class_2680 defaultState;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
		method_9515(builder);
		stateSchema = builder.hasProperties();
		field_10647 = builder.build();
		method_9590(field_10647.method_11664());
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { } // appendProperties

	public boolean hasStateSchema() { return stateSchema; }

	public final class_2680 method_9564() { return defaultState; } // getDefaultState

	protected final void method_9590(class_2680 state) { defaultState = state; } // setDefaultState

	public class_2680 method_9605(class_1750 ctx) { return method_9564(); } // getPlacementState

	/** The block entity this block keeps at its position, if any. */
	public class_2586 createBlockEntity(class_2338 pos, class_2680 state) { return null; }

	public boolean isAir() { return settings.air; }

	public boolean isLiquid() { return settings.liquid; }

	public boolean isSolid() { return settings.solid; }

	/** Drops the stack as an item entity at the position. */
	public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) { // dropStack
		if (world.field_9236 || stack.method_7960()) return;
		world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
	}

	@Override
	public class_1792 method_8389() { return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.AIR); } // asItem

	@Override
	public String toString() {
		class_2960 id = class_7923.field_41175.getId(this);
		return id == null ? getClass().getSimpleName() : id.toString();
	}
}
