package com.example.flywheels;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.standin.Entrypoints;
import net.fabricmc.loader.standin.MixinAgent;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void loaderRunsMainEntrypointThatRegistersTheMod() {
		assertTrue(MixinAgent.isActive());
		Entrypoints.run();
		assertNotNull(class_7923.field_41178.get(new class_2960("flywheelsoffate", "steam_blaster")));
		assertNotNull(class_7923.field_41175.get(new class_2960("flywheelsoffate", "chrono_altar")));
	}
}
