/*
 * Creates four status effects and registers each under the mod's namespace as the static fields
 * initialize, in field order. register() only logs, but calling it first loads the class and so
 * runs those registrations.
 */
package com.example.flywheels;

import com.example.flywheels.effect.CloggedValvesEffect;
import com.example.flywheels.effect.MagnetizedEffect;
import com.example.flywheels.effect.OverheatedEffect;
import com.example.flywheels.effect.TemporalWarpEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public class ModEffects {
    /**
     * OVERHEATED and TEMPORAL_WARP pass the same first constructor constant, MAGNETIZED passes a
     * different one, and CLOGGED_VALVES takes no arguments.
     */
    public static final class_1291 OVERHEATED = registerStatusEffect("overheated",
            new OverheatedEffect(class_4081.field_18272, 0xFF4500));

    public static final class_1291 MAGNETIZED = registerStatusEffect("magnetized",
            new MagnetizedEffect(class_4081.field_18273, 0x4682B4));

    public static final class_1291 TEMPORAL_WARP = registerStatusEffect("temporal_warp",
            new TemporalWarpEffect(class_4081.field_18272, 0xBA55D3));

    public static final class_1291 CLOGGED_VALVES = registerStatusEffect("clogged_valves",
            new CloggedValvesEffect());

    /**
     * Each id pairs MOD_ID with the given name, so OVERHEATED is stored as
     * flywheelsoffate:overheated.
     */
    private static class_1291 registerStatusEffect(String name, class_1291 statusEffect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(FlywheelsOfFate.MOD_ID, name),
                statusEffect);
    }

    public static void register() {
        FlywheelsOfFate.LOGGER.info("Registering Mod Effects for " + FlywheelsOfFate.MOD_ID);
    }
}
