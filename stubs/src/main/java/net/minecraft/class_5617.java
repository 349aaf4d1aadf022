// Stand-in for Minecraft 1.20.1's EntityRendererFactory (class_5617).
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T> create(class_5617.class_5618 context);

	/** What a renderer is made with: model parts built from the registered layers. */
	class class_5618 {
		public class_630 method_32167(class_5601 layer) { // getPart
			EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.PROVIDERS.get(layer);
			if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
			return provider.createModelData().createModel();
		}
	}
}
