// Stand-in for Fabric Loader's mod metadata: what fabric.mod.json on the class path declares.
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public record ModMetadata(String id, JsonObject entrypoints, List<String> mixins) {
	public static ModMetadata read() {
		try (InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream("fabric.mod.json")) {
			if (in == null) throw new IllegalStateException("No fabric.mod.json on the class path");
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			List<String> mixins = new ArrayList<>();
			if (json.has("mixins")) {
				// An object entry's "environment" is never read here, so each listed config is
				// added whatever the side, while Fabric Loader skips configs meant for the other
				// side.
				for (JsonElement e : json.getAsJsonArray("mixins")) mixins.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
			}
			JsonObject entrypoints = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
			return new ModMetadata(json.get("id").getAsString(), entrypoints, mixins);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The class names listed for an entrypoint. */
	public List<String> entrypoints(String name) {
		List<String> out = new ArrayList<>();
		if (entrypoints.has(name)) {
			for (JsonElement e : entrypoints.getAsJsonArray(name)) out.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
		}
		return out;
	}
}
