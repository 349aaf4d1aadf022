// Stand-in for Minecraft 1.20.1's MutableText (class_5250): literal text, or a key resolved through the
// language files (assets/<namespace>/lang/en_us.json) with %s arguments; an unknown key reads as itself.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_5250 implements class_2561 {
	private static final Map<String, String> TRANSLATIONS = new HashMap<>();
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");
	private final String literal;
	private final String key;
	private final Object[] args;

	class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	/** Reads a namespace's en_us language file from the class path, if it has one. */
	public static void loadLanguage(String namespace) {
		try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
			if (in == null) return;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			json.entrySet().forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean hasTranslation(String key) { return TRANSLATIONS.containsKey(key); }

	public class_5250 method_27692(class_124 format) { return this; } // formatted: colours are not drawn here

	public String getKey() { return key; }

	public Object[] getArgs() { return args; }

	@Override
	public String getString() {
		if (literal != null) return literal;
		String pattern = TRANSLATIONS.getOrDefault(key, key);
		Matcher m = ARG.matcher(pattern);
		StringBuilder out = new StringBuilder();
		int next = 0;
		while (m.find()) {
			int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
			Object a = i < args.length ? args[i] : "";
			m.appendReplacement(out, Matcher.quoteReplacement(a instanceof class_2561 t ? t.getString() : String.valueOf(a)));
		}
		m.appendTail(out);
		return out.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
