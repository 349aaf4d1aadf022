/*
 * Registers the operator-only /flywheels command tree with Brigadier, which has three subcommands:
 * one plays a named effect one block above the calling player, one starts a time stop with a burst
 * effect, and one lists effect names. Effect lookup and playback go through EffectRegistry, and
 * time stops go through TimeStopManager. Every executor returns 1 on success, and returns 0 after
 * sending an error to the source.
 */
package com.example.flywheels.command;

import com.example.flywheels.util.EffectRegistry;
import com.example.flywheels.util.TimeStopManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * /flywheels effect <name>
 * /flywheels timestop [ticks]
 * /flywheels effects list           — lists all registered effect names
 */
public class ModCommands {

    /**
     * Called with the dispatcher that receives the tree; registryAccess and env are accepted but
     * not read here.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher,
                                 class_7157 registryAccess,
                                 class_2170.class_5364 env) {

        // The requires check gates every subcommand at once, so sources without permission level 2
        // can neither see nor run them.
        dispatcher.register(
            class_2170.method_9247("flywheels")
                .requires(src -> src.method_9259(2))

                // /flywheels effect <name>
                .then(class_2170.method_9247("effect")
                    .then(class_2170.method_9244("name", StringArgumentType.word())
                        .executes(ctx -> {
                            // word() accepts a single token, so an effect name containing spaces
                            // or other separators cannot be typed here.
                            String name        = StringArgumentType.getString(ctx, "name");
                            class_2168 src    = ctx.getSource();
                            // This is null when the source is not a player, such as the console;
                            // both player-bound executors refuse in that case.
                            class_3222  player = src.method_44023();

                            if (player == null) {
                                src.method_9213(class_2561.method_43470("Must be run by a player."));
                                return 0;
                            }

                            // A null profile means the name is not registered, and the error
                            // points the user at the list subcommand.
                            EffectRegistry.EffectProfile profile = EffectRegistry.get(name);
                            if (profile == null) {
                                src.method_9213(class_2561.method_43470("Unknown effect: \"" + name + "\". Use /flywheels effects list."));
                                return 0;
                            }

                            // The effect plays one block above the player's position rather than
                            // at their feet.
                            class_243 pos = player.method_19538().method_1031(0, 1, 0);
                            profile.play((class_3218) player.method_37908(), pos);

                            // Feedback is built lazily through the supplier, and the false flag
                            // keeps it from being broadcast to other operators.
                            src.method_9226(() ->
                                class_2561.method_43470("§b[FW] §fPlayed effect §e" + name + "§f at "
                                    + formatVec(pos)), false);
                            return 1;
                        })
                    )
                )

                // /flywheels timestop [ticks]
                // Defaults to 200 ticks (10 seconds).
                .then(class_2170.method_9247("timestop")
                    .executes(ctx -> startTimeStop(ctx.getSource(), 200))
                    .then(class_2170.method_9244("ticks", IntegerArgumentType.integer(1, 3600))
                        .executes(ctx -> startTimeStop(ctx.getSource(),
                            IntegerArgumentType.getInteger(ctx, "ticks")))
                    )
                )

                // /flywheels effects list
                .then(class_2170.method_9247("effects")
                    .then(class_2170.method_9247("list")
                        .executes(ctx -> {
                            // Names come straight from the registry in whatever order its
                            // collection yields them; an empty registry prints nothing after the
                            // colon.
                            ctx.getSource().method_9226(() ->
                                class_2561.method_43470("§b[FW] §fRegistered effects: §e"
                                    + String.join(", ", getEffectNames())), false);
                            return 1;
                        })
                    )
                )
        );
    }

    // ── Timestop execution ───────────────────────────────────────────────────

    private static int startTimeStop(class_2168 src, int ticks) {
        // Any exception from the burst or from TimeStopManager becomes an error message and a 0
        // result instead of escaping the command.
        try {
            class_3222 player = src.method_44023();
            if (player == null) {
                src.method_9213(class_2561.method_43470("Must be run by a player."));
                return 0;
            }
            class_3218 world = (class_3218) player.method_37908();
            // The burst plays before the time stop starts, so if play throws, no time stop is
            // started.
            EffectRegistry.play("time_stop_burst", world,
                player.method_19538().method_1031(0, 1, 0));
            // Passes the caster's UUID together with the requested duration.
            TimeStopManager.startTimeStop(world, player.method_5667(), ticks);
            // Seconds assume 20 ticks per second, so 200 ticks shows as 10.0s and 30 ticks as
            // 1.5s.
            src.method_9226(() ->
                class_2561.method_43470("§b[FW] §fTime Stop started for §e" + ticks
                    + " §fticks (§e" + (ticks / 20f) + "s§f)."), false);
            return 1;
        } catch (Exception e) {
            src.method_9213(class_2561.method_43470("Error: " + e.getMessage()));
            return 0;
        }
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    private static String formatVec(class_243 v) {
        // Prints one decimal place per axis, e.g. (12.5, 65.0, -3.2); String.format uses the
        // default locale, so the decimal separator can differ.
        return String.format("(%.1f, %.1f, %.1f)", v.field_1352, v.field_1351, v.field_1350);
    }

    /**
     * Public so other code can reuse the list; it simply forwards to the registry.
     */
    public static Collection<String> getEffectNames() {
        return EffectRegistry.getRegisteredNames();
    }
}
