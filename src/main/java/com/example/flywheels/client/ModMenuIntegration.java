/*
 * Supplies a Mod Menu config screen, built with Cloth Config, that edits two static ModConfig
 * values. Each time the screen opens it reads the current values, and on save the consumers write
 * the edited numbers into ModConfig, with ModConfig.save registered as the saving step.
 */
package com.example.flywheels.client;

import com.example.flywheels.config.ModConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("title.flywheelsoffate.config"))
                    .setSavingRunnable(ModConfig::save);

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("category.flywheelsoffate.general"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // The field is limited to 10 to 1000, and 100 is the reset value.
            general.addEntry(entryBuilder.startIntField(class_2561.method_43471("option.flywheelsoffate.max_steam_pressure"), ModConfig.maxSteamPressure)
                    .setDefaultValue(100)
                    .setMin(10)
                    .setMax(1000)
                    .setSaveConsumer(val -> ModConfig.maxSteamPressure = val)
                    .build());

            // Cooldown in ticks, limited to 0 to 1200 with 100 as the reset value; at 20 ticks per
            // second, 100 is 5 seconds and 1200 is one minute.
            general.addEntry(entryBuilder.startIntField(class_2561.method_43471("option.flywheelsoffate.dodge_teleport_cooldown"), ModConfig.dodgeTeleportCooldownTicks)
                    .setDefaultValue(100)
                    .setMin(0)
                    .setMax(1200)
                    .setSaveConsumer(val -> ModConfig.dodgeTeleportCooldownTicks = val)
                    .build());

            return builder.build();
        };
    }
}
