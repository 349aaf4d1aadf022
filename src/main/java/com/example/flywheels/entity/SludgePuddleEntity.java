/*
 * Implements a short-lived puddle entity whose behaviour switches on a synced IGNITED flag. Each
 * method_5773 call counts ageTicks up and removes the puddle once MAX_AGE is reached. On the side
 * where field_9236 is true it only scatters particles around itself. On the other side it acts on
 * living entities in a box around it: unignited, it reapplies two effects and cancels upward
 * motion; ignited, it calls method_5639(8) and deals periodic damage. The first method_5809 entity
 * found inside triggers ignite(), and method_5749/method_5652 carry age, flag and facing across
 * saves.
 */
package com.example.flywheels.entity;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SludgePuddleEntity extends class_1297 {
    /**
     * Both values live in field_6011 under keys registered for this class rather than in plain
     * fields, and method_5693 gives them their defaults.
     */
    private static final class_2940<Boolean> IGNITED = class_2945.method_12791(SludgePuddleEntity.class, class_2943.field_13323);
    /**
     * The direction is stored as the int from method_10146 and turned back with method_10143 in
     * getFacing, with field_11036's id as the default.
     */
    private static final class_2940<Integer> FACING_ID = class_2945.method_12791(SludgePuddleEntity.class, class_2943.field_13327);

    /**
     * A plain field, not tracked, so each side keeps its own count; it is saved under "AgeTicks"
     * so a reloaded puddle keeps its remaining lifetime instead of restarting at 0.
     */
    private int ageTicks = 0;
    private static final int MAX_AGE = 200; // 10 секунд

    public SludgePuddleEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true; 
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(IGNITED, false);
        this.field_6011.method_12784(FACING_ID, class_2350.field_11036.method_10146());
    }

    public class_2350 getFacing() {
        return class_2350.method_10143(this.field_6011.method_12789(FACING_ID));
    }

    public void setFacing(class_2350 direction) {
        this.field_6011.method_12778(FACING_ID, direction.method_10146());
    }

    public boolean isIgnited() {
        return this.field_6011.method_12789(IGNITED);
    }

    public void ignite() {
        // Only the first call has an effect; later calls find the flag already set and emit no
        // second sound or particle burst.
        if (!isIgnited()) {
            this.field_6011.method_12778(IGNITED, true);
            // The flag is set on either side, but the sound and particles run only where
            // field_9236 is false.
            if (!this.method_37908().field_9236) {
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15013, class_3419.field_15245, 1.2f, 0.8f);
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    // Two bursts centred 0.2 above the puddle: 35 particles spread 1.2/0.2/1.2,
                    // then 10 spread 1.0/0.2/1.0.
                    serverWorld.method_14199(class_2398.field_11240, this.method_23317(), this.method_23318() + 0.2, this.method_23321(), 35, 1.2, 0.2, 1.2, 0.1);
                    serverWorld.method_14199(class_2398.field_11239, this.method_23317(), this.method_23318() + 0.2, this.method_23321(), 10, 1.0, 0.2, 1.0, 0.0);
                }
            }
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.ageTicks++;
        // With MAX_AGE 200, the call that reaches 200 removes the puddle and returns before any
        // effect, so effects run only while ageTicks is between 1 and 199.
        if (this.ageTicks >= MAX_AGE) {
            this.method_31472();
            return;
        }

        class_1937 world = this.method_37908();
        // area is only read by the branch where field_9236 is false; it is computed up front from
        // method_5829 with method_1009(0.2, 0.5, 0.2).
        class_238 area = this.method_5829().method_1009(0.2, 0.5, 0.2);
        
        if (world.field_9236) {
            if (isIgnited()) {
                // method_43048(2) == 0 hits one of two values, so ignited puddles emit on about
                // half the calls and unignited ones (method_43048(3)) on about a third; the offset
                // (r - 0.5) * 2.8 gives, for r = 0.25, a shift of -0.7.
                if (this.field_5974.method_43048(2) == 0) {
                    double px = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 2.8;
                    double py = this.method_23318() + 0.1;
                    double pz = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 2.8;
                    world.method_8406(class_2398.field_11240, px, py, pz, 0, 0.03, 0);
                }
            } else {
                if (this.field_5974.method_43048(3) == 0) {
                    double px = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 2.8;
                    double py = this.method_23318() + 0.05;
                    double pz = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 2.8;
                    world.method_8406(class_2398.field_11233, px, py, pz, 0, 0, 0);
                }
            }
        } else {
            // Only entities passing method_5805 are collected; the same list serves both the
            // effect loop and the ignition check below.
            List<class_1309> entities = world.method_8390(class_1309.class, area, class_1309::method_5805);
            
            boolean ignited = isIgnited();
            for (class_1309 entity : entities) {
                if (ignited) {
                    entity.method_5639(8);
                    // Damage lands only when ageTicks is a multiple of 5, so a puddle ignited from
                    // the start can hit at ages 5, 10, up to 195, which is 39 times.
                    if (this.ageTicks % 5 == 0) {
                        entity.method_5643(world.method_48963().method_48794(), 4.0f);
                    }
                } else {
                    // Both effects last 20 and are reapplied on every call, so they hold only
                    // while the entity stays in the area; amplifiers are 2 and 128.
                    entity.method_6092(new class_1293(class_1294.field_5909, 20, 2, false, false, true));
                    entity.method_6092(new class_1293(class_1294.field_5913, 20, 128, false, false, false));
                    
                    class_243 vel = entity.method_18798();
                    // Only positive vertical velocity is zeroed, keeping horizontal motion and any
                    // downward motion; field_6037 marks that the velocity was changed.
                    if (vel.field_1351 > 0) {
                        entity.method_18800(vel.field_1352, 0, vel.field_1350);
                        entity.field_6037 = true;
                    }
                }
            }

            // The check runs after the effect loop, so entities in this call still got the
            // unignited effects; fire and damage start on the next call. break stops after the
            // first method_5809 entity since ignite only needs to run once.
            if (!ignited) {
                for (class_1309 entity : entities) {
                    if (entity.method_5809()) {
                        ignite();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Age and flag are read unconditionally, while facing is restored only when "Facing"
        // exists, otherwise keeping the default from method_5693.
        this.ageTicks = nbt.method_10550("AgeTicks");
        this.field_6011.method_12778(IGNITED, nbt.method_10577("Ignited"));
        if (nbt.method_10545("Facing")) {
            setFacing(class_2350.method_10143(nbt.method_10550("Facing")));
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("AgeTicks", this.ageTicks);
        nbt.method_10556("Ignited", isIgnited());
        // Writes the facing id as an int, matching the method_10143 decode in method_5749.
        nbt.method_10569("Facing", getFacing().method_10146());
    }
}
