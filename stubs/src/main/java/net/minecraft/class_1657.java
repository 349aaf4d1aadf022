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
	}

	public void sleep() { sleeping = true; }

	public boolean isSleeping() { return sleeping; }

	public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) { // wakeUp
		sleeping = false;
	}

	@Override
	public void method_6078(class_1282 source) { } // onDeath: players stay in the world
}
