// Stand-in for Minecraft 1.20.1's GameRenderer (class_757): loads a post effect's passes from its JSON in the
// resources and renders each pass every frame.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_757 {
	private List<class_283> postProcessor;

	public List<class_283> getPostProcessor() { return postProcessor; }

	private void method_3168(class_2960 id) { // loadPostProcessor
		JsonObject chain = read(id);
		List<class_283> passes = new ArrayList<>();
		for (JsonElement p : chain.getAsJsonArray("passes")) {
			String program = p.getAsJsonObject().get("name").getAsString();
			// as in the game, a program is looked up in the minecraft namespace, where a ':' is not allowed
			if (program.contains(":")) throw new IllegalArgumentException("Invalid program location minecraft:shaders/program/" + program + ".json");
			class_2960 file = new class_2960("minecraft", "shaders/program/" + program + ".json");
			// a program not shipped on the class path is a vanilla one (blit): it declares no uniforms of the mod's
			JsonObject json = class_757.class.getClassLoader().getResource("assets/minecraft/" + file.method_12832()) == null ? new JsonObject() : read(file);
			passes.add(new class_283(new class_280(program, json)));
		}
		postProcessor = passes;
	}

	private void method_3207() { postProcessor = null; } // disablePostProcessor

	public void render(float tickDelta) {
		if (postProcessor != null) postProcessor.forEach(p -> p.method_1293(tickDelta));
	}

	private static JsonObject read(class_2960 id) {
		String path = "assets/" + id.method_12836() + "/" + id.method_12832();
		try (InputStream in = class_757.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) throw new IllegalStateException("Missing resource " + path);
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
