/*
 * Runs a single global time stop held entirely in static fields, so only one stop can exist across
 * all worlds. startTimeStop records the caster, world and tick budget, clears the damage queue,
 * spawns activation rings, runs "tick freeze" and syncs clients. tick must then be called each
 * tick for that world to count down, show auras and, at zero, end the stop. The end sequence runs
 * the resume effects, applies Overheat, runs "tick unfreeze", clears state, flushes queued damage
 * and sends an end sync. canMove reports which entities are exempt, and queueDamage holds hits
 * until the flush.
 */
package com.example.flywheels.util;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModParticles;
import com.example.flywheels.network.ModNetworking;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * TimeStopManager – Centralized Time Halt Engine
 *
 * Holds the time-stop state, spawns its visual and sound effects, and queues
 * damage dealt during a stop until time resumes.
 */
public class TimeStopManager {

    // ── State ────────────────────────────────────────────────────────────────

    /** Ticks remaining in the current time stop. 0 = not stopped. */
    public static int stoppedTicks = 0;

    /** Original tick budget for the current stop. */
    public static int totalStoppedTicks = 0;

    /** UUID of the player who activated the stop (always skipped from freeze). */
    public static UUID casterUuid = null;

    /** World in which this time stop is running. */
    private static class_3218 activeWorld = null;

    /** Whether the server took the "tick freeze" command for this stop. */
    private static boolean serverTickFrozen = false;

    /** Freeze radius around the caster in blocks. Entities within this radius are frozen;
     *  0 or less disables the distance check. */
    public static double freezeRadius = 48.0;

    /** UUID of an entity that should receive the Overheat debuff after the current stop ends. */
    public static UUID pendingOverheatUuid = null;

    // ── Damage Queue ─────────────────────────────────────────────────────────

    public static class PendingDamage {
        /**
         * Target, source and amount are captured when the hit is queued and applied unchanged at
         * the flush, so the entity reference is held until then.
         */
        public final class_1309 target;
        public final class_1282 source;
        public final float amount;

        public PendingDamage(class_1309 target, class_1282 source, float amount) {
            this.target = target;
            this.source = source;
            this.amount = amount;
        }
    }

    /**
     * Shared by all callers; insertion order is the order in which damage is applied, and the list
     * is emptied at each new stop and after each flush.
     */
    private static final List<PendingDamage> pendingDamages = new ArrayList<>();

    // ── Public API ───────────────────────────────────────────────────────────

    public static boolean isTimeStopped() {
        // Only a positive countdown counts as stopped, so the final decrement to 0 ends the stop
        // immediately.
        return stoppedTicks > 0;
    }

    /**
     * Returns true if the given entity may move during a stop: the caster, projectiles
     * owned by the caster, and entities outside the freeze radius.
     */
    public static boolean canMove(class_1297 entity) {
        // Outside a stop every entity moves, and when casterUuid is null the equality check below
        // is simply false.
        if (!isTimeStopped()) return true;
        // ALWAYS allow the caster to have delta updates so they can aim/move camera
        if (entity.method_5667().equals(casterUuid)) return true;
        
        // ALWAYS allow projectiles owned by the caster to update their positions/deltas
        if (entity instanceof class_1676 projectile) {
            // Only projectiles with a non-null owner whose UUID equals the caster's are exempt.
            class_1297 owner = projectile.method_24921();
            if (owner != null && owner.method_5667().equals(casterUuid)) {
                return true;
            }
        }
        
        // Entities outside the freeze radius keep moving
        if (freezeRadius > 0.0 && activeWorld != null) {
            class_1297 caster = activeWorld.method_18470(casterUuid);
            // Squared distances avoid a square root: radius 48 gives 2304, so an entity 50 blocks
            // away (2500) moves. If the caster is not found in activeWorld, no radius exemption
            // applies.
            if (caster != null && entity.method_5858(caster) > freezeRadius * freezeRadius) {
                return true;
            }
        }

        // Everything else inside a stop is frozen.
        return false;
    }

