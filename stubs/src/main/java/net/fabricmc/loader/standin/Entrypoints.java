// Stand-in for Fabric Loader's entrypoint runner: the mod's language file, then its
// "cardinal-components-entity", "main" and "client" entrypoints, in that order, once.
package net.fabricmc.loader.standin;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_5250;

public final class Entrypoints {
	private static ModMetadata metadata;

	public static synchronized ModMetadata run() {
		if (metadata != null) return metadata;
		metadata = ModMetadata.read();
		class_5250.loadLanguage(metadata.id());
		EntityComponentFactoryRegistry registry = new EntityComponentFactoryRegistry();
		for (String c : metadata.entrypoints("cardinal-components-entity")) create(c, EntityComponentInitializer.class).registerEntityComponentFactories(registry);
		for (String c : metadata.entrypoints("main")) create(c, ModInitializer.class).onInitialize();
		for (String c : metadata.entrypoints("client")) create(c, ClientModInitializer.class).onInitializeClient();
		return metadata;
	}

	/** The "modmenu" entrypoint, made when the config screen is asked for. */
	public static ModMenuApi modMenu() {
		return create(run().entrypoints("modmenu").get(0), ModMenuApi.class);
	}

	private static <T> T create(String className, Class<T> type) {
		try {
			return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entrypoint " + className, e);
		}
	}
}
