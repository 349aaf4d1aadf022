package com.example.flywheels.item;

import com.example.flywheels.component.ModComponents;
import com.example.flywheels.config.ModConfig;
import com.example.flywheels.util.TimeStopManager;

import net.fabricmc.loader.standin.IntegratedGame;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

import org.junit.jupiter.api.BeforeEach;

/** A fresh game with one player, and the few steps the item tests share. */
abstract class ItemTestSupport {
	IntegratedGame game;
	class_3218 world;
	class_3222 player;

	@BeforeEach
	void newGame() {
		game = new IntegratedGame();
		world = game.server.world;
		player = game.player;
		TimeStopManager.stoppedTicks = 0;
		TimeStopManager.pendingOverheatUuid = null;
		ChronoKineticRegulatorItem.ACTIVE_DECOYS.clear();
		ModConfig.maxSteamPressure = 100;
		ModConfig.dodgeTeleportCooldownTicks = 100;
	}

	/** A plain living entity standing on the floor. */
	class_1309 mob(double x, double z) {
		class_1309 mob = new class_1309(null, world);
		mob.method_5814(x, 0, z);
		world.method_8649(mob);
		return mob;
	}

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
		return ((class_5250) player.actionBar.get(player.actionBar.size() - 1)).getKey();
	}
}
