// Stand-in for Cloth Config's ConfigBuilder: builds a screen of categories whose save stores every entry,
// then runs the saving runnable.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ConfigBuilder {
	private class_437 parent;
	private class_2561 title;
	private Runnable savingRunnable;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

	public static ConfigBuilder create() {
		return new ConfigBuilder();
	}

	public ConfigBuilder setParentScreen(class_437 parent) {
		this.parent = parent;
		return this;
	}

	public ConfigBuilder setTitle(class_2561 title) {
		this.title = title;
		return this;
	}

	public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
		this.savingRunnable = savingRunnable;
		return this;
	}

	public ConfigCategory getOrCreateCategory(class_2561 name) {
		return categories.computeIfAbsent(name.getString(), k -> new ConfigCategory(name));
	}

	public ConfigEntryBuilder entryBuilder() {
		return new ConfigEntryBuilder();
	}

	public ConfigScreen build() {
		return new ConfigScreen(title, parent, new ArrayList<>(categories.values()), savingRunnable);
	}

	/** The built screen: "Save" stores each valid entry and runs the saving runnable. */
	public static class ConfigScreen extends class_437 {
		public final class_437 parent;
		public final List<ConfigCategory> categories;
		private final Runnable savingRunnable;

		ConfigScreen(class_2561 title, class_437 parent, List<ConfigCategory> categories, Runnable savingRunnable) {
			super(title);
			this.parent = parent;
			this.categories = categories;
			this.savingRunnable = savingRunnable;
		}

		/** The title, then each category's entries: title and value. */
		@Override
		public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
			// Draws plain text only, with none of the tabs or editable entry widgets of Cloth
			// Config's screen.
			method_25420(context);
			context.method_51439(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF, true);
			int y = 40;
			for (ConfigCategory c : categories) {
				for (AbstractConfigListEntry<?> e : c.entries) {
					context.method_51439(field_22793, e.title, 20, y, 0xFFFFFF, false);
					context.method_51433(field_22793, String.valueOf(e.value), field_22789 - 80, y, e.isValid() ? 0xFFFFFF : 0xFF5555, false);
					y += 24;
				}
			}
		}

		public boolean saveAll() {
			for (ConfigCategory c : categories) {
				for (AbstractConfigListEntry<?> e : c.entries) {
					if (!e.isValid()) return false;
				}
			}
			for (ConfigCategory c : categories) c.entries.forEach(AbstractConfigListEntry::save);
			if (savingRunnable != null) savingRunnable.run();
			return true;
		}
	}
}
