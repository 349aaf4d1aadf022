/*
 * Creates and registers every sound event while the class is being initialized. Each field's
 * initializer calls the private register(String), so all eleven are in the registry as soon as the
 * class loads. The public no-argument register() only logs, but calling it forces the class to
 * initialize and so runs those registrations.
 */
package com.example.flywheels;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final class_3414 STEAM_BLASTER_SHOT = register("steam_blaster_shot");

    public static final class_3414 STEAM_VENT = register("steam_vent");

    public static final class_3414 CLOCKWORK_OVERCLOCK = register("clockwork_overclock");

    public static final class_3414 DIRK_TELEPORT = register("dirk_teleport");

    public static final class_3414 LIGHTNING_CHAIN = register("lightning_chain");

    public static final class_3414 CHRONO_OVERDRIVE = register("chrono_overdrive");

    public static final class_3414 CHRONO_DECOY_EXPLODE = register("chrono_decoy_explode");

    public static final class_3414 CHRONO_HIT = register("chrono_hit");

    public static final class_3414 STEAM_SUPER_CANNON_SHOT = register("steam_super_cannon_shot");

    public static final class_3414 STEAM_SUPER_CANNON_EXPLOSION = register("steam_super_cannon_explosion");

    public static final class_3414 VIBRATETIME = register("vibratetime");

    /**
     * Builds the namespaced id from path and registers a class_3414 built from that same id, so
     * the id the sound is stored under and the id it carries match. It returns what method_10230
     * returns, which the fields store.
     */
    private static class_3414 register(String path) {
        class_2960 id = new class_2960("flywheelsoffate", path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Has no body beyond logging; its value is that calling any static method initializes the
     * class, which runs all the field initializers above.
     */
    public static void register() {
        FlywheelsOfFate.LOGGER.info("Registering Mod Sounds for " + FlywheelsOfFate.MOD_ID);
    }
}
