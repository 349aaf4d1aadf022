/*
 * Creates and registers every item as a static field through registerItem, so all of them are
 * registered, in field order, the first time the class is loaded. register() itself only logs;
 * calling it from onInitialize is what triggers that load. Most items are instances of their own
 * classes, while the plain components and spawn eggs are built inline, four of them as anonymous
 * subclasses that add a tooltip line. The spawn-egg fields read ModEntities, which initializes
 * that class and registers its entity types before the eggs are built, and ModItemGroup later
 * reads these fields to fill its tab.
 */
package com.example.flywheels;

import com.example.flywheels.item.AetherCoreItem;
import com.example.flywheels.item.AetherGogglesItem;
import com.example.flywheels.item.AethericChronoCleaverItem;
import com.example.flywheels.item.AethericSteamBoilerItem;
import com.example.flywheels.item.AethericSuperCannonItem;
import com.example.flywheels.item.ChronoKineticRegulatorItem;
import com.example.flywheels.item.ChronoMagicWatchItem;
import com.example.flywheels.item.ClockworkWrenchItem;
import com.example.flywheels.item.CrudeSludgeBombItem;
import com.example.flywheels.item.CrudeSludgeItem;
import com.example.flywheels.item.KineticDirkItem;
import com.example.flywheels.item.PneumaticHammerItem;
import com.example.flywheels.item.PortableSteamBoilerItem;
import com.example.flywheels.item.ReinforcedSteamBoilerItem;
import com.example.flywheels.item.SteamArmorMaterial;
import com.example.flywheels.item.SteamBlasterItem;
import com.example.flywheels.item.SteamCondenserItem;
import com.example.flywheels.item.SteamDrillItem;
import com.example.flywheels.item.SteamExoArmorItem;
import com.example.flywheels.item.SteamGrenadeItem;
import com.example.flywheels.item.SteamRipperItem;
import com.example.flywheels.item.SteamSentryPistonItem;
import com.example.flywheels.item.SteampunkManualItem;
import com.example.flywheels.item.StormBearingItem;
import com.example.flywheels.item.ThermalIncineratorItem;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class ModItems {
    // Registered Custom Items
    public static final class_1792 STEAM_CONDENSER = registerItem("steam_condenser", new SteamCondenserItem(new FabricItemSettings().maxCount(1)));
    /**
     * maxCount caps stack size. It is 1 for these equipment items, 16 for STEAM_ORB,
     * STEAM_SENTRY_PISTON, the bomb and the grenade, and 64 for CRUDE_SLUDGE. Items with no
     * maxCount call keep the settings' default.
     */
    public static final class_1792 STORM_BEARING = registerItem("storm_bearing", new StormBearingItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 STEAM_RIPPER = registerItem("steam_ripper", new SteamRipperItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 KINETIC_DIRK = registerItem("kinetic_dirk", new KineticDirkItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 STEAM_BLASTER = registerItem("steam_blaster", new SteamBlasterItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 CLOCKWORK_WRENCH = registerItem("clockwork_wrench", new ClockworkWrenchItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 AETHER_GOGGLES = registerItem("aether_goggles", new AetherGogglesItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 AETHERIC_CHRONO_CLEAVER = registerItem("aetheric_chrono_cleaver", new AethericChronoCleaverItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 CHRONO_KINETIC_REGULATOR = registerItem("chrono_kinetic_regulator", new ChronoKineticRegulatorItem(new FabricItemSettings().maxCount(1)));
    /**
     * The registry id here is steam_super_cannon while the class is AethericSuperCannonItem, so
     * searching by id and by class name leads to different words.
     */
    public static final class_1792 STEAM_SUPER_CANNON = registerItem("steam_super_cannon", new AethericSuperCannonItem(new FabricItemSettings().maxCount(1)));
    /**
     * STEAM_ORB is a bare class_1792 with no subclass, so only its stack limit of 16 sets it
     * apart.
     */
    public static final class_1792 STEAM_ORB = registerItem("steam_orb", new class_1792(new FabricItemSettings().maxCount(16)));
    public static final class_1792 CHRONO_MAGIC_WATCH = registerItem("chrono_magic_watch", new ChronoMagicWatchItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 THERMAL_INCINERATOR = registerItem("thermal_incinerator", new ThermalIncineratorItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 STEAM_SENTRY_PISTON = registerItem("steam_sentry_piston", new SteamSentryPistonItem(new FabricItemSettings().maxCount(16)));
    public static final class_1792 CRUDE_SLUDGE = registerItem("crude_sludge", new CrudeSludgeItem(new FabricItemSettings().maxCount(64)));
    public static final class_1792 CRUDE_SLUDGE_BOMB = registerItem("crude_sludge_bomb", new CrudeSludgeBombItem(new FabricItemSettings().maxCount(16)));
    public static final class_1792 STEAM_GRENADE = registerItem("steam_grenade", new SteamGrenadeItem(new FabricItemSettings().maxCount(16)));
    /**
     * The four exo pieces share SteamExoArmorItem and differ only in the class_8051 constant
     * passed, one per piece.
     */
    public static final class_1792 STEAM_EXO_HELMET = registerItem("steam_exo_helmet", new SteamExoArmorItem(class_1738.class_8051.field_41934, new FabricItemSettings().maxCount(1)));
    public static final class_1792 STEAM_EXO_CHESTPLATE = registerItem("steam_exo_chestplate", new SteamExoArmorItem(class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1)));
    public static final class_1792 STEAM_EXO_LEGGINGS = registerItem("steam_exo_leggings", new SteamExoArmorItem(class_1738.class_8051.field_41936, new FabricItemSettings().maxCount(1)));
    public static final class_1792 STEAM_EXO_BOOTS = registerItem("steam_exo_boots", new SteamExoArmorItem(class_1738.class_8051.field_41937, new FabricItemSettings().maxCount(1)));

    // Steam Armor Variants & Manuals
    public static final class_1792 PORTABLE_STEAM_BOILER = registerItem("portable_steam_boiler", new PortableSteamBoilerItem(SteamArmorMaterial.INSTANCE, class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1)));
    /**
     * All three boilers take SteamArmorMaterial.INSTANCE and the same class_8051 constant as
     * STEAM_EXO_CHESTPLATE, so the boilers and the exo chestplate share that slot constant.
     */
    public static final class_1792 REINFORCED_STEAM_BOILER = registerItem("reinforced_steam_boiler", new ReinforcedSteamBoilerItem(SteamArmorMaterial.INSTANCE, class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1)));
    public static final class_1792 AETHERIC_STEAM_BOILER = registerItem("aetheric_steam_boiler", new AethericSteamBoilerItem(SteamArmorMaterial.INSTANCE, class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1)));
    public static final class_1792 STEAMPUNK_MANUAL = registerItem("steampunk_manual", new SteampunkManualItem(new FabricItemSettings().maxCount(1)));

    // Crafting Components
    public static final class_1792 BRASS_GEAR = registerItem("brass_gear", new class_1792(new FabricItemSettings()));
    public static final class_1792 AETHER_CORE = registerItem("aether_core", new AetherCoreItem(new FabricItemSettings()));
    /**
     * This anonymous subclass overrides method_7851 to append one translated line,
     * item.flywheelsoffate.copper_pipe.desc, styled with class_124.field_1080. PRESSURE_VALVE,
     * STEAM_BULLET and HEAVY_STEAM_SHELL repeat the pattern with their own keys.
     */
    public static final class_1792 COPPER_PIPE = registerItem("copper_pipe", new class_1792(new FabricItemSettings()) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            // The line is added to the passed tooltip list on every call, and the override does
            // not call the superclass method.
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.copper_pipe.desc").method_27692(class_124.field_1080));
        }
    });
    public static final class_1792 PRESSURE_VALVE = registerItem("pressure_valve", new class_1792(new FabricItemSettings()) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.pressure_valve.desc").method_27692(class_124.field_1080));
        }
    });
    /**
     * STEAM_BULLET stacks to 64 and HEAVY_STEAM_SHELL to 16, while BRASS_GEAR, AETHER_CORE,
     * COPPER_PIPE and PRESSURE_VALVE set no maxCount.
     */
    public static final class_1792 STEAM_BULLET = registerItem("steam_bullet", new class_1792(new FabricItemSettings().maxCount(64)) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_bullet.desc").method_27692(class_124.field_1080));
        }
    });
    public static final class_1792 HEAVY_STEAM_SHELL = registerItem("heavy_steam_shell", new class_1792(new FabricItemSettings().maxCount(16)) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.heavy_steam_shell.desc").method_27692(class_124.field_1080));
        }
    });
    /**
     * PNEUMATIC_HAMMER and STEAM_DRILL are declared after the components, but ModItemGroup lists
     * them right after the boilers; the tab order is set there, not by field order here.
     */
    public static final class_1792 PNEUMATIC_HAMMER = registerItem("pneumatic_hammer", new PneumaticHammerItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 STEAM_DRILL = registerItem("steam_drill", new SteamDrillItem(new FabricItemSettings().maxCount(1)));

    // Registered Custom Spawn Eggs
    public static final class_1792 COPPER_DRONE_SPAWN_EGG = registerItem("copper_drone_spawn_egg",
            new class_1826(ModEntities.COPPER_DRONE, 0xB87333, 0x4B3621, new FabricItemSettings()));

    /**
     * Each class_1826 takes an entity type from ModEntities and two int constants. This first read
     * of a ModEntities field makes Java initialize that class, and so register its types, before
     * the egg is built.
     */
    public static final class_1792 STEAM_STOKER_SPAWN_EGG = registerItem("steam_stoker_spawn_egg",
            new class_1826(ModEntities.STEAM_STOKER, 0x333333, 0xFF4500, new FabricItemSettings()));

    public static final class_1792 CAST_IRON_CENTURION_SPAWN_EGG = registerItem("cast_iron_centurion_spawn_egg",
            new class_1826(ModEntities.CAST_IRON_CENTURION, 0x434B4D, 0x9E1717, new FabricItemSettings()));

    // Registration Helper
    private static class_1792 registerItem(String name, class_1792 item) {
        // Returns the registered item, so each field holds the instance given to the registry. Ids
        // combine MOD_ID with the name, so "brass_gear" becomes flywheelsoffate:brass_gear.
        return class_2378.method_10230(class_7923.field_41178, new class_2960(FlywheelsOfFate.MOD_ID, name), item);
    }

    /**
     * Besides logging, this call only ensures the static fields above have run; later calls find
     * the class already initialized and just log again.
     */
    public static void register() {
        FlywheelsOfFate.LOGGER.info("Registering Mod Items for " + FlywheelsOfFate.MOD_ID);
    }
}
