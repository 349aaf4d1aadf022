// Stand-in for Minecraft 1.20.1's ChunkGenerator (class_2794): the feature step of a chunk. Each placed
// feature that BiomeModifications added for the chunk's biome is read from its data files
// (data/<ns>/worldgen/placed_feature, then configured_feature), placed by its placement modifiers and
// generated with the world's random.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;

public final class class_2794 {
	private static final int TOP_Y = 320;

	/** Generates the features of a chunk that is all of one biome; gives how many of them placed something. */
	public static int generateFeatures(class_3218 world, BiomeSelectionContext biome, int chunkX, int chunkZ) {
		int generated = 0;
		world.startGenerating(chunkX, chunkZ);
		for (BiomeModifications.Addition a : BiomeModifications.ADDITIONS) {
			if (!a.selector().test(biome)) continue;
			JsonObject placed = read(a.placedFeature().value(), "placed_feature");
			JsonObject configured = read(new class_2960(placed.get("feature").getAsString()), "configured_feature");
			class_3031<?> feature = class_7923.field_41144.get(new class_2960(configured.get("type").getAsString()));
			if (feature == null) throw new IllegalStateException("Unknown feature " + configured.get("type"));
			class_2338 origin = new class_2338(chunkX * 16, world.method_31607(), chunkZ * 16);
			for (JsonElement m : placed.getAsJsonArray("placement")) {
				origin = place(world, origin, m.getAsJsonObject());
				if (origin == null) break;
			}
			if (origin != null && generate(feature, world, origin, configured.get("config"))) generated++;
		}
		return generated;
	}

	private static <FC> boolean generate(class_3031<FC> feature, class_3218 world, class_2338 origin, JsonElement config) {
		return feature.method_13151(new class_5821<>(world, origin, world.method_8409(), feature.getCodec().parse(config)));
	}

	/**
	 * A placement modifier as the game applies it: rarity_filter skips the chunk unless a 1-in-chance roll
	 * passes (null), in_square moves to a random spot in the chunk, heightmap to the first air above the
	 * column's highest block.
	 */
	private static class_2338 place(class_3218 world, class_2338 origin, JsonObject modifier) {
		class_5819 random = world.method_8409();
		switch (modifier.get("type").getAsString()) {
			case "minecraft:rarity_filter":
				return random.method_43057() < 1.0f / modifier.get("chance").getAsInt() ? origin : null;
			case "minecraft:in_square":
				return origin.method_10069(random.method_43048(16), 0, random.method_43048(16));
			case "minecraft:heightmap":
				int y = TOP_Y - 1;
				while (y >= world.method_31607() && world.method_8320(new class_2338(origin.method_10263(), y, origin.method_10260())).method_26215()) y--;
				return new class_2338(origin.method_10263(), y + 1, origin.method_10260());
			default:
				throw new IllegalStateException("Unsupported placement " + modifier.get("type"));
		}
	}

	private static JsonObject read(class_2960 id, String kind) {
		String path = "data/" + id.method_12836() + "/worldgen/" + kind + "/" + id.method_12832() + ".json";
		try (InputStream in = class_2794.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) throw new IllegalStateException("Missing " + path);
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