    /** Queue a damage event to be applied when time resumes. */
    public static void queueDamage(class_1309 target, class_1282 source, float amount) {
        // Nothing is de-duplicated, so the same target queued twice is hit twice at the flush.
        pendingDamages.add(new PendingDamage(target, source, amount));
    }

    /**
     * Start (or extend) a time stop.
     */
    public static void startTimeStop(class_3218 world, UUID caster, int ticks) {
        // An active stop is only lengthened: 40 ticks left with a request of 100 becomes 100,
        // while a request of 20 keeps 40. Caster, world, total and effects are left unchanged,
        // even when a different player calls.
        if (isTimeStopped()) {
            stoppedTicks = Math.max(stoppedTicks, ticks);
            return;
        }
        casterUuid       = caster;
        stoppedTicks     = ticks;
        totalStoppedTicks = ticks;
        activeWorld      = world;
        // This drops anything queued while no stop was running.
        pendingDamages.clear();

        // ── SFX: 3-ring expanding chrono particles on activation ─────────────
        class_1297 casterEntity = world.method_18470(caster);
        if (casterEntity != null) {
            // Rings are centred one block above the caster's position.
            class_243 origin = casterEntity.method_19538().method_1031(0, 1, 0);
            spawnActivationRings(world, origin);
        }

        // Freeze the server tick via the tick command
        if (world.method_8503() != null) {
            // The command is skipped when method_8503 returns null.
            serverTickFrozen = world.method_8503().method_3734().method_44252(world.method_8503().method_3739(), "tick freeze") > 0;
        }

        // The sync is sent only after all state is set, carrying the caster and the full tick
        // budget.
        ModNetworking.sendTimeStopSync(world, caster, ticks);
    }

    /** Decrements the stop counter and handles visual effects and the end of the stop. */
    public static void tick(class_3218 world) {
        // Only process the time-stop expiration for the world where it was started. A stop left by
        // a server that has since stopped is dropped when a world of another server ticks.
        if (world != activeWorld) {
            if (activeWorld != null && activeWorld.method_8503() != world.method_8503()) {
                stoppedTicks = 0;
                casterUuid = null;
                activeWorld = null;
            }
            return;
        }

        if (stoppedTicks > 0) {
            // The counter is decremented before the checks, so a 3-tick stop ends on its third
            // call. In a 60-tick stop, auras appear at 57, 54 … 0, which is 20 times.
            stoppedTicks--;

            // ── Continuous: frozen mob aura (every 3 ticks) ───────────────────
            if (stoppedTicks % 3 == 0) spawnFrozenMobAuras(world);

            // Tick the caster player manually while the server tick is frozen; when the freeze
            // command fails (1.20.1 has none), the world ticks the caster itself.
            if (casterUuid != null && serverTickFrozen) {
                class_1297 casterEntity = world.method_18470(casterUuid);
                if (casterEntity instanceof class_3222 serverPlayer) {
                    // Only a caster that is a class_3222 is ticked here; other entity types are
                    // not.
                    serverPlayer.method_5773();
                }
            }

            // This branch runs exactly once, on the call that brings the counter to 0.
            if (stoppedTicks <= 0) {
                // Resume SFX: 3-cue sequence at the caster
                if (casterUuid != null) {
                    class_1297 caster = world.method_18470(casterUuid);
                    if (caster != null) {
                        // The three sounds play at the caster's position in the same category,
                        // each with its own volume and pitch pair.
                        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(),
                                class_3417.field_19344,
                                class_3419.field_15248, 2.0f, 1.2f);
                        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(),
                                class_3417.field_14833,
                                class_3419.field_15248, 1.5f, 0.5f);
                        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(),
                                class_3417.field_15236,
                                class_3419.field_15248, 1.0f, 1.5f);
                    }
                }
                // This must run before casterUuid is cleared below, because spawnResumeShockwave
                // finds the caster through it and returns early when it is null.
                spawnResumeShockwave(world);

