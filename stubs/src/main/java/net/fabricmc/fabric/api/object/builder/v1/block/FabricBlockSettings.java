// Stand-in for Fabric API's FabricBlockSettings.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
	private FabricBlockSettings() {
	}

	private FabricBlockSettings(class_4970.class_2251 other) {
		super(other);
	}

	public static FabricBlockSettings create() {
		return new FabricBlockSettings();
	}

	public static FabricBlockSettings copyOf(class_4970 block) {
		return new FabricBlockSettings(block.getSettings());
	}

	/** Not a full solid cube: nothing stands on it. */
	public FabricBlockSettings noCollision() {
		solid = false;
		return this;
	}
}
