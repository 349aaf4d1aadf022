/*
 * A sword whose right-click spends player steam on a forward sweep attack. The steam check runs on
 * both client and server, but the cost, particles, sounds, hit detection and cooldown happen only
 * on the server. The attack takes a box in front of the player, then keeps only the entities whose
 * direction from the player lies within a cone around the look vector.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModParticles;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SteamRipperItem extends class_1829 {

    /**
     * Fixed tool material with attack damage modifier 5 and attack speed modifier -3.0; only the
     * settings vary.
     */
    public SteamRipperItem(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 5, -3.0f, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_ripper.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_ripper.desc_2").method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }

    /**
     * Right-click handler. The steam in the player's SteamComponent gates the attack; the sword's
     * own stack is returned unchanged.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        SteamComponent steamComp = ModComponents.STEAM.get(user);

        // Each sweep costs 30 steam, deducted only on the server below.
        float steamCost = 30.0f;
        // With less than 30 steam the use ends here with no swing, cost or cooldown; exactly 30 is
        // enough.
        if (steamComp.getSteam() < steamCost) {
            return class_1271.method_22430(stack);
        }

        // The hand swing runs on both sides so the client animates right away.
        user.method_6104(hand);

        if (!world.field_9236) {
            steamComp.addSteam(-steamCost);

            // Sweep calculation
            class_243 look = user.method_5720();
            // Centre of the sweep box: 2 blocks from the eye position along the look vector, so
            // pitch moves it up or down.
            class_243 pos = user.method_33571().method_1019(look.method_1021(2.0D));
            // Box spans 6 blocks in x and z and 4 in y around that centre; e.g. a centre of (10,
            // 65, 4) gives (7, 63, 1) to (13, 67, 7).
            class_238 sweepBox = new class_238(pos.field_1352 - 3, pos.field_1351 - 2, pos.field_1350 - 3, pos.field_1352 + 3, pos.field_1351 + 2, pos.field_1350 + 3);

            if (world instanceof class_3218 serverWorld) {
                // Particles
                double yaw = Math.toRadians(user.method_36454());
                // Nine particle points, i from -4 to 4, spread 0.15 radians apart, giving an arc
                // of about 1.2 radians centred on the facing direction at 2.2 blocks from the
                // player.
                for (int i = -4; i <= 4; i++) {
                    double offsetX = Math.sin(yaw + 0.15 * i) * 2.2;
                    double offsetZ = Math.cos(yaw + 0.15 * i) * 2.2;

                    // Subtracting sin and adding cos puts yaw 0 in front along +z: at i = 0 and
                    // yaw 0, offsetX is 0 and offsetZ is 2.2, so the point lands at z + 2.2.
                    double px = user.method_23317() - offsetX;
                    double pz = user.method_23321() + offsetZ;
                    double py = user.method_23318() + 1.0;

                    serverWorld.method_14199(ModParticles.STEAM_VENT, px, py, pz, 3, 0.05, 0.05, 0.05, 0.02);
                    serverWorld.method_14199(ModParticles.BRASS_SPARK, px, py, pz, 2, 0.05, 0.05, 0.05, 0.05);
                }

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_16865, class_3419.field_15248, 1.2f, 1.4f);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14784, class_3419.field_15248, 0.8f, 1.8f);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14706, class_3419.field_15248, 1.0f, 0.8f);
            }

            // Collects living entities in the box other than the user that are still alive.
            List<class_1309> targets = world.method_8390(class_1309.class, sweepBox, e -> e != user && e.method_5805());

            for (class_1309 target : targets) {
                // Unit vector from the user's position to the target's position, compared with the
                // full 3D look vector.
                class_243 toTarget = target.method_19538().method_1020(user.method_19538()).method_1029();
                // A dot product above 0.5 keeps targets within about 60 degrees of the look
                // direction; anything beside or behind the player in the box is skipped.
                if (look.method_1026(toTarget) > 0.5) {
                    target.method_5643(world.method_48963().method_48802(user), 10.0f);
                    target.method_6092(new class_1293(ModEffects.OVERHEATED, 100, 0));
                    target.method_5639(4);
                    // The knockback direction takes the negated look components, which pushes
                    // targets away from the player along the look direction.
                    target.method_6005(1.0, -look.field_1352, -look.field_1350);
                }
            }
            
            // The cooldown is set only on the server, after the cost is paid, whether or not any
            // target was hit.
            user.method_7357().method_7906(this, 60); // 3 sec cooldown
        }

        // Reports success on both sides after a paid or attempted swing; the boolean is the client
        // flag of the world.
        return class_1271.method_29237(stack, world.method_8608());
    }
}
