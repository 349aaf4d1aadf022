package com.example.flywheels;

import com.example.flywheels.command.ModCommands;
import com.example.flywheels.config.ModConfig;
import com.example.flywheels.item.ChronoKineticRegulatorItem;
import com.example.flywheels.item.KineticDirkItem;
import com.example.flywheels.loot.ModLoot;
import com.example.flywheels.network.ModNetworking;
import com.example.flywheels.screen.BoilerScreenHandler;
import com.example.flywheels.util.ModEffectProfiles;
import com.example.flywheels.util.TimeStopManager;
import com.example.flywheels.world.ModWorldGen;

import net.combatroll.api.event.ServerSideRollEvents;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlywheelsOfFate implements ModInitializer {
	public static final String MOD_ID = "flywheelsoffate";
	
	// This logger is used to write text to the console and the log file.
	// It can be used to log text with different severity levels, like
	// LOGGER.info("This is an info message!");
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_3917<BoilerScreenHandler> BOILER_SCREEN_HANDLER;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Flywheels of Fate - Steampunk RPG Systems!");

		// Load external configuration
		ModConfig.load();

		// Register Boiler Screen Handler
		BOILER_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, 
			new class_2960(MOD_ID, "boiler"),
			new class_3917<>(BoilerScreenHandler::new, class_7701.field_40182));

		// Register core components
		ModItems.register();
		ModBlocks.registerModBlocks();
		ModSounds.register();
		ModItemGroup.register();
		ModEffects.register();
		ModNetworking.registerServerReceivers();
		ModEntities.register();
		ModParticles.register();

		// Register world and battle systems
		ModLoot.register();
		ModWorldGen.register();
		ModEffectProfiles.register();

		// Register commands
		CommandRegistrationCallback.EVENT.register(ModCommands::register);
		
		// Register combat actions with roll/dodge trigger
		ServerSideRollEvents.PLAYER_START_ROLLING.register((player, direction) -> {
			KineticDirkItem.onDodge(player);
			ChronoKineticRegulatorItem.onDodge(player);
		});

		// Decoy and TimeStop tick update
		ServerTickEvents.END_WORLD_TICK.register(world -> {
			ChronoKineticRegulatorItem.tickDecoys(world);
			TimeStopManager.tick(world);
		});
	}
}
