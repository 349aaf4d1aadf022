/*
 * Keeps two tunable integers as public static fields and moves them to and from a pretty-printed
 * JSON file in the loader's config folder. load reads the file if it exists and otherwise writes
 * the current values out, which on a first start are the defaults. Only keys present in the file
 * replace a field, so a file missing a key leaves that value at its default. I/O failures in
 * either direction are logged and leave the fields as they were.
 */
package com.example.flywheels.config;

import com.example.flywheels.FlywheelsOfFate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings kept in flywheelsoffate.json in the config folder; the file is written with the
 * defaults on first start.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Defaults also restored by the test base class before each test; save writes whatever these
     * hold at the moment it runs.
     */
    public static int maxSteamPressure = 100;
    public static int dodgeTeleportCooldownTicks = 100;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("flywheelsoffate.json");
    }

    public static void load() {
        Path file = file();
        // With no file there is nothing to read, so the current values are written out and load
        // stops there.
        if (!Files.exists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (json.has("maxSteamPressure")) maxSteamPressure = json.get("maxSteamPressure").getAsInt();
            if (json.has("dodgeTeleportCooldownTicks")) dodgeTeleportCooldownTicks = json.get("dodgeTeleportCooldownTicks").getAsInt();
        } catch (IOException e) {
            FlywheelsOfFate.LOGGER.error("Could not read " + file, e);
        }
    }

    public static void save() {
        JsonObject json = new JsonObject();
        json.addProperty("maxSteamPressure", maxSteamPressure);
        json.addProperty("dodgeTeleportCooldownTicks", dodgeTeleportCooldownTicks);
        Path file = file();
        try {
            // Creates the config folder if it is absent, so the first write cannot fail on a
            // missing parent directory.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(json, writer);
            }
        } catch (IOException e) {
            FlywheelsOfFate.LOGGER.error("Could not write " + file, e);
        }
    }
}
