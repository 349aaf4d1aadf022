// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309): health from attributes, damage with a hurt
// timer and death, knockback, status effects, equipment, hands, item use and limb swing.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import dev.emi.trinkets.api.TrinketsApi;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
	private final Map<class_1320, Double> attributes = new HashMap<>();
	private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
	private float health;
	private boolean dead;
	private class_1309 attacker;
	private class_1799 activeItem = class_1799.field_8037;
	private class_1268 activeHand;
	private int itemUseTimeLeft;
	private float limbPos, limbSpeed, prevLimbSpeed;
	public float field_6220; // prevBodyYaw
	public int field_6235; // hurtTime
	public float field_6241; // headYaw
	public boolean field_6252; // handSwinging
	public float field_6259; // prevHeadYaw
	public float field_6283; // bodyYaw

	public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		class_5132.class_5133 defaults = type == null ? null : FabricDefaultAttributeRegistry.ATTRIBUTES.get(type);
		if (defaults != null) attributes.putAll(defaults.values());
		health = getMaxHealth();
	}

	// ── attributes and health ──

	public double method_26825(class_1320 attribute) { return attributes.getOrDefault(attribute, attribute.defaultValue()); } // getAttributeValue

	public void setBaseAttribute(class_1320 attribute, double value) { attributes.put(attribute, value); }

	public float getMaxHealth() { return (float) method_26825(class_5134.field_23716); }

	public float getHealth() { return health; }

	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

	public void method_6025(float amount) { if (health > 0) setHealth(health + amount); } // heal

	public boolean isDead() { return health <= 0; }

	@Override
	public boolean method_5805() { return super.method_5805() && health > 0; } // isAlive

	// ── damage ──

	/** Damage: refused while invulnerable or dead; the hurt timer lets only a larger hit through. */
	@Override
	public boolean method_5643(class_1282 source, float amount) { // damage
		if (method_5679(source) || method_37908().field_9236 || isDead()) return false;
		if (source.method_5529() instanceof class_1309 living) attacker = living;
		if (field_6008 > 10) {
			if (amount <= lastDamage) return false;
			method_6074(source, amount - lastDamage);
			lastDamage = amount;
		} else {
			lastDamage = amount;
			field_6008 = 20;
			method_6074(source, amount);
			field_6235 = 10;
		}
		if (isDead() && !dead) {
			dead = true;
			method_6078(source);
		}
		return true;
	}

	private float lastDamage;

	protected void method_6074(class_1282 source, float amount) { // applyDamage
		setHealth(health - amount);
	}

	public void method_6078(class_1282 source) { // onDeath
		method_31472();
	}

	@Override
	public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { // handleFallDamage
		int damage = (int) Math.ceil((fallDistance - 3.0f) * damageMultiplier);
		if (damage <= 0) return false;
		method_5643(source, damage);
		return true;
	}

	public class_1309 method_6065() { return attacker; } // getAttacker

	public void method_6005(double strength, double x, double z) { // takeKnockback
		strength *= 1.0 - method_26825(class_5134.field_23718);
		if (strength <= 0) return;
		class_243 v = method_18798();
		class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
		method_18800(v.field_1352 / 2 - push.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - push.field_1350);
	}

	// ── status effects ──

	public boolean method_6092(class_1293 effect) { // addStatusEffect
		class_1293 old = effects.get(effect.getEffectType());
		if (old != null && old.method_5578() > effect.method_5578()) return false;
		if (old != null && old.method_5578() == effect.method_5578() && old.method_5584() >= effect.method_5584()) return false;
		effects.put(effect.getEffectType(), effect);
		return true;
	}

	public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); } // hasStatusEffect

	public class_1293 method_6112(class_1291 effect) { return effects.get(effect); } // getStatusEffect

	public boolean method_6016(class_1291 effect) { return effects.remove(effect) != null; } // removeStatusEffect

	/** Each effect applies when its effect says so, then counts down and expires. */
	protected void tickStatusEffects() {
		for (class_1293 e : new ArrayList<>(effects.values())) {
			if (!e.update(this)) effects.remove(e.getEffectType(), e);
		}
	}

	// ── equipment and hands ──

	public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); } // getEquippedStack

	public void equipStack(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

	public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); } // getStackInHand

	public void setStackInHand(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

	public class_1799 method_6047() { return method_5998(class_1268.field_5808); } // getMainHandStack

	public class_1799 method_6079() { return method_5998(class_1268.field_5810); } // getOffHandStack

	public void method_6104(class_1268 hand) { field_6252 = true; } // swingHand

	public class_5819 method_6051() { return field_5974; } // getRandom

	public boolean method_6101() { return false; } // isClimbing

	public boolean method_6128() { return false; } // isFallFlying

	// ── item use ──

	public void method_6019(class_1268 hand) { // setCurrentHand
		class_1799 stack = method_5998(hand);
		if (stack.method_7960() || method_6115()) return;
		activeItem = stack;
		activeHand = hand;
		itemUseTimeLeft = stack.getMaxUseTime();
	}

	public boolean method_6115() { return !activeItem.method_7960(); } // isUsingItem

	public class_1799 method_6030() { return activeItem; } // getActiveItem

	public int method_6048() { return method_6115() ? activeItem.getMaxUseTime() - itemUseTimeLeft : 0; } // getItemUseTime

	/** Releases the held use: the item gets the ticks that were left, then the use is cleared. */
	public void method_6075() { // stopUsingItem
		if (method_6115()) activeItem.onStoppedUsing(method_37908(), this, itemUseTimeLeft);
		clearActiveItem();
	}

	private void clearActiveItem() {
		activeItem = class_1799.field_8037;
		activeHand = null;
		itemUseTimeLeft = 0;
	}

	/** The use-tick gets the ticks left; the use finishes at 0 only while that same use still runs. */
	private void tickActiveItem() {
		if (!method_6115()) return;
		if (method_5998(activeHand).method_7909() != activeItem.method_7909()) {
			clearActiveItem();
			return;
		}
		class_1799 stack = activeItem = method_5998(activeHand);
		stack.usageTick(method_37908(), this, itemUseTimeLeft);
		if (--itemUseTimeLeft == 0 && activeItem == stack) {
			class_1799 result = stack.finishUsing(method_37908(), this);
			if (result != stack) setStackInHand(activeHand, result);
			clearActiveItem();
		}
	}

	@Override
	protected void baseTick() {
		double x0 = method_23317(), z0 = method_23321();
		super.baseTick();
		if (field_6235 > 0) field_6235--;
		if (field_6008 > 0) field_6008--;
		if (!method_37908().field_9236) tickStatusEffects();
		tickActiveItem();
		tickMovement();
		TrinketsApi.tick(this);
		if (!method_24828() && !field_5960) method_18800(method_18798().field_1352 * 0.91, (method_18798().field_1351 - (hasNoGravity() ? 0 : 0.08)) * 0.98, method_18798().field_1350 * 0.91);
		else method_18800(method_18798().field_1352 * 0.6, method_18798().field_1351, method_18798().field_1350 * 0.6);
		updateLimbs(method_23317() - x0, method_23321() - z0);
	}

	/** The game's limb swing: moved each tick by the horizontal distance gone (x4, capped at 1, eased by 0.4). */
	private void updateLimbs(double dx, double dz) {
		prevLimbSpeed = limbSpeed;
		limbSpeed += (Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0f, 1.0f) - limbSpeed) * 0.4f;
		limbPos += limbSpeed;
	}

	public float getLimbPos(float tickDelta) { return limbPos - limbSpeed * (1.0f - tickDelta); }

	public float getLimbSpeed(float tickDelta) { return Math.min(prevLimbSpeed + (limbSpeed - prevLimbSpeed) * tickDelta, 1.0f); }

	/** What the game's equipment and effect packets tell the client's copy: the stacks that changed, and the effects. */
	public void copyEquipmentAndEffects(class_1309 from) {
		for (class_1268 hand : class_1268.values()) {
			if (changed(method_5998(hand), from.method_5998(hand))) setStackInHand(hand, from.method_5998(hand).method_7972());
		}
		for (class_1304 slot : class_1304.values()) {
			if (changed(method_6118(slot), from.method_6118(slot))) equipStack(slot, from.method_6118(slot).method_7972());
		}
		effects.clear();
		effects.putAll(from.effects);
	}

	private static boolean changed(class_1799 a, class_1799 b) {
		return a.method_7947() != b.method_7947() || !class_1799.canCombine(a, b);
	}

	/** AI and movement input of the entity kind. */
	protected void tickMovement() {
	}
}
