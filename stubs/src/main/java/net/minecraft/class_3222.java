// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (class_3222): the player on the server.
package net.minecraft;

import java.util.OptionalInt;

public class class_3222 extends class_1657 {
	public class_3222(class_3218 world) {
		super(world);
	}

	/** Opens the handler; then, as the open-screen packet does, this player's client makes a handler of the same type and opens its screen. */
	@Override
	public OptionalInt method_17355(class_3908 factory) { // openHandledScreen
		OptionalInt id = super.method_17355(factory);
		class_310 client = class_310.method_1551();
		if (id.isPresent() && currentScreenHandler.getType() != null && client != null && client.field_1724 != null
				&& client.field_1724.method_5667().equals(method_5667())) {
			class_3917<?> type = currentScreenHandler.getType();
			class_1661 inventory = client.field_1724.method_31548();
			client.execute(() -> class_3929.open(type.create(id.getAsInt(), inventory), inventory, factory.getDisplayName()));
		}
		return id;
	}
}
