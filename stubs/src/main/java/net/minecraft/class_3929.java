// Stand-in for Minecraft 1.20.1's HandledScreens (class_3929): the screen made for each handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
	private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

	public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3929.class_3930<M, U> provider) { // register
		PROVIDERS.put(type, provider);
	}

	/** Opens the registered screen for the handler on the client. */
	@SuppressWarnings("unchecked")
	public static <M extends class_1703> void open(M handler, class_1661 inventory, class_2561 title) {
		class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(handler.getType());
		class_310 client = class_310.method_1551();
		if (provider != null && client != null) client.method_1507(provider.create(handler, inventory, title));
	}

	public interface class_3930<T extends class_1703, U extends class_437> {
		U create(T handler, class_1661 inventory, class_2561 title);
	}
}
