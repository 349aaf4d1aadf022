/*
 * Handles a player using the altar block. It accepts only the main hand, then requires a 3x3 layer
 * of listed blocks directly beneath it. On the server, the held item picks one of three paths: one
 * item restores aether, clears Overheated and calls lightning; another restores steam; anything
 * else is a prayer. A prayer is limited by a per-player cooldown kept in a static map and then
 * rolls one of four outcomes. The client only mirrors the result code.
 */
package com.example.flywheels.block;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.util.TimeStopManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Chrono-Altar block: an altar on a copper foundation where players can offer items
 * to restore their abilities, or pray for random, potent supernatural effects.
 */
public class ChronoAltarBlock extends class_2248 {
    /**
     * A horizontal direction property. It works only because method_9515 adds it to the state
     * definition.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    public ChronoAltarBlock(class_4970.class_2251 settings) {
        super(settings);
        // Gives the block a default state with FACING set, so states that never go through
        // method_9605 still carry a direction.
        method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    /**
     * Helper to check if the 3x3 copper foundation directly under the altar is intact.
     */
    private boolean isFoundationValid(class_1937 world, class_2338 altarPos) {
        // The foundation is the layer one block below the altar. The loops cover offsets -1..1 on
        // x and z, so an altar at (10, 64, 10) checks x 9..11 and z 9..11 at y 63.
        class_2338 baseCenter = altarPos.method_10074();
        
        // Check 3x3 foundation of copper blocks
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                class_2680 state = world.method_8320(baseCenter.method_10069(x, 0, z));
                class_2248 b = state.method_26204();
                // A block counts only if it is one of these eight constants; anything else fails
                // the check.
                boolean isCopper = (b == class_2246.field_27119) ||
                                   (b == class_2246.field_27124) ||
                                   (b == class_2246.field_33509) ||
                                   (b == class_2246.field_27118) ||
                                   (b == class_2246.field_27117) ||
                                   (b == class_2246.field_27116) ||
                                   (b == class_2246.field_27133) ||
                                   (b == class_2246.field_27138);
                // Returns on the first bad block, so a single missing or wrong block among the
                // nine fails the whole foundation.
                if (!isCopper) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Maps a player UUID to the world time of their last accepted prayer. It is static, so one
     * cooldown is shared across every altar, and nothing removes entries.
     */
    private static final Map<UUID, Long> LAST_PRAYER_TIME = new HashMap<>();

    /**
     * For any hand but field_5808 it returns field_5811 and does nothing, so each click acts only
     * once.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        // Both sides return field_5812 when the foundation is invalid, but only the server sends
        // the message and plays the sound, so they are not duplicated.
        if (!isFoundationValid(world, pos)) {
            if (!world.field_9236) {
                player.method_7353(class_2561.method_43471("hud.flywheelsoffate.altar_no_foundation").method_27692(class_124.field_1061), true);
                world.method_8396(null, pos, class_3417.field_14701, class_3419.field_15245, 1.0f, 0.8f);
            }
            return class_1269.field_5812;
        }

        // On the client the whole item block below is skipped, so the held stack is only changed
        // on the server.
        class_1799 held = player.method_5998(hand);
        
        // The pattern match binds serverWorld, which is needed for spawning particles and
        // lightning.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            ChronoAetherComponent chronoComp = ModComponents.CHRONO_AETHER.get(player);
            SteamComponent steamComp = ModComponents.STEAM.get(player);

            // 1. PURIFICATION: Powerful Aether Core -> Restores full Aether and wipes Overheated status
            if (held.method_7909() == ModItems.AETHER_CORE) {
                // One item is consumed unless the player's abilities flag field_7477 is set.
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
                // Sets aether to exactly 300, whatever it was before, rather than adding to it.
                chronoComp.setAetherialEnergy(300.0f);
                
                // Clear Overheated status
                if (player.method_6059(ModEffects.OVERHEATED)) {
                    player.method_6016(ModEffects.OVERHEATED);
                }
                
                // Strike up to three nearby living entities with lightning
                class_238 area = new class_238(pos).method_1014(10.0);
                // The box starts as the altar's single block and grows by 10 on every side, giving
                // a 21-block cube. The filter leaves out the user and any entity that is not
                // alive.
                List<class_1309> mobs = world.method_8390(
                        class_1309.class,
                        area,
                        e -> e != player && e.method_5805()
                );
                // Math.min caps the strikes at three; with fewer targets there are fewer strikes.
                // The three are simply the first three in the list's order, not the nearest.
                for (int i = 0; i < Math.min(3, mobs.size()); i++) {
                    class_1309 mob = mobs.get(i);
                    class_1538 lightning = class_1299.field_6112.method_5883(serverWorld);
                    // Entity creation may give null; that target is then skipped without striking.
                    if (lightning != null) {
                        lightning.method_24203(mob.method_23317(), mob.method_23318(), mob.method_23321());
                        serverWorld.method_8649(lightning);
                    }
                }
                
                // Forty particles rise from a point centred over the block and 1.2 above its base.
                serverWorld.method_14199(ModParticles.CHRONO_GLOW, pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5, 40, 0.5, 0.8, 0.5, 0.15);
                serverWorld.method_8396(null, pos, ModSounds.VIBRATETIME, class_3419.field_15245, 2.0f, 1.0f);
                player.method_7353(class_2561.method_43471("hud.flywheelsoffate.altar_aether_accept").method_27692(class_124.field_1076), false);
                return class_1269.field_5812;
            }

            // 2. REPLENISH: Steam Orb or its vanilla substitute -> Instantly fill steam to max!
            if (held.method_7909() == ModItems.STEAM_ORB || held.method_31574(class_1802.field_8713)) {
                // This branch accepts either the mod item or the vanilla item
                // class_1802.field_8713 (matched with method_31574). Steam is then set to exactly
                // 100.
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
                steamComp.setSteam(100.0f);
                
                serverWorld.method_14199(ModParticles.STEAM_VENT, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 30, 0.4, 0.6, 0.4, 0.10);
                serverWorld.method_8396(null, pos, ModSounds.STEAM_VENT, class_3419.field_15245, 1.2f, 0.8f);
                player.method_7353(class_2561.method_43471("hud.flywheelsoffate.altar_steam_accept").method_27692(class_124.field_1075), false);
                return class_1269.field_5812;
            }

            // 3. PRAYER: Empty hand (or any other item) -> Random effects!
            long currentTime = world.method_8510();
            // The default of -2000 lets a player's first prayer pass for any world time of 0 or
            // more, since the gap is then at least 2000.
            long lastPrayed = LAST_PRAYER_TIME.getOrDefault(player.method_5667(), -2000L);
            if (currentTime - lastPrayed < 2000L) {
                // The cooldown is 2000 ticks. For example, praying at 1000 and clicking at 1500
                // leaves 1500 ticks, shown as 1500 / 20 = 75 seconds; integer division shows 19
                // remaining ticks as 0.
                long remainingTicks = 2000L - (currentTime - lastPrayed);
                long remainingSeconds = remainingTicks / 20L;
                player.method_7353(class_2561.method_43469("hud.flywheelsoffate.altar_cooldown", remainingSeconds).method_27692(class_124.field_1054), true);
                world.method_8396(null, pos, class_3417.field_14701, class_3419.field_15245, 0.8f, 1.2f);
                return class_1269.field_5812;
            }
            // The time is stored only when a prayer goes ahead, so clicks refused by the cooldown
            // do not restart it.
            LAST_PRAYER_TIME.put(player.method_5667(), currentTime);
            
            // method_43048(4) returns 0 to 3, so each of the four outcomes has an equal chance.
            int roll = player.method_6051().method_43048(4);
            if (roll == 0) {
                // Blessing of Bronze: Drop 2 Brass Gears
                class_1799 drop = new class_1799(ModItems.BRASS_GEAR, 2);
                // Drops the stack at the position one block above the altar.
                method_9577(world, pos.method_10084(), drop);
                serverWorld.method_8396(null, pos, class_3417.field_14559, class_3419.field_15245, 1.0f, 1.4f);
                player.method_7353(class_2561.method_43471("hud.flywheelsoffate.altar_gift").method_27692(class_124.field_1065), false);
            } else if (roll == 1) {
                // Falling Steam: Apply 5 seconds of Overheated and violent knockback
                player.method_6092(new class_1293(ModEffects.OVERHEATED, 100, 0));
                // Knockback strength is 1.5, throwing the player away from the altar's corner
                // coordinates. The Overheated effect above lasts 100 ticks at amplifier 0.
                player.method_6005(1.5, pos.method_10263() - player.method_23317(), pos.method_10260() - player.method_23321());
                
                serverWorld.method_14199(ModParticles.STEAM_VENT, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 40, 0.5, 0.5, 0.5, 0.2);
                serverWorld.method_8396(null, pos, class_3417.field_15102, class_3419.field_15245, 1.5f, 0.5f);
                player.method_7353(class_2561.method_43471("hud.flywheelsoffate.altar_wrath").method_27692(class_124.field_1061), false);
            } else if (roll == 2) {
                // Time Stained Shard: Freezes the world for 2 seconds
                TimeStopManager.startTimeStop(serverWorld, player.method_5667(), 40);
                // Calls the time stop keyed to the player's UUID with a length of 40 ticks.
                serverWorld.method_8396(null, pos, ModSounds.CHRONO_OVERDRIVE, class_3419.field_15245, 1.5f, 1.0f);
                player.method_7353(class_2561.method_43471("hud.flywheelsoffate.altar_time_stop").method_27692(class_124.field_1064), false);
            } else {
                // Steam Surge and Haste: Apply 10 seconds of Speed II and Haste II
                player.method_6092(new class_1293(class_1294.field_5904, 200, 1));
                // Both effects last 200 ticks at amplifier 1, which is level II.
                player.method_6092(new class_1293(class_1294.field_5917, 200, 1));
                serverWorld.method_8396(null, pos, ModSounds.CLOCKWORK_OVERCLOCK, class_3419.field_15245, 1.2f, 1.6f);
                player.method_7353(class_2561.method_43471("hud.flywheelsoffate.altar_buff").method_27692(class_124.field_1060), false);
            }
        }

        // The client reaches this point after a valid foundation check and returns the same code
        // as the server.
        return class_1269.field_5812;
    }

    /**
     * Faces the placed block opposite the direction reported by ctx.method_8042().
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    /**
     * Adds FACING to the state definition; without it, setting FACING in the constructor and in
     * method_9605 would fail.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }
}
