// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (class_3222): the player on the server.
package net.minecraft;

import java.util.OptionalInt;

public class class_3222 extends class_1657 {
	public class_3222(class_3218 world) {
		super(world);
	}

	/** Opens the handler here; the client (as on the open-screen packet) makes its own and the registered screen. */
	@Override
	public OptionalInt method_17355(class_3908 factory) { // openHandledScreen
		OptionalInt id = super.method_17355(factory);
		class_310 client = class_310.method_1551();
		if (id.isEmpty() || currentScreenHandler.getType() == null || client == null || client.field_1724 == null
				|| !client.field_1724.method_5667().equals(method_5667())) return id;
		class_3917<?> type = currentScreenHandler.getType();
		class_2561 title = factory.getDisplayName();
		client.execute(() -> {
			class_746 p = client.field_1724;
			p.currentScreenHandler = type.create(id.getAsInt(), p.method_31548());
			class_3929.open(p.currentScreenHandler, p.method_31548(), title);
		});
		return id;
	}
}
