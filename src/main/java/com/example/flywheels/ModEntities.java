/*
 * Builds and registers nine entity types in static field initializers, then register() attaches
 * default attribute sets to four of them. The fields run when the class is first touched, and
 * ModItems' spawn-egg fields read COPPER_DRONE, STEAM_STOKER and CAST_IRON_CENTURION. onInitialize
 * calls ModItems.register() before this class's register(), so all nine types are already
 * registered by the time register() runs, and register() only adds attributes.
 */
package com.example.flywheels;

import com.example.flywheels.entity.CastIronCenturionEntity;
import com.example.flywheels.entity.CopperDroneEntity;
import com.example.flywheels.entity.CrudeSludgeBombEntity;
import com.example.flywheels.entity.OilSludgeEntity;
import com.example.flywheels.entity.PneumaticPinEntity;
import com.example.flywheels.entity.SludgePuddleEntity;
import com.example.flywheels.entity.SteamGrenadeEntity;
import com.example.flywheels.entity.SteamSentryEntity;
import com.example.flywheels.entity.SteamStokerEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {

    /**
     * Each builder takes a spawn group constant and the entity constructor;
     * class_4048.method_18385 takes width then height, as the 3-block-wide comment on the puddle's
     * first argument shows.
     */
    public static final class_1299<CopperDroneEntity> COPPER_DRONE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(FlywheelsOfFate.MOD_ID, "copper_drone"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, CopperDroneEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 0.8f)) // small clanker
                    .build()
    );

    public static final class_1299<SteamStokerEntity> STEAM_STOKER = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(FlywheelsOfFate.MOD_ID, "steam_stoker"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, SteamStokerEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.8f)) // humanoid sized clanker
                    .build()
    );

    /**
     * At 1.2 by 2.7 this is the largest of the types built with class_1311.field_6302, against 0.8
     * by 0.8 for the drone and 0.6 by 1.8 for the stoker.
     */
    public static final class_1299<CastIronCenturionEntity> CAST_IRON_CENTURION = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(FlywheelsOfFate.MOD_ID, "cast_iron_centurion"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, CastIronCenturionEntity::new)
                    .dimensions(class_4048.method_18385(1.2f, 2.7f)) // Chonky clanker
                    .build()
    );

    /**
     * The small projectile types add trackRangeBlocks(4) and trackedUpdateRate(10): the Fabric
     * builder sets the tracking range to 4 blocks and the update interval to 10 ticks.
     * STEAM_SENTRY, which has no such calls, keeps the builder's defaults.
     */
    public static final class_1299<OilSludgeEntity> OIL_SLUDGE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(FlywheelsOfFate.MOD_ID, "oil_sludge"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, OilSludgeEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f)) // small projectile
                    .trackRangeBlocks(4).trackedUpdateRate(10)
                    .build()
    );

    /**
     * STEAM_SENTRY uses the same spawn group constant as the projectiles, yet unlike them it
     * receives default attributes in register().
     */
    public static final class_1299<SteamSentryEntity> STEAM_SENTRY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(FlywheelsOfFate.MOD_ID, "steam_sentry"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, SteamSentryEntity::new)
                    .dimensions(class_4048.method_18385(0.9f, 1.3f)) // steam piston sentry size
                    .build()
    );

    /**
     * PNEUMATIC_PIN, CRUDE_SLUDGE_BOMB and STEAM_GRENADE copy OIL_SLUDGE's 0.25 by 0.25 size and
     * tracking settings, and differ only in constructor and id.
     */
    public static final class_1299<PneumaticPinEntity> PNEUMATIC_PIN = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(FlywheelsOfFate.MOD_ID, "pneumatic_pin"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, PneumaticPinEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeBlocks(4).trackedUpdateRate(10)
                    .build()
    );

    public static final class_1299<CrudeSludgeBombEntity> CRUDE_SLUDGE_BOMB = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(FlywheelsOfFate.MOD_ID, "crude_sludge_bomb"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, CrudeSludgeBombEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeBlocks(4).trackedUpdateRate(10)
                    .build()
    );

    public static final class_1299<SteamGrenadeEntity> STEAM_GRENADE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(FlywheelsOfFate.MOD_ID, "steam_grenade"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, SteamGrenadeEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeBlocks(4).trackedUpdateRate(10)
                    .build()
    );

    /**
     * Its tracking range is 8 blocks, twice that of the projectile types, to go with its 3.0-wide
     * footprint.
     */
    public static final class_1299<SludgePuddleEntity> SLUDGE_PUDDLE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(FlywheelsOfFate.MOD_ID, "sludge_puddle"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, SludgePuddleEntity::new)
                    .dimensions(class_4048.method_18385(3.0f, 0.5f)) // 3-block wide AoE puddle
                    .trackRangeBlocks(8).trackedUpdateRate(10)
                    .build()
    );

    /**
     * Attributes go only to the types whose classes build attribute sets. OIL_SLUDGE,
     * PNEUMATIC_PIN, CRUDE_SLUDGE_BOMB, STEAM_GRENADE and SLUDGE_PUDDLE get none here. Reading the
     * fields also initializes the class if nothing has done so yet.
     */
    public static void register() {
        FlywheelsOfFate.LOGGER.info("Registering Mod Entities for " + FlywheelsOfFate.MOD_ID);
        FabricDefaultAttributeRegistry.register(COPPER_DRONE, CopperDroneEntity.createDroneAttributes());
        FabricDefaultAttributeRegistry.register(STEAM_STOKER, SteamStokerEntity.createStokerAttributes());
        FabricDefaultAttributeRegistry.register(CAST_IRON_CENTURION, CastIronCenturionEntity.createCenturionAttributes());
        FabricDefaultAttributeRegistry.register(STEAM_SENTRY, SteamSentryEntity.createSentryAttributes());
    }
}