                // Apply Overheat to the pending target, if any
                if (pendingOverheatUuid != null) {
                    class_1297 overheatTarget = world.method_18470(pendingOverheatUuid);
                    if (overheatTarget instanceof class_3222 serverPlayer) {
                        // Only a class_3222 target receives the effect; the UUID is cleared
                        // afterwards in either case, so only one attempt is ever made.
                        serverPlayer.method_6092(new class_1293(
                                ModEffects.OVERHEATED, 200, 1));
                    }
                    pendingOverheatUuid = null;
                }

                // Release the server tick freeze
                if (world.method_8503() != null) {
                    // The freeze is released before queued damage is applied.
                    world.method_8503().method_3734().method_44252(world.method_8503().method_3739(), "tick unfreeze");
                }
                
                // stoppedTicks is already 0, so isTimeStopped is false and canMove returns true for
                // every entity while the queued damage is dealt.
                casterUuid = null;
                activeWorld = null;
                applyPendingDamages();
                
                // A null caster with 0 ticks tells clients the stop has ended.
                ModNetworking.sendTimeStopSync(world, null, 0);
            }
        }
    }

    // ── Private particle helpers ─────────────────────────────────────────────

    private static void spawnActivationRings(class_3218 world, class_243 origin) {
        // Ring 1 – small tight flash (radius 3, 48 particles)
        spawnRing(world, origin, 3.0, 48, ModParticles.CHRONO_GLOW, 0.05);
        // Each radius (3, 6 and 10) gets two spawnRing calls with different particle types; the
        // central bursts after them use spread instead of a ring.
        spawnRing(world, origin, 3.0, 48, class_2398.field_11214, 0.02);
        // Ring 2 – medium sweep (radius 6, 80 particles)
        spawnRing(world, origin, 6.0, 80, ModParticles.AETHER_SPARK, 0.10);
        spawnRing(world, origin, 6.0, 64, class_2398.field_11207, 0.04);
        // Ring 3 – outer time shockwave (radius 10, 96 particles)
        spawnRing(world, origin, 10.0, 96, class_2398.field_11214, 0.02);
        spawnRing(world, origin, 10.0, 64, ModParticles.STEAM_VENT, 0.06);
        // Central burst
        world.method_14199(class_2398.field_17909,
                origin.field_1352, origin.field_1351, origin.field_1350, 5, 0.1, 0.1, 0.1, 0);
        world.method_14199(ModParticles.CHRONO_GLOW,
                origin.field_1352, origin.field_1351, origin.field_1350, 80, 2.0, 2.0, 2.0, 0.20);
        world.method_14199(ModParticles.AETHER_SPARK,
                origin.field_1352, origin.field_1351, origin.field_1350, 60, 1.5, 1.5, 1.5, 0.25);
        world.method_14199(class_2398.field_23190,
                origin.field_1352, origin.field_1351, origin.field_1350, 40, 1.0, 1.5, 1.0, 0.10);
    }

    private static void spawnFrozenMobAuras(class_3218 world) {
        // The caster is looked up once per call; when it is not found, the distance filter below
        // is skipped.
        class_1297 caster = casterUuid != null ? world.method_18470(casterUuid) : null;
        // The squared radius is compared against squared distances, as in canMove.
        double rSq = freezeRadius * freezeRadius;

        int count = 0;
        for (class_1297 entity : world.method_27909()) {
            if (!(entity instanceof class_1308 mob)) continue;
            // Only show aura for stopped mobs inside caster range
            if (canMove(mob)) continue; // canMove already checks caster range
            if (caster != null && mob.method_5858(caster) > rSq) continue;
            
            // Pre-increment means 15 mobs get auras and the 16th ends the loop.
            if (++count > 15) break; // cap per-tick to prevent particle saturation

            // Particles centre at half the mob's height and spread vertically by 0.4 × height: a
            // mob 2 tall gets y + 1 with a spread of 0.8.
            double height = mob.method_17682();
            world.method_14199(ModParticles.CHRONO_GLOW,
                    mob.method_23317(), mob.method_23318() + height * 0.5, mob.method_23321(),
                    3, 0.3, height * 0.4, 0.3, 0);
            // The extra ground particles appear only when the world's random float is below 0.30,
            // checked separately for each mob on each pass.
            if (world.method_8409().method_43057() < 0.30f) {
                world.method_14199(class_2398.field_11214,
                        mob.method_23317(), mob.method_23318() + 0.1, mob.method_23321(),
                        2, 0.2, 0.1, 0.2, 0);
            }
        }
    }

    private static void spawnResumeShockwave(class_3218 world) {
        // With no caster UUID, or no caster in this world, no shockwave is drawn.
        if (casterUuid == null) return;
        class_1297 casterEntity = world.method_18470(casterUuid);
        if (casterEntity == null) return;
        class_243 origin = casterEntity.method_19538().method_1031(0, 1, 0);
        // Speed 0 keeps every ring particle at its spawn point; the radii are 4, 6, 9 and 12.
        spawnRing(world, origin, 4.0, 64, ModParticles.AETHER_SPARK, 0.0);
        spawnRing(world, origin, 6.0, 80, class_2398.field_11207, 0.0);
        spawnRing(world, origin, 9.0, 96, ModParticles.CHRONO_GLOW, 0.0);
        spawnRing(world, origin, 12.0, 120, ModParticles.AETHER_SPARK, 0.0);
        world.method_14199(class_2398.field_17909,
                origin.field_1352, origin.field_1351, origin.field_1350, 5, 0.05, 0.05, 0.05, 0);
        world.method_14199(ModParticles.CHRONO_GLOW,
                origin.field_1352, origin.field_1351, origin.field_1350, 100, 2.5, 2.5, 2.5, 0.18);
        world.method_14199(ModParticles.AETHER_SPARK,
                origin.field_1352, origin.field_1351, origin.field_1350, 80, 2.0, 2.0, 2.0, 0.22);
        world.method_14199(class_2398.field_23190,
                origin.field_1352, origin.field_1351, origin.field_1350, 60, 1.5, 2.0, 1.5, 0.10);
    }

    private static void spawnRing(class_3218 world, class_243 origin, double r, int count,
                                   class_2394 particle, double speed) {
        // Points are spaced evenly around the circle: 48 points gives a step of 2π/48, or 7.5
        // degrees, starting on the +x axis. A count of 0 skips the loop.
        double step = Math.PI * 2.0 / count;
        for (int i = 0; i < count; i++) {
            double angle = i * step;
            double px = origin.field_1352 + r * Math.cos(angle);
            double pz = origin.field_1350 + r * Math.sin(angle);
            // The y value stays fixed at the origin's height, so the ring is flat; each point gets
            // one particle with zero spread.
            world.method_14199(particle, px, origin.field_1351, pz, 1, 0.0, 0.0, 0.0, speed);
        }
    }

    /**
     * isApplyingPendingDamages exposes this flag so callers can tell that a hit comes from the
     * flush.
     */
    private static boolean isApplying = false;

    public static boolean isApplyingPendingDamages() {
        return isApplying;
    }

    /** Applies all queued damage from the past freeze window. */
    private static void applyPendingDamages() {
        // The finally block resets the flag and empties the queue even if a hit throws, so entries
        // are never replayed.
        isApplying = true;
        try {
            for (PendingDamage pending : pendingDamages) {
                // Entries with a null target, or whose target fails method_5805, are skipped.
                if (pending.target != null && pending.target.method_5805()) {
                    // Reset invulnerability ticks so each queued hit lands
                    pending.target.field_6008 = 0;
                    pending.target.field_6235 = 0;
                    // The original source and amount are used, applied in queue order.
                    pending.target.method_5643(pending.source, pending.amount);
                }
            }
        } finally {
            isApplying = false;
            pendingDamages.clear();
        }
    }
}
