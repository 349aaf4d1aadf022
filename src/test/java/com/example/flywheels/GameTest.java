package com.example.flywheels;

import com.example.flywheels.config.ModConfig;
import com.example.flywheels.item.ChronoKineticRegulatorItem;
import com.example.flywheels.util.TimeStopManager;

import net.fabricmc.loader.standin.IntegratedGame;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;

/** A fresh integrated game for each test, with the mod's static state put back to its start. */
public abstract class GameTest {
	protected IntegratedGame game;
	protected class_3218 world;
	protected class_3222 player;

	@BeforeEach
	void newGame() {
		TimeStopManager.stoppedTicks = 0;
		TimeStopManager.casterUuid = null;
		TimeStopManager.pendingOverheatUuid = null;
		ChronoKineticRegulatorItem.ACTIVE_DECOYS.clear();
		ModConfig.maxSteamPressure = 100;
		ModConfig.dodgeTeleportCooldownTicks = 100;
		game = new IntegratedGame();
		world = game.server.world;
		player = game.player;
	}

	/** A plain living entity, the size of a player, standing on the floor. */
	protected class_1309 mob(double x, double z) {
		class_1309 mob = new class_1309(null, world);
		mob.method_5814(x, 0, z);
		world.method_8649(mob);
		return mob;
	}
}
