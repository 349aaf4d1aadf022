/*
 * Replaces how a thrown projectile resolves its collision when its item stack's NBT carries one of
 * four boolean flags, checked in a fixed order: SteamBullet, SteamCharged, FrostSteamCharged, then
 * SteamSuperCharged, so only the first one set takes effect. Each branch does its damage,
 * explosions, particles and sounds on the server only and then either returns, letting the normal
 * collision run afterwards, or cancels it. Cancelling is how the SteamSuperCharged shot pierces:
 * it keeps flying while its NBT counts hits and records the ids of entities already struck.
 */
package com.example.flywheels.mixin;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1680;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1680.class)
public abstract class SnowballEntityMixin {
    
    /**
     * Injected at HEAD and cancellable, so calling ci.cancel() skips the whole normal collision
     * handling, while a plain return lets it continue.
     */
    @Inject(method = "onCollision", at = @At("HEAD"), cancellable = true)
    private void onCollisionInject(class_239 hitResult, CallbackInfo ci) {
        class_1680 snowball = (class_1680) (Object) this;
        class_1799 stack = snowball.method_7495();
        
        // Without NBT, or without any of the flags below, nothing here applies and the normal
        // collision runs unchanged; the hasNbt check also keeps nbt from being null further down.
        if (stack == null || !stack.method_7985()) return;
        class_2487 nbt = stack.method_7969();
        class_1937 world = snowball.method_37908();

        // Damage depends on IsCombo: 12 with 100 ticks of slowness at amplifier 2, otherwise 8
        // with 80 ticks of OVERHEATED; effects go only to living targets.
        if (nbt.method_10577("SteamBullet")) {
            if (!world.field_9236) {
                if (hitResult.method_17783() == class_239.class_240.field_1331) {
                    class_3966 entityHit = (class_3966) hitResult;
                    class_1297 target = entityHit.method_17782();
                    
                    boolean isCombo = nbt.method_10577("IsCombo");
                    float damage = isCombo ? 12.0f : 8.0f;
                    
                    target.method_5643(world.method_48963().method_48811(snowball, snowball.method_24921()), damage);
                    if (isCombo) {
                        if (target instanceof class_1309) {
                            ((class_1309) target).method_6092(new class_1293(class_1294.field_5909, 100, 2));
                        }
                    } else {
                        if (target instanceof class_1309) {
                            ((class_1309) target).method_6092(new class_1293(ModEffects.OVERHEATED, 80, 0));
                        }
                    }
                    
                    // Knockback adds a fifth of the projectile's velocity to the target's, so a
                    // projectile moving at (1.5, 0, 0) adds (0.3, 0, 0).
                    target.method_18799(target.method_18798().method_1019(snowball.method_18798().method_1021(0.2)));
                }
                
                // This cast holds because the branch runs only when the world is not the client
                // side.
                class_3218 sw = (class_3218) world;
                sw.method_14199(ModParticles.STEAM_VENT, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 5, 0.1, 0.1, 0.1, 0.05);
                sw.method_14199(ModParticles.BRASS_SPARK, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 3, 0.1, 0.1, 0.1, 0.05);
            }
            // Returning without cancelling leaves the normal collision to run after these effects.
            return;
        } 
        
        if (nbt.method_10577("SteamCharged")) {
            if (!world.field_9236) {
                world.method_8537(snowball, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 2.0f, true, class_1937.class_7867.field_40889);
            }
            return;
        }
        
        if (nbt.method_10577("FrostSteamCharged")) {
            if (!world.field_9236) {
                world.method_8537(snowball, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 2.5f, false, class_1937.class_7867.field_40888);
                class_3218 serverWorld = (class_3218) world;
                // Impact particles
                serverWorld.method_14199(class_2398.field_11213, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 30, 1.0, 1.0, 1.0, 0.1);
                serverWorld.method_14199(class_2398.field_11204, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 25, 1.0, 1.0, 1.0, 0.05);
                
                // Add hit impact sound
                world.method_43128(null, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), class_3417.field_15081, class_3419.field_15248, 1.5f, 0.8f);

                // Damage and slow nearby entities
                class_238 searchBox = snowball.method_5829().method_1014(4.0D);
                // The box is the projectile's bounds grown by 4 on every side; dead entities and
                // the projectile's owner are left out, so the thrower is never hit by its own
                // blast.
                List<class_1309> entities = world.method_8390(class_1309.class, searchBox, (e) -> e.method_5805() && e != snowball.method_24921());
                for (class_1309 livingEntity : entities) {
                    // Each entity in range takes 15 damage and slowness at amplifier 4 for 100
                    // ticks.
                    livingEntity.method_5643(world.method_48963().method_48811(snowball, snowball.method_24921()), 15.0f);
                    livingEntity.method_6092(new class_1293(class_1294.field_5909, 100, 4));
                }
            }
            return;
        }
        
