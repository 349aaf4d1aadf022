/*
 * A mob that targets class_1657, closes in on it and drains its SteamComponent, trading the steam
 * for its own health. SiphonSteamGoal runs at priority 1, ahead of class_1395. Within reach it
 * either blows the drone up when the player's steam is above 100.0f, or drains steam once every 20
 * values of field_6012. On death, a random draw decides whether nearby players take damage and
 * lose steam.
 */
package com.example.flywheels.entity;

import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1331;
import net.minecraft.class_1352;
import net.minecraft.class_1395;
import net.minecraft.class_1400;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class CopperDroneEntity extends class_1588 {

    public CopperDroneEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6207 = new class_1331(this, 20, true);
    }

    public static class_5132.class_5133 createDroneAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23720, 0.6f)
                .method_26868(class_5134.field_23719, 0.3f)
                .method_26868(class_5134.field_23721, 2.0);
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        class_1407 birdNavigation = new class_1407(this, world);
        birdNavigation.method_6332(false);
        birdNavigation.method_6354(true);
        birdNavigation.method_6331(true);
        return birdNavigation;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new SiphonSteamGoal(this));
        this.field_6201.method_6277(2, new class_1395(this, 1.0));
        this.field_6185.method_6277(1, new class_1400(this, class_1657.class, true));
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if (!method_37908().field_9236) {
            // The burst only happens when this draw is below 0.5f; otherwise nothing runs beyond
            // the parent's handling.
            if (this.field_5974.method_43057() < 0.5f) {
                double radius = 3.0D;
                // Only live class_1657 inside a box grown by 3.0 around the drone are gathered;
                // other mobs are left alone.
                List<class_1657> players = this.method_37908().method_8390(class_1657.class, this.method_5829().method_1014(radius), p -> p.method_5805());

                for (class_1657 p : players) {
                    // Each player takes 2.0f and loses 5.0f steam through addSteam with a negative
                    // amount. These run whenever field_9236 is false, even if the world is not a
                    // class_3218, while the particles and sound below need that type.
                    p.method_5643(this.method_48923().method_48831(), 2.0f);
                    SteamComponent steamComp = ModComponents.STEAM.get(p);
                    steamComp.addSteam(-5.0f);
                }

                if (method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.AETHER_SPARK,
                        this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 25, 0.4, 0.4, 0.4, 0.15);
                    serverWorld.method_43128(null, method_23317(), method_23318(), method_23321(), ModSounds.LIGHTNING_CHAIN, class_3419.field_15251, 1.0f, 1.5f);
                }
            }
        }
    }

    /**
     * The goal starts only while the drone's target exists and passes method_5805(). All its work
     * happens in method_6268, which does nothing when the target is not a class_1657.
     */
    class SiphonSteamGoal extends class_1352 {
        private final CopperDroneEntity drone;

        public SiphonSteamGoal(CopperDroneEntity drone) {
            this.drone = drone;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            return drone.method_5968() != null && drone.method_5968().method_5805();
        }

        // Ticked every tick, so the drain below meets its once-a-second age check whatever the drone's id
        @Override
        public boolean method_38846() {
            return true;
        }

        @Override
        public void method_6268() {
            class_1309 target = drone.method_5968();
            if (target instanceof class_1657 player) {
                drone.method_5988().method_6226(player, 30.0F, 30.0F);
                drone.method_5942().method_6335(player, 1.2);

                // Nothing below runs unless method_5739(player) is under 3.0f.
                if (drone.method_5739(player) < 3.0f) {
                    SteamComponent steamComp = ModComponents.STEAM.get(player);
                    float currentSteam = steamComp.getSteam();

                    // The explosion check comes first and is strict: at exactly 100.0f the drain
                    // branch runs instead, and a player above 100.0f is never drained. The blast
                    // of power 1.2f is centred on the drone and credits it, and method_31472 then
                    // removes the drone.
                    if (currentSteam > 100.0f) {
                        drone.method_37908().method_8437(drone, drone.method_23317(), drone.method_23318(), drone.method_23321(), 1.2f, class_1937.class_7867.field_40890);
                        drone.method_31472();
                    } else if (drone.field_6012 % 20 == 0) {
                        steamComp.addSteam(-2.0f);
                        drone.method_6025(1.0f);
                        player.method_5643(drone.method_48923().method_48812(drone), 1.0f);
                    }
                }
            }
        }
    }
}
