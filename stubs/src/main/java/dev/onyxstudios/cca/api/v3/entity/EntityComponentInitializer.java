// Stand-in for Cardinal Components' EntityComponentInitializer: the "cardinal-components-entity" entrypoint.
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
	void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
