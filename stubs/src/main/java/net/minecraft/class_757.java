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
			class_2960 program = new class_2960(p.getAsJsonObject().get("name").getAsString());
			// vanilla programs (blit) are not shipped here: they declare no uniforms of the mod's
			JsonObject json = program.method_12836().equals("minecraft") ? new JsonObject() : read(new class_2960(program.method_12836(), "shaders/program/" + program.method_12832() + ".json"));
			passes.add(new class_283(new class_280(program.toString(), json)));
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
