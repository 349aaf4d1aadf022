// Stand-in for Minecraft 1.20.1's BookScreen (class_3872): shows a written book, its first page open.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_3872 extends class_437 {
	private final class_3933 contents;

	public class_3872(class_3933 contents) {
		super(class_2561.method_43471("book.title"));
		this.contents = contents;
	}

	public class_3933 getContents() { return contents; }

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
		if (!contents.pages().isEmpty()) context.method_51433(field_22793, contents.pages().get(0), 36, 32, 0, false);
	}

	/** A written book's pages, read from its "pages" list; a JSON text page is read as its text. */
	public record class_3933(List<String> pages) {
		public class_3933(class_1799 book) {
			this(read(book));
		}

		private static List<String> read(class_1799 book) {
			List<String> pages = new ArrayList<>();
			if (book.method_7985()) {
				for (class_2520 e : book.method_7969().method_10554("pages", 8)) {
					if (e instanceof class_2519 s) pages.add(text(s.value()));
				}
			}
			return pages;
		}

		private static String text(String page) {
			if (!page.startsWith("{")) return page;
			JsonObject json = JsonParser.parseString(page).getAsJsonObject();
			if (json.has("translate")) return class_2561.method_43471(json.get("translate").getAsString()).getString();
			return json.has("text") ? json.get("text").getAsString() : page;
		}
	}
}
