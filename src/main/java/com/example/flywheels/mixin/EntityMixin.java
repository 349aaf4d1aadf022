/*
 * Hooks both ends of every entity's tick. At the start it freezes any entity that TimeStopManager
 * says may not move, and at the end it puts particle bursts around snowball-type projectiles whose
 * item is flagged SteamSuperCharged. The head hook cancels the rest of the tick for frozen
 * entities, so the tail hook never runs for them.
 */
package com.example.flywheels.mixin;

import com.example.flywheels.ModParticles;
import com.example.flywheels.util.TimeStopManager;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1680;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    /**
     * Runs before any of the tick body, so cancelling here skips the whole normal tick, movement
     * included, for a frozen entity.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void onTick(CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        if (!TimeStopManager.canMove(entity)) {
            // Force velocity to zero
            entity.method_18799(class_243.field_1353);
            entity.field_6037 = true;
            
            // Maintain rotation and position
            entity.method_36456(entity.field_5982);
            entity.method_36457(entity.field_6004);
            // Writes the current pair back into the same fields that were just used to set it, so
            // both pairs hold matching values while the entity is frozen.
            entity.field_5982 = entity.method_36454();
            entity.field_6004 = entity.method_36455();

            // The first two assignments copy one pair of fields onto the other and the last two
            // copy them straight back, so after this block each pair holds identical values.
            if (entity instanceof class_1309 living) {
                living.field_6283 = living.field_6220;
                living.field_6241 = living.field_6259;
                living.field_6220 = living.field_6283;
                living.field_6259 = living.field_6241;
            }
            
            // Re-set position to current coords
            entity.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
            
            // Must come after the steps above: they run once per frozen tick, and then the normal
            // tick is skipped.
            ci.cancel();
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void onEntityTickTail(CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_1680 snowball) {
            class_1799 stack = snowball.method_7495();
            // Checked left to right, so the tag compound is read only when the stack exists and
            // passes the method_7985 check, and only a true SteamSuperCharged flag goes on.
            if (stack != null && stack.method_7985() && stack.method_7969().method_10577("SteamSuperCharged")) {
                class_1937 world = snowball.method_37908();
                // Particles are sent only through the server world, so on the client this branch
                // does nothing.
                if (world instanceof class_3218 serverWorld) {
                    // Four bursts at the same point 0.1 above the snowball, each with its own
                    // count, spread and speed; for example, 25 steam particles spread 0.4 on each
                    // axis.
                    serverWorld.method_14199(ModParticles.STEAM_VENT,
                        snowball.method_23317(), snowball.method_23318() + 0.1, snowball.method_23321(), 
                        25, 0.4, 0.4, 0.4, 0.08);
                    serverWorld.method_14199(ModParticles.AETHER_SPARK,
                        snowball.method_23317(), snowball.method_23318() + 0.1, snowball.method_23321(), 
                        12, 0.2, 0.2, 0.2, 0.12);
                    serverWorld.method_14199(class_2398.field_17430,
                        snowball.method_23317(), snowball.method_23318() + 0.1, snowball.method_23321(), 
                        6, 0.2, 0.2, 0.2, 0.04);
                    serverWorld.method_14199(class_2398.field_11204,
                        snowball.method_23317(), snowball.method_23318() + 0.1, snowball.method_23321(), 
                        8, 0.3, 0.3, 0.3, 0.05);
                }
            }
        }
    }
}
