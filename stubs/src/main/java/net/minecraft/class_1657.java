// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): inventory, abilities, item cooldowns, the
// messages it received, sleeping, and the hand it holds its selected stack in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public class class_1657 extends class_1309 {
	public static final class_1299<class_1657> TYPE = new class_1299<>((t, w) -> null, class_1311.field_17715, class_4048.method_18385(0.6f, 1.8f));
	private final class_1661 inventory = new class_1661(this);
	private final class_1656 abilities = new class_1656();
	private final class_1796 cooldowns = new class_1796();
	public final List<class_2561> messages = new ArrayList<>();
	public final List<class_2561> actionBar = new ArrayList<>();
	public class_1703 currentScreenHandler;
	private boolean sleeping;

	public class_1657(class_1937 world) {
		super(TYPE, world);
		setBaseAttribute(class_5134.field_23721, 1.0);
		setBaseAttribute(class_5134.field_23719, 0.1);
		setHealth(getMaxHealth());
	}

	public class_1661 method_31548() { return inventory; } // getInventory

	public class_1656 method_31549() { return abilities; } // getAbilities

	public class_1796 method_7357() { return cooldowns; } // getItemCooldownManager

	/** A message to this player: into chat, or onto the action bar. */
	public void method_7353(class_2561 message, boolean overlay) { (overlay ? actionBar : messages).add(message); } // sendMessage

	/** Attack damage counts the held weapon's damage on top of the player's own. */
	@Override
	public double method_26825(class_1320 attribute) { // getAttributeValue
		double v = super.method_26825(attribute);
		if (attribute == class_5134.field_23721 && method_6047().method_7909() instanceof class_1829 weapon) v += weapon.getAttackDamage();
		return v;
	}

	public OptionalInt method_17355(class_3908 factory) { // openHandledScreen
		if (factory == null) return OptionalInt.empty();
		currentScreenHandler = factory.createMenu(0, inventory, this);
		return currentScreenHandler == null ? OptionalInt.empty() : OptionalInt.of(0);
	}

	@Override
	protected void method_6074(class_1282 source, float amount) { // applyDamage
		super.method_6074(source, amount);
	}

	@Override
	public void method_5773() { // tick
		super.method_5773();
		cooldowns.update();
		updateItems();
	}

	/** Each stack the player carries gets its inventoryTick: the inventory, the armour, then the hands. */
	private void updateItems() {
		class_1937 world = method_37908();
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 s = inventory.method_5438(i);
			if (!s.method_7960()) s.method_7909().method_7888(s, world, this, i, false);
		}
		for (class_1304 slot : class_1304.values()) {
			class_1799 s = method_6118(slot);
			if (!s.method_7960()) s.method_7909().method_7888(s, world, this, 36 + slot.ordinal(), false);
		}
		class_1799 main = method_6047(), off = method_6079();
		if (!main.method_7960()) main.method_7909().method_7888(main, world, this, 0, true);
		if (!off.method_7960()) off.method_7909().method_7888(off, world, this, 40, false);
	}

	public void sleep() { sleeping = true; }

	public boolean isSleeping() { return sleeping; }

	public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) { // wakeUp
		sleeping = false;
	}

	@Override
	public void method_6078(class_1282 source) { } // onDeath: players stay in the world

	// ── what the player does, as the game's interaction manager drives it ──

	/** Uses the held stack (right click in the air): the item's use, whose stack replaces the held one. */
	public class_1269 interactItem(class_1268 hand) {
		class_1799 stack = method_5998(hand);
		if (stack.method_7960() || cooldowns.method_7904(stack.method_7909())) return class_1269.field_5811;
		class_1271<class_1799> result = stack.method_7909().method_7836(method_37908(), this, hand);
		if (result.value() != stack) setStackInHand(hand, result.value());
		return result.result();
	}

	/** Uses the hand on a block face: the block's use first (unless sneaking with an item), then the item's. */
	public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
		class_1799 stack = method_5998(hand);
		if (!method_5715() || stack.method_7960()) {
			class_2680 state = method_37908().method_8320(hit.method_17777());
			class_1269 r = state.method_26204().method_9534(state, method_37908(), hit.method_17777(), this, hand, hit);
			if (r.isAccepted()) return r;
		}
		if (stack.method_7960() || cooldowns.method_7904(stack.method_7909())) return class_1269.field_5811;
		return stack.method_7909().method_7884(new class_1838(this, hand, hit));
	}

	/** Uses the hand on an entity. */
	public class_1269 interactEntity(class_1297 entity, class_1268 hand) {
		return entity instanceof class_1308 mob ? mob.interact(this, hand) : class_1269.field_5811;
	}

	/** A melee hit with the main hand: attack damage, then the weapon's postHit. */
	public boolean attack(class_1297 target) {
		method_6104(class_1268.field_5808);
		boolean hit = target.method_5643(method_48923().method_48802(this), (float) method_26825(class_5134.field_23721));
		class_1799 stack = method_6047();
		if (hit && target instanceof class_1309 living && !stack.method_7960()) stack.method_7909().method_7873(stack, living, this);
		return hit;
	}

	/** Breaks a block: the held item's postMine, then the block turns to air. */
	public void breakBlock(class_2338 pos) {
		class_2680 state = method_37908().method_8320(pos);
		class_1799 stack = method_6047();
		if (!stack.method_7960()) stack.method_7909().method_7879(stack, method_37908(), state, pos, this);
		method_37908().method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}
}
