// Stand-in for Minecraft 1.20.1's JsonEffectShaderProgram (class_280): the uniforms its program JSON declares.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class class_280 {
	public final String name;
	private final Map<String, class_284> uniforms = new LinkedHashMap<>();

	public class_280(String name, JsonObject json) {
		this.name = name;
		if (json.has("uniforms")) {
			for (JsonElement u : json.getAsJsonArray("uniforms")) {
				String n = u.getAsJsonObject().get("name").getAsString();
				// Declared "values" are ignored, so uniforms start at zero; Minecraft applies
				// them.
				uniforms.put(n, new class_284(n));
			}
		}
	}

	public class_284 method_1271(String name) { return uniforms.get(name); } // getUniformByName
}
