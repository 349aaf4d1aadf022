/*
 * Acts on damage to living entities, on the server only, through two head hooks on the same damage
 * call. One rewrites the incoming amount: during a time stop a player's hit is raised to the
 * player's attack damage attribute, and a KineticDirkItem hit made while a status effect is active
 * adds 12 and removes that effect. The other, cancellable hook either queues damage for frozen
 * entities, blocks certain damage types for wearers of steam exo armour, or runs the Storm-Bearing
 * on-hit effect.
 */
package com.example.flywheels.mixin;

import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.item.KineticDirkItem;
import com.example.flywheels.item.StormBearingItem;
import com.example.flywheels.util.TimeStopManager;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 target = (class_1309) (Object) this;
        // Everything below runs only when the world is not the client-side one.
        if (!target.method_37908().field_9236) {
            // The isApplyingPendingDamages check lets the manager replay queued hits through this
            // same method without queuing them again.
            if (TimeStopManager.isTimeStopped() && !TimeStopManager.canMove(target) && !TimeStopManager.isApplyingPendingDamages()) {
                // Entity is frozen. Enqueue the damage.
                TimeStopManager.queueDamage(target, source, amount);
                
                // Show brief particles on hit
                if (target.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.CHRONO_GLOW, 
                        target.method_23317(), target.method_23319(), target.method_23321(), 
                        5, 0.1, 0.2, 0.1, 0.05);
                    
                    target.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), 
                        ModSounds.CHRONO_HIT, class_3419.field_15248, 0.5F, 1.2F);
                }
                
                // Reports success without running the normal body, and TimeStopManager holds the
                // damage until it applies its queue.
                cir.setReturnValue(true); // Make it look like it succeeded
                return;
            }
            // 1. Boot Shield: Block this damage type if wearing steam boots
            if (source.method_49708(class_8111.field_42345) && target.method_6118(class_1304.field_6166).method_7909() == ModItems.STEAM_EXO_BOOTS) {
                cir.setReturnValue(false);
                return;
            }
            // 2. Pressure Seals: Block these damage types if full Steam Exo set is worn
            if (source.method_49708(class_8111.field_42337) || source.method_49708(class_8111.field_42335) || source.method_49708(class_8111.field_42339) || source.method_49708(class_8111.field_42338)) {
                if (isWearingFullSteamExoSet(target)) {
                    cir.setReturnValue(false);
                    return;
                }
            }
            // 3. On-Hit logic for Storm-Bearing
            if (source.method_5529() instanceof class_1657 player && source.method_5526() == player) {
                StormBearingItem.onWeaponHit(player, target);
            }
        }
    }

    /**
     * Compares the item in each of four equipment slots with the matching STEAM_EXO piece, and any
     * other item in any slot returns false.
     */
    private boolean isWearingFullSteamExoSet(class_1309 entity) {
        return entity.method_6118(class_1304.field_6169).method_7909() == ModItems.STEAM_EXO_HELMET &&
               entity.method_6118(class_1304.field_6174).method_7909() == ModItems.STEAM_EXO_CHESTPLATE &&
               entity.method_6118(class_1304.field_6172).method_7909() == ModItems.STEAM_EXO_LEGGINGS &&
               entity.method_6118(class_1304.field_6166).method_7909() == ModItems.STEAM_EXO_BOOTS;
    }

    /**
     * argsOnly targets the float argument of damage, and the returned value replaces it for the
     * rest of the call.
     */
    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true)
    private float modifyDamageAmount(float amount, class_1282 source) {
        class_1309 target = (class_1309) (Object) this;
        if (!target.method_37908().field_9236 && source.method_5529() instanceof class_1657 player && source.method_5526() == player) {
            if (TimeStopManager.isTimeStopped()) {
                // During Time Stop, damage is raised to at least the player's attack damage attribute.
                float fullDamage = (float)player.method_26825(class_5134.field_23721);
                // Only raises the amount and never lowers it: a hit of 3 with an attribute of 7
                // becomes 7, while a hit of 9 stays 9.
                if (amount < fullDamage) {
                    amount = fullDamage;
                }
            }
            // Needs both the dirk in the held slot and the active effect, and the effect is
            // removed below, so the bonus lands once per effect.
            if (player.method_6047().method_7909() instanceof KineticDirkItem && player.method_6059(class_1294.field_5910)) {
                if (player.method_37908() instanceof class_3218 serverWorld) {
                    // Brass dust explosion
                    serverWorld.method_14199(class_2398.field_11205,
                        target.method_23317(), target.method_23319(), target.method_23321(), 
                        12, 0.2, 0.3, 0.2, 0.1);
                    
                    serverWorld.method_14199(ModParticles.BRASS_SPARK,
                        target.method_23317(), target.method_23319(), target.method_23321(), 
                        10, 0.2, 0.3, 0.2, 0.15);
                    
                    player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), 
                        class_3417.field_15016, class_3419.field_15248, 1.0F, 1.0F);
                    
                    player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), 
                        ModSounds.STEAM_VENT, class_3419.field_15248, 0.7F, 1.3F);
                }
                player.method_6016(class_1294.field_5910);
                // A flat bonus added after any time-stop raise; for example, a raised 7 becomes
                // 19.
                return amount + 12.0f;
            }
        }
        return amount;
    }
}
