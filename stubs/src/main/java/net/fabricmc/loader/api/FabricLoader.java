// Stand-in for Fabric Loader's FabricLoader: the integrated game is a client; config lives under the working directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public EnvType getEnvironmentType() {
		return EnvType.CLIENT;
	}

	/** The config folder: the system property "fabric.configDir", else ./config. */
	public Path getConfigDir() {
		return Paths.get(System.getProperty("fabric.configDir", "config"));
	}
}