        if (nbt.method_10577("SteamSuperCharged")) {
            // A block hit explodes at once with power 6.5; any hit type other than block or entity
            // falls through to the normal collision.
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                if (!world.field_9236) {
                    world.method_8537(snowball, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 6.5f, true, class_1937.class_7867.field_40889);
                    class_3218 serverWorld = (class_3218) world;
                    serverWorld.method_14199(class_2398.field_17430, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 80, 2.0, 2.0, 2.0, 0.15);
                    serverWorld.method_14199(class_2398.field_11221, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 5, 1.0, 1.0, 1.0, 0);
                    serverWorld.method_14199(class_2398.field_17909, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 10, 0.5, 0.5, 0.5, 0);
                    serverWorld.method_14199(class_2398.field_11204, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 50, 2.0, 2.0, 2.0, 0.2);
                    serverWorld.method_14199(ModParticles.STEAM_VENT, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 80, 2.0, 2.0, 2.0, 0.3);
                    serverWorld.method_14199(ModParticles.AETHER_SPARK, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 60, 1.5, 1.5, 1.5, 0.4);
                    world.method_43128(null, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), ModSounds.STEAM_SUPER_CANNON_EXPLOSION, class_3419.field_15248, 2.5f, 0.85f);
                }
            } else if (hitResult.method_17783() == class_239.class_240.field_1331) {
                class_3966 entityHit = (class_3966) hitResult;
                class_1297 target = entityHit.method_17782();
                
                int targetId = target.method_5628();
                // A missing HitEntities tag reads as an empty array, so the first hit always
                // counts as new.
                int[] hitEntities = nbt.method_10561("HitEntities");
                boolean alreadyHit = false;
                for (int id : hitEntities) {
                    if (id == targetId) {
                        alreadyHit = true;
                        break;
                    }
                }
                
                // A repeat contact with an entity already pierced is cancelled so it neither
                // damages it again nor ends the flight.
                if (alreadyHit) {
                    ci.cancel();
                    return;
                }
                
                // Grows the array by one, with the new id placed last; this and the PierceCount
                // update below run before the side check, so both client and server keep the
                // count.
                int[] newHitEntities = Arrays.copyOf(hitEntities, hitEntities.length + 1);
                newHitEntities[hitEntities.length] = targetId;
                nbt.method_10539("HitEntities", newHitEntities);
                
                if (!world.field_9236) {
                    target.method_5643(world.method_48963().method_48811(snowball, snowball.method_24921()), 25.0f);
                    if (world instanceof class_3218) {
                        class_3218 sw = (class_3218) world;
                        sw.method_14199(ModParticles.AETHER_SPARK, target.method_23317(), target.method_23319(), target.method_23321(), 20, 0.4, 0.5, 0.4, 0.25);
                        sw.method_14199(ModParticles.STEAM_VENT, target.method_23317(), target.method_23319(), target.method_23321(), 25, 0.4, 0.5, 0.4, 0.15);
                    }
                }
                
                // A missing PierceCount reads as 0, so hits number 1, 2, 3: the first two cancel
                // and keep flying, the third explodes.
                int pierceCount = nbt.method_10550("PierceCount") + 1;
                nbt.method_10569("PierceCount", pierceCount);
                
                // After the explosion, returning without cancelling lets the normal collision
                // finish the projectile.
                if (pierceCount >= 3) {
                    if (!world.field_9236) {
                        world.method_8537(snowball, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 6.5f, true, class_1937.class_7867.field_40889);
                        class_3218 sw = (class_3218) world;
                        sw.method_14199(class_2398.field_17430, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 80, 2.0, 2.0, 2.0, 0.15);
                        sw.method_14199(class_2398.field_11221, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 5, 1.0, 1.0, 1.0, 0);
                        sw.method_14199(class_2398.field_17909, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 10, 0.5, 0.5, 0.5, 0);
                        sw.method_14199(class_2398.field_11204, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 50, 2.0, 2.0, 2.0, 0.2);
                        sw.method_14199(ModParticles.STEAM_VENT, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 80, 2.0, 2.0, 2.0, 0.3);
                        sw.method_14199(ModParticles.AETHER_SPARK, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), 60, 1.5, 1.5, 1.5, 0.4);
                        world.method_43128(null, snowball.method_23317(), snowball.method_23318(), snowball.method_23321(), ModSounds.STEAM_SUPER_CANNON_EXPLOSION, class_3419.field_15248, 2.5f, 0.85f);
                    }
                    return;
                } else {
                    // Keep the projectile flying through the target
                    ci.cancel();
                    return;
                }
            }
        }
    }
}
