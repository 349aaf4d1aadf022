/*
 * Helpers the item tests share: they put a new stack of an item in one of the shared player's
 * hands and interact with it, set and read the player's steam and aetherial energy through
 * ModComponents, and read the key of the newest action-bar entry.
 */
package com.example.flywheels.item;

import com.example.flywheels.GameTest;
import com.example.flywheels.component.ModComponents;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_5250;

/** The few steps the item tests share. */
abstract class ItemTestSupport extends GameTest {
	void hold(class_1268 hand, class_1792 item) {
		player.setStackInHand(hand, new class_1799(item));
	}

	class_1269 use(class_1792 item) {
		hold(class_1268.field_5808, item);
		return player.interactItem(class_1268.field_5808);
	}

	void steam(float s) {
		ModComponents.STEAM.get(player).setSteam(s);
	}

	float steam() {
		return ModComponents.STEAM.get(player).getSteam();
	}

	void aether(float a) {
		ModComponents.CHRONO_AETHER.get(player).setAetherialEnergy(a);
	}

	float aether() {
		return ModComponents.CHRONO_AETHER.get(player).getAetherialEnergy();
	}

	String lastActionBarKey() {
		// Throws if no action-bar entry exists yet, and expects the newest entry to be a
		// class_5250.
		return ((class_5250) player.actionBar.get(player.actionBar.size() - 1)).getKey();
	}
}
