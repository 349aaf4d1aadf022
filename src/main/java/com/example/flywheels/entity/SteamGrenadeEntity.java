/*
 * Implements a thrown projectile tied to ModItems.STEAM_GRENADE that does all its work in
 * method_7488. On the side where field_9236 is false it plays three sounds, emits layered particle
 * bursts, damages and pushes nearby living entities by distance, then removes itself. On the other
 * side only the super call runs.
 */
package com.example.flywheels.entity;

import com.example.flywheels.ModItems;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3856;
import net.minecraft.class_3857;

public class SteamGrenadeEntity extends class_3857 implements class_3856 {
    public SteamGrenadeEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    public SteamGrenadeEntity(class_1299<? extends class_3857> entityType, class_1309 owner, class_1937 world) {
        super(entityType, owner, world);
    }

    @Override
    protected class_1792 method_16942() {
        // Returns ModItems.STEAM_GRENADE as the item this projectile is linked to.
        return ModItems.STEAM_GRENADE;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        if (!this.method_37908().field_9236) {
            class_1937 world = this.method_37908();
            
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15152, class_3419.field_15248, 0.9f, 1.2f);
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_19198, class_3419.field_15248, 1.5f, 0.6f);
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15102, class_3419.field_15248, 1.2f, 0.5f);

            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11204, this.method_23317(), this.method_23318() + 0.1, this.method_23321(), 45, 0.8, 0.8, 0.8, 0.15);
                serverWorld.method_14199(class_2398.field_17430, this.method_23317(), this.method_23318() + 0.1, this.method_23321(), 20, 0.5, 0.5, 0.5, 0.05);
                serverWorld.method_14199(class_2398.field_11203, this.method_23317(), this.method_23318() + 0.1, this.method_23321(), 15, 0.4, 0.4, 0.4, 0.1);

                // Each of the 40 particles gets its own random angle and a speed of 0.3 plus up to
                // 0.7 times r; with count 0 these values are passed as vx, vy, vz, and vy is 0.2
                // plus up to 0.5 times r.
                for (int i = 0; i < 40; i++) {
                    double angle = this.field_5974.method_43058() * 2 * Math.PI;
                    double speed = 0.3 + this.field_5974.method_43058() * 0.7;
                    double vx = Math.cos(angle) * speed;
                    double vy = 0.2 + this.field_5974.method_43058() * 0.5;
                    double vz = Math.sin(angle) * speed;
                    serverWorld.method_14199(class_2398.field_11202, this.method_23317(), this.method_23318() + 0.1, this.method_23321(), 0, vx, vy, vz, 1.0);
                }
            }

            // The box grows by 4.0 each way, so its corners reach beyond distance 4; the strength
            // check below drops those entities.
            class_238 damageArea = this.method_5829().method_1014(4.0);
            // Excludes the entity from method_24921, which is also passed as the second argument
            // of the damage source, and anything failing method_5805.
            List<class_1309> targets = world.method_8390(class_1309.class, damageArea, e -> e.method_5805() && e != this.method_24921());
            
            for (class_1309 target : targets) {
                double dx = target.method_23317() - this.method_23317();
                double dy = target.method_23318() - this.method_23318();
                double dz = target.method_23321() - this.method_23321();
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                
                // A target at exactly the centre has dist 0 and is skipped, which keeps the
                // normalising division from dividing by zero.
                if (dist > 0) {
                    dx /= dist;
                    dy /= dist;
                    dz /= dist;
                    
                    // Both values fall off linearly with distance: at dist 1, strength is 1.35 and
                    // damage 7.0; at dist 3, 0.45 and 3.0; at dist 4 or more strength is not
                    // positive and the target is untouched.
                    double strength = (4.0 - dist) * 0.45;
                    if (strength > 0) {
                        float damage = (float) ((4.0 - dist) * 2.0 + 1.0);
                        target.method_5643(world.method_48963().method_48819(null, this.method_24921()), damage);
                        
                        // Horizontal push is strength * 1.5 along the unit direction, vertical is
                        // strength * 0.8 along dy plus a flat 0.35; at dist 1 straight sideways
                        // that gives 2.025 horizontal and 0.35 up.
                        target.method_5762(dx * strength * 1.5, dy * strength * 0.8 + 0.35, dz * strength * 1.5);
                        target.field_6037 = true;
                    }
                }
            }

            // Removal happens only on the side where field_9236 is false, after all targets have
            // been handled.
            this.method_31472();
        }
    }
}
