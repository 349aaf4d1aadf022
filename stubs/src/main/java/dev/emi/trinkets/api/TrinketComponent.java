// Stand-in for Trinkets' TrinketComponent: the trinket slots a living entity has, as the mods' trinkets data
// gives them to its kind (data/trinkets/entities, data/trinkets/slots), and the stacks worn in them.
package dev.emi.trinkets.api;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.standin.ModMetadata;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3545;
import net.minecraft.class_746;
import net.minecraft.class_7923;

public class TrinketComponent {
	private static Map<String, List<SlotType>> slotsByEntity;
	private final class_1309 entity;
	private final List<TrinketInventory> inventories = new ArrayList<>();

	public TrinketComponent(class_1309 entity) {
		this.entity = entity;
		String kind = entity instanceof class_1657 ? "player" : String.valueOf(class_7923.field_41177.getId(entity.getType()));
		for (SlotType type : slots().getOrDefault(kind, List.of())) inventories.add(new TrinketInventory(type));
	}

	public boolean isEquipped(class_1792 item) {
		for (class_3545<SlotReference, class_1799> pair : getAllEquipped()) {
			if (pair.method_15441().method_7909() == item) return true;
		}
		return false;
	}

	public List<class_3545<SlotReference, class_1799>> getAllEquipped() {
		List<class_3545<SlotReference, class_1799>> out = new ArrayList<>();
		for (TrinketInventory inv : inventories) {
			for (int i = 0; i < inv.size(); i++) {
				if (!inv.getStack(i).method_7960()) out.add(new class_3545<>(new SlotReference(inv, i), inv.getStack(i)));
			}
		}
		return out;
	}

	/** Puts the stack into the first free slot whose tag takes its item; the stack is used up. */
	public boolean equip(class_1799 stack) {
		for (TrinketInventory inv : inventories) {
			for (int i = 0; i < inv.size(); i++) {
				if (inv.getStack(i).method_7960() && inv.getSlotType().accepts(stack.method_7909())) {
					inv.setStack(i, stack.method_7972());
					syncToClient(inventories.indexOf(inv), i);
					stack.setCount(0);
					return true;
				}
			}
		}
		return false;
	}

	/** What a player wears on the server is copied to the client's copy of that player. */
	private void syncToClient(int inv, int i) {
		class_746 copy = class_310.method_1551() == null ? null : class_310.method_1551().field_1724;
		if (entity.method_37908().field_9236 || copy == null || !copy.method_5667().equals(entity.method_5667())) return;
		TrinketsApi.getTrinketComponent(copy).get().inventories.get(inv).setStack(i, inventories.get(inv).getStack(i).method_7972());
	}

	/** Each worn trinket's tick. */
	public void tick() {
		for (class_3545<SlotReference, class_1799> pair : getAllEquipped()) {
			if (pair.method_15441().method_7909() instanceof Trinket t) t.tick(pair.method_15441(), pair.method_15442(), entity);
		}
	}

	/** The slots per entity kind: the mod's entities file names them, each slot's file its amount, its tag its items. */
	private static synchronized Map<String, List<SlotType>> slots() {
		if (slotsByEntity != null) return slotsByEntity;
		slotsByEntity = new HashMap<>();
		JsonObject file = json("entities/" + ModMetadata.read().id());
		if (file == null) return slotsByEntity;
		for (JsonElement slot : file.getAsJsonArray("slots")) {
			String[] groupName = slot.getAsString().split("/");
			JsonObject def = json("slots/" + slot.getAsString());
			if (def == null) continue;
			Set<String> items = new HashSet<>();
			JsonObject tag = json("tags/items/" + slot.getAsString());
			if (tag != null) tag.getAsJsonArray("values").forEach(v -> items.add(v.getAsString()));
			SlotType type = new SlotType(groupName[0], groupName[1], def.has("amount") ? def.get("amount").getAsInt() : 1, items);
			for (JsonElement kind : file.getAsJsonArray("entities")) slotsByEntity.computeIfAbsent(kind.getAsString(), k -> new ArrayList<>()).add(type);
		}
		return slotsByEntity;
	}

	private static JsonObject json(String path) {
		try (InputStream in = TrinketComponent.class.getClassLoader().getResourceAsStream("data/trinkets/" + path + ".json")) {
			return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
