/*
 * Implements a dagger with three entry points: its tooltip, the overridden method_7836 dash, and
 * two static handlers, onDodge and onPlayerDamaged, which other code has to call. onDodge
 * teleports the holder behind the nearest living entity within 8 blocks, spending aether and
 * adding steam. It records the time in a per-player map that gates the next dodge. The dash spends
 * steam and aether, moves the user up to 6 or 9 blocks along their look, damages everything along
 * the path and knocks back entities near the landing point. Both moves start a time stop through
 * TimeStopManager, and onPlayerDamaged can clear the dodge gate at random when a steam condenser
 * is worn.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.config.ModConfig;
import com.example.flywheels.entity.SteamSentryEntity;
import com.example.flywheels.util.TimeStopManager;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class KineticDirkItem extends class_1829 {
    /**
     * Last paid dodge time per player UUID, in wall-clock milliseconds from
     * System.currentTimeMillis, shared by every dirk. onDodge writes it and onPlayerDamaged
     * removes it. A missing entry reads as 0, so a player who has never dodged is not blocked.
     */
    private static final Map<UUID, Long> DODGE_COOLDOWNS = new ConcurrentHashMap<>();

    public KineticDirkItem(class_1792.class_1793 settings) {
        super(class_1834.field_8923, 2, 0.5f, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Shift shows three description lines in three colours, and otherwise only the hold-shift
        // hint appears; in both cases the base lines follow.
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.kinetic_dirk.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.kinetic_dirk.desc_2").method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.kinetic_dirk.desc_3").method_27692(class_124.field_1064));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }

    /**
     * Does nothing unless the world's field_9236 flag is false and the main-hand item is a
     * KineticDirkItem. The checks run in the order cooldown, target, aether, so having no target
     * or too little aether spends nothing and leaves the cooldown untouched.
     */
    public static void onDodge(class_1657 player) {
        if (player.method_37908().field_9236 || !(player.method_6047().method_7909() instanceof KineticDirkItem)) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // The config value is in ticks, at 50 ms each: a setting of 40 becomes 2000 ms, so a
        // second dodge 1500 ms after the first returns here.
        long cooldownMillis = ModConfig.dodgeTeleportCooldownTicks * 50L;
        if (currentTime - DODGE_COOLDOWNS.getOrDefault(player.method_5667(), 0L) < cooldownMillis) {
            return;
        }

        // Candidates are living entities in the player's box grown by 8 on every side, excluding
        // the player and sentries. The one closest to the player is chosen, and null skips the
        // whole dodge.
        class_1309 target = player.method_37908().method_8390(class_1309.class, player.method_5829().method_1014(8.0),
                        e -> e != player && e.method_5805() && !(e instanceof SteamSentryEntity))
                .stream()
                .min(Comparator.comparingDouble(player::method_5858))
                .orElse(null);

        if (target != null) {
            ChronoAetherComponent chronoComp = ModComponents.CHRONO_AETHER.get(player);
            // Aether is checked only after a target is found, so the warning for 10 appears only
            // when a dodge could otherwise happen.
            if (chronoComp.getAetherialEnergy() < 10.0f) {
                player.method_7353(class_2561.method_43469("hud.flywheelsoffate.requires_aether", 10).method_27692(class_124.field_1061), true);
                return;
            }

            // The cooldown is stamped only on a paid dodge, which costs 10 aether, adds 0.6 used
            // chrono seconds and gives 25 steam.
            DODGE_COOLDOWNS.put(player.method_5667(), currentTime);
            chronoComp.addAetherialEnergy(-10.0f);
            chronoComp.addUsedChronoSeconds(0.6f);
            ModComponents.STEAM.get(player).addSteam(25.0f);

            if (player.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(ModParticles.STEAM_VENT, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 15, 0.2, 0.4, 0.2, 0.1);
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.DIRK_TELEPORT, class_3419.field_15248, 1.0f, 1.0f);
            }

            class_243 targetLookDir = target.method_5720();
            double distance = 1.5;
            // Goggles in a trinket slot shorten the gap behind the target from 1.5 to 0.8. A
            // player with no trinket component counts as having no goggles.
            boolean hasGoggles = TrinketsApi.getTrinketComponent(player).map(c -> c.isEquipped(ModItems.AETHER_GOGGLES)).orElse(false);
            if (hasGoggles) {
                distance = 0.8;
            }
            // Subtracts the target's scaled look vector from its position to land behind it. A
            // target at x 10 facing +x, with no goggles, puts the player at x 8.5.
            class_243 teleportPos = target.method_19538().method_1020(targetLookDir.method_1021(distance));

            float yaw = target.method_36454();
            float pitch = target.method_36455();

            // Uses the target's own Y instead of teleportPos Y, which the vertical part of the
            // look vector would shift. It also copies the target's yaw and pitch, so the player
            // faces the way the target faces.
            player.method_48105((class_3218) player.method_37908(), teleportPos.field_1352, target.method_23318(), teleportPos.field_1350, Collections.emptySet(), yaw, pitch);
            TimeStopManager.startTimeStop((class_3218) player.method_37908(), player.method_5667(), 12);

            // Arrival particles behind the target
            if (player.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(ModParticles.AETHER_SPARK, teleportPos.field_1352, target.method_23318() + 0.5, teleportPos.field_1350, 15, 0.2, 0.4, 0.2, 0.1);
                serverWorld.method_14199(ModParticles.STEAM_VENT, teleportPos.field_1352, target.method_23318() + 0.5, teleportPos.field_1350, 8, 0.2, 0.4, 0.2, 0.05);
            }

            // Brief strength after the dodge
            player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false));

            // Ensure time stop starts if not already
            if (!TimeStopManager.isTimeStopped()) {
                // A second call with the same arguments, made only if TimeStopManager reports no
                // active stop after the call above.
                TimeStopManager.startTimeStop((class_3218) player.method_37908(), player.method_5667(), 12);
            }

            // With STORM_BEARING in the off hand, the dodge also spawns lightning at the target
            // and hits entities within 6 of the target's box. The filter does not exclude the
            // target itself.
            if (player.method_6079().method_7909() == ModItems.STORM_BEARING) {
                if (player.method_37908() instanceof class_3218 serverWorld) {
                    class_1538 lightning = class_1299.field_6112.method_5883(serverWorld);
                    if (lightning != null) {
                        lightning.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
                        lightning.method_29498(true);
                        serverWorld.method_8649(lightning);
                    }

                    List<class_1309> nearby = serverWorld.method_8390(class_1309.class, target.method_5829().method_1014(6.0),
                            e -> e != player && e.method_5805() && !(e instanceof SteamSentryEntity));

                    // Caps the hits at five, taken in list order; further entities in range take
                    // nothing.
                    int count = 0;
                    for (class_1309 e : nearby) {
                        if (count >= 5)
                            break;
                        // Each hit deals 8 and applies field_5909 for 60 ticks at amplifier 2.
                        e.method_5643(serverWorld.method_48963().method_48809(), 8.0f);
                        e.method_6092(new class_1293(class_1294.field_5909, 60, 2));
                        serverWorld.method_14199(ModParticles.BRASS_SPARK, e.method_23317(), e.method_23319(), e.method_23321(), 8, 0.1, 0.2, 0.1, 0.1);
                        count++;
                    }
                }
            }
        }
    }

    /**
     * Checks resources on both sides, but spends them and does the movement, damage and time stop
     * only when field_9236 is false.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        SteamComponent steamComp = ModComponents.STEAM.get(user);
        ChronoAetherComponent chronoComp = ModComponents.CHRONO_AETHER.get(user);

        // Needs at least 60 steam and 15 aether. If either is short, the stack is returned through
        // method_22430 with nothing spent and no cooldown set. The warning is sent only for low
        // aether, so a player short only on steam gets no message.
        if (steamComp.getSteam() < 60.0f || chronoComp.getAetherialEnergy() < 15.0f) {
            if (!world.field_9236 && chronoComp.getAetherialEnergy() < 15.0f) {
                user.method_7353(class_2561.method_43469("hud.flywheelsoffate.requires_aether", 15).method_27692(class_124.field_1061), true);
            }
            return class_1271.method_22430(stack);
        }

        if (!world.field_9236) {
            steamComp.addSteam(-60.0f);
            chronoComp.addAetherialEnergy(-15.0f);
            chronoComp.addUsedChronoSeconds(1.5f);
            // The item cooldown is set right after payment and before the dash, so it applies on
            // every paid use.
            user.method_7357().method_7906(this, 120); // 6 seconds

            user.method_6092(new class_1293(class_1294.field_5916, 60, 0));
            user.method_6092(new class_1293(class_1294.field_5909, 30, 0));
            // Temporal warp for 60 ticks (3 seconds)
            user.method_6092(new class_1293(ModEffects.TEMPORAL_WARP, 60, 0));

            class_243 startPos = user.method_19538();
            class_243 look = user.method_5720();

            // The dash length is 6, or 9 with goggles equipped.
            double range = 6.0;
            boolean hasGoggles = TrinketsApi.getTrinketComponent(user).map(c -> c.isEquipped(ModItems.AETHER_GOGGLES)).orElse(false);
            if (hasGoggles) {
                range = 9.0;
            }

            // The end point is taken from the feet position, while the block ray below starts at
            // method_33571, so the clip test and the end point have different origins.
            class_243 endPos = user.method_19538().method_1019(look.method_1021(range));

            // Clip to blocks
            class_3965 hit = world.method_17742(new class_3959(
                    user.method_33571(), endPos,
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    user));

            if (hit.method_17783() == class_239.class_240.field_1332) {
                // Pulls the end point 0.5 back along the look from the hit point, so the user
                // lands short of the block face instead of on it.
                endPos = hit.method_17784().method_1020(look.method_1021(0.5)); // Stop just before the block
            }

            // Trail Particles
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_17909, startPos.field_1352, startPos.field_1351 + 1.0, startPos.field_1350, 2, 0.1, 0.1, 0.1, 0.05);
                serverWorld.method_14199(ModParticles.CHRONO_GLOW, startPos.field_1352, startPos.field_1351 + 1.0, startPos.field_1350, 15, 0.2, 0.4, 0.2, 0.1);
            }

            user.method_48105((class_3218) world, endPos.field_1352, endPos.field_1351, endPos.field_1350, Collections.emptySet(), user.method_36454(), user.method_36455());

            // Damage on arrival
            float baseDamage = (float) user.method_26825(class_5134.field_23721);
            // Scales the user's attribute value: 4 becomes 4 × 1.5 + 6 = 12, and an active
            // OVERHEATED effect doubles that to 24.
            float totalDamage = (baseDamage * 1.5f) + 6.0f;

            // Overheated doubles the damage and is consumed
            boolean isOverheated = user.method_6059(ModEffects.OVERHEATED);
            // OVERHEATED is removed from the user here, so the doubled damage applies to one dash
            // only.
            if (isOverheated) {
                totalDamage *= 2.0f;
                user.method_6016(ModEffects.OVERHEATED);
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.STEAM_VENT, endPos.field_1352, endPos.field_1351 + 0.5, endPos.field_1350, 20, 0.4, 0.4, 0.4, 0.1);
                    serverWorld.method_14199(ModParticles.BRASS_SPARK, endPos.field_1352, endPos.field_1351 + 0.5, endPos.field_1350, 15, 0.3, 0.4, 0.3, 0.15);
                }
            }

            // The box spans the whole dash segment, widened by 2 on X and Z, 1 below and 2 above.
            // Entities passed on the way are hit as well as those at the end.
            class_238 damageBox = new class_238(
                    Math.min(startPos.field_1352, endPos.field_1352) - 2.0,
                    Math.min(startPos.field_1351, endPos.field_1351) - 1.0,
                    Math.min(startPos.field_1350, endPos.field_1350) - 2.0,
                    Math.max(startPos.field_1352, endPos.field_1352) + 2.0,
                    Math.max(startPos.field_1351, endPos.field_1351) + 2.0,
                    Math.max(startPos.field_1350, endPos.field_1350) + 2.0);

            List<class_1309> targets = world.method_8390(class_1309.class, damageBox,
                    e -> e != user && e.method_5805() && !(e instanceof SteamSentryEntity));

            // Every matching entity takes the full total, with no count limit, unlike the storm
            // bearing hits.
            for (class_1309 target : targets) {
                target.method_5643(world.method_48963().method_48831(), totalDamage);
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11227, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                }
            }

            // Knockback blast around the arrival point
            class_243 blastCenter = endPos;
            // A square box of half-width 3.5 around the landing point, reaching from 1.5 below it
            // to 2 above it.
            class_238 blastBox = new class_238(
                    blastCenter.field_1352 - 3.5, blastCenter.field_1351 - 1.5, blastCenter.field_1350 - 3.5,
                    blastCenter.field_1352 + 3.5, blastCenter.field_1351 + 2.0, blastCenter.field_1350 + 3.5);

            List<class_1309> blastTargets = world.method_8390(class_1309.class, blastBox,
                    e -> e != user && e.method_5805() && !(e instanceof SteamSentryEntity));

            for (class_1309 target : blastTargets) {
                // The box corners lie beyond 3.5, so this distance test trims the box to a sphere.
                // An entity 3 off along X and 3 along Z is inside the box but about 4.24 away, so
                // it is skipped.
                if (target.method_19538().method_1022(blastCenter) <= 3.5) {
                    class_243 dir = target.method_19538().method_1020(blastCenter).method_1029();
                    // Knocks back at strength 1.2, passing the negated outward direction. That is
                    // the same centre-minus-target sign the hammer uses with its
                    // attacker-minus-target offsets.
                    target.method_6005(1.2, -dir.field_1352, -dir.field_1350);
                    target.field_6037 = true;
                    target.method_6092(new class_1293(class_1294.field_5909, 60, 2));
                    target.method_6092(new class_1293(ModEffects.TEMPORAL_WARP, 60, 0));
                }
            }

            // Trigger Impact Time Stop
            TimeStopManager.startTimeStop((class_3218) world, user.method_5667(), 30);

            world.method_43128(null, endPos.field_1352, endPos.field_1351, endPos.field_1350, ModSounds.DIRK_TELEPORT, class_3419.field_15248, 1.0f, 1.2f);

            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_17909, endPos.field_1352, endPos.field_1351 + 1.0, endPos.field_1350, 3, 0.1, 0.1, 0.1, 0.05);
                serverWorld.method_14199(ModParticles.CHRONO_GLOW, endPos.field_1352, endPos.field_1351 + 1.0, endPos.field_1350, 25, 0.3, 0.5, 0.3, 0.1);
                serverWorld.method_14199(class_2398.field_23190, endPos.field_1352, endPos.field_1351 + 1.0, endPos.field_1350, 15, 0.2, 0.4, 0.2, 0.05);
            }
        }

        // Reached on both sides after a paid use, with the result built using world.method_8608.
        return class_1271.method_29237(stack, world.method_8608());
    }

    /**
     * Runs only when field_9236 is false, and only if the player wears a STEAM_CONDENSER trinket
     * and holds a dirk in the main hand.
     */
    public static void onPlayerDamaged(class_1657 player, class_1282 source, float amount) {
        if (player.method_37908().field_9236)
            return;

        boolean hasCondenser = TrinketsApi.getTrinketComponent(player).map(c -> c.isEquipped(ModItems.STEAM_CONDENSER)).orElse(false);
        if (hasCondenser && player.method_6047().method_7909() instanceof KineticDirkItem) {
            // 10% chance to reset dodge cooldown
            if (player.method_6051().method_43057() < 0.1f) {
                // Removing the entry makes getOrDefault in onDodge return 0, so the next dodge is
                // allowed at once.
                DODGE_COOLDOWNS.remove(player.method_5667());

                if (player.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.CHRONO_GLOW, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 8, 0.2, 0.4, 0.2, 0.05);
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.CLOCKWORK_OVERCLOCK, class_3419.field_15248, 0.8f, 1.8f);
                }
            }
        }
    }
}
