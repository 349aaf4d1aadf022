/*
 * A projectile that acts once its hit is handled where field_9236 is false. It plays two sounds,
 * sprays particles, rewrites nearby blocks to mapped counterparts, lays OIL_SLICK blocks on open
 * spots, and spawns a SludgePuddleEntity before removing itself. method_7488 drives all of this.
 * getTargetState picks the replacement block, and getDarkenedState copies up to four properties
 * onto it. The impact block and face come from a class_3965 hit when there is one.
 */
package com.example.flywheels.entity;

import com.example.flywheels.ModBlocks;
import com.example.flywheels.ModEntities;
import com.example.flywheels.ModItems;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3856;
import net.minecraft.class_3857;
import net.minecraft.class_3965;

public class CrudeSludgeBombEntity extends class_3857 implements class_3856 {

    public CrudeSludgeBombEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    public CrudeSludgeBombEntity(class_1299<? extends class_3857> entityType, class_1309 livingEntity, class_1937 world) {
        super(entityType, livingEntity, world);
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.CRUDE_SLUDGE_BOMB;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        if (!method_37908().field_9236) {
            class_1937 world = method_37908();

            world.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_15081, class_3419.field_15254, 1.0f, 0.8f);
            world.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_21074, class_3419.field_15254, 1.2f, 0.6f);

            // These defaults stand for any non-block hit: facing field_11036, the bomb's own
            // position, and the block position from method_24515().
            class_2350 facing = class_2350.field_11036;
            class_243 spawnPos = method_19538();
            class_2338 hitBlockPos = method_24515();

            if (hitResult instanceof class_3965 blockHit) {
                facing = blockHit.method_17780();
                hitBlockPos = blockHit.method_17777();
                // The puddle sits 0.02 out from the exact hit point along facing's vector. For
                // example, a hit at y 64.0 on a face whose vector is (0, 1, 0) gives y 64.02.
                spawnPos = blockHit.method_17784().method_1019(class_243.method_24954(facing.method_10163()).method_1021(0.02));
            }

            if (world instanceof class_3218 serverWorld) {
                // These bursts use the bomb's own coordinates, not spawnPos or hitBlockPos.
                serverWorld.method_14199(class_2398.field_11233, method_23317(), method_23318() + 0.1, method_23321(), 25, 0.5, 0.5, 0.5, 0.05);
                serverWorld.method_14199(class_2398.field_22247, method_23317(), method_23318() + 0.1, method_23321(), 15, 0.4, 0.4, 0.4, 0.02);

                // Burst of particles flung outward and upward
                for(int i = 0; i < 50; i++) {
                    double angle = field_5974.method_43058() * 2.0 * Math.PI;
                    double speed = 0.2 + field_5974.method_43058() * 0.5;
                    // offsetX and offsetZ are the cos and sin of one angle times speed, so their
                    // combined horizontal length equals speed: 0.2 for a draw of 0 and 0.7 for a
                    // draw of 1. offsetY spans 0.3 to 0.9 the same way, and the count passed is 0.
                    double offsetX = Math.cos(angle) * speed;
                    double offsetY = 0.3 + field_5974.method_43058() * 0.6;
                    double offsetZ = Math.sin(angle) * speed;
                    serverWorld.method_14199(class_2398.field_11233, method_23317(), method_23318() + 0.1, method_23321(), 0, offsetX, offsetY, offsetZ, 1.0);
                }

                // Smaller, slower second burst
                for(int i = 0; i < 30; i++) {
                    double angle = field_5974.method_43058() * 2.0 * Math.PI;
                    double speed = 0.15 + field_5974.method_43058() * 0.4;
                    // This burst is built the same way, with speed from 0.15 to 0.55 and offsetY
                    // from 0.2 to 0.6, emitted 0.2 above the bomb.
                    double offsetX = Math.cos(angle) * speed;
                    double offsetY = 0.2 + field_5974.method_43058() * 0.4;
                    double offsetZ = Math.sin(angle) * speed;
                    serverWorld.method_14199(class_2398.field_11242, method_23317(), method_23318() + 0.2, method_23321(), 0, offsetX, offsetY, offsetZ, 1.0);
                }
            }

            // Both passes scan a cube from -3 to 3 on each axis around hitBlockPos and cut it down
            // to a sphere.
            int scanRadius = 3;
            for (int x = -scanRadius; x <= scanRadius; x++) {
                for (int y = -scanRadius; y <= scanRadius; y++) {
                    for (int z = -scanRadius; z <= scanRadius; z++) {
                        // Spherical radius check
                        double distSq = x*x + y*y + z*z;
                        // The sum x*x + y*y + z*z is an int before it is widened, so the only
                        // values passing 7.5 are 0 to 6. Offsets such as (3,0,0) or (2,2,1), at 9,
                        // are never stained.
                        if (distSq <= 7.5) {
                            // Chance to stain a block at all (less stain as we reach the edge of the circle)
                            double stainChance = 1.0 - (distSq / 9.0);

                            // Worked chances: the centre block always passes (1.0), (1,1,1) at 3
                            // gets about 0.67, and (2,1,1) at 6, the farthest allowed, gets about
                            // 0.33.
                            if (field_5974.method_43057() < stainChance) {
                                class_2338 pos = hitBlockPos.method_10069(x, y, z);
                                class_2680 state = world.method_8320(pos);

                                class_2680 darkenedState = getDarkenedState(state);
                                // getDarkenedState returns the very same object for unmapped
                                // blocks, so this reference check skips writing them.
                                if (darkenedState != state) {
                                    world.method_8652(pos, darkenedState, 3);
                                }
                            }
                        }
                    }
                }
            }

            // The slick pass runs after the staining pass, so its support check sees the blocks
            // already rewritten. Its wider distSq <= 9.0 also reaches the (3,0,0) and (2,2,1)
            // offsets.
            for (int x = -scanRadius; x <= scanRadius; x++) {
                for (int y = -scanRadius; y <= scanRadius; y++) {
                    for (int z = -scanRadius; z <= scanRadius; z++) {
                        double distSq = x*x + y*y + z*z;

                        if (distSq <= 9.0) {
                            class_2338 checkPos = hitBlockPos.method_10069(x, y, z);

                            // Try to create oil on the floor ("slick")
                            if (world.method_8320(checkPos).method_26215() &&
                                world.method_8320(checkPos.method_10074()).method_26212(world, checkPos.method_10074()) &&
                                field_5974.method_43057() < 0.8f) {
                                // A slick goes only where the position passes method_26215(), the
                                // block under it passes method_26212, and a draw under 0.8f
                                // succeeds.
                                world.method_8652(checkPos, ModBlocks.OIL_SLICK.method_9564(), 3);
                            }
                        }
                    }
                }
            }

            // The puddle is given facing, positioned at spawnPos with zero yaw and pitch, and
            // added with method_8649; the bomb removes itself only after that.
            SludgePuddleEntity puddle = new SludgePuddleEntity(ModEntities.SLUDGE_PUDDLE, world);
            puddle.setFacing(facing);
            puddle.method_5808(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, 0.0f, 0.0f);

            world.method_8649(puddle);
            this.method_31472();
        }
    }

    /**
     * Each of the four properties is copied from original onto target only when both states have
     * it, because getTargetState hands back a method_9564() state rather than one built from the
     * original's values.
     */
    private static class_2680 getDarkenedState(class_2680 original) {
        class_2680 target = getTargetState(original);
        // This reference check works because getTargetState returns the object it was given when
        // no rule matches.
        if (target == original) return original;

        // Carry over properties both states share
        if (original.method_28498(class_2741.field_12481) && target.method_28498(class_2741.field_12481)) {
            target = target.method_11657(class_2741.field_12481, original.method_11654(class_2741.field_12481));
        }

        if (original.method_28498(class_2741.field_12518) && target.method_28498(class_2741.field_12518)) {
            target = target.method_11657(class_2741.field_12518, original.method_11654(class_2741.field_12518));
        }

        if (original.method_28498(class_2741.field_12503) && target.method_28498(class_2741.field_12503)) {
            target = target.method_11657(class_2741.field_12503, original.method_11654(class_2741.field_12503));
        }

        if (original.method_28498(class_2741.field_12485) && target.method_28498(class_2741.field_12485)) {
            target = target.method_11657(class_2741.field_12485, original.method_11654(class_2741.field_12485));
        }

        return target;
    }

    // Maps a block to its darker counterpart; blocks without one are returned unchanged
    private static class_2680 getTargetState(class_2680 original) {
        // Rules are tested top to bottom, and the first match returns. No block appears in two
        // lists, so their order does not change the result. field_10075 is in its own list and
        // maps to its own method_9564() state.
        class_2248 block = original.method_26204();
        if (block == class_2246.field_10056 || block == class_2246.field_10416 || block == class_2246.field_10065) {
            return class_2246.field_28900.method_9564();
        }
        if (block == class_2246.field_10392 || block == class_2246.field_10173) {
            return class_2246.field_28901.method_9564();
        }
        if (block == class_2246.field_10131 || block == class_2246.field_10024) {
            return class_2246.field_28902.method_9564();
        }
        if (block == class_2246.field_10252 || block == class_2246.field_10059) {
            return class_2246.field_28903.method_9564();
        }
        if (block == class_2246.field_27119 || block == class_2246.field_27118 || block == class_2246.field_27117) {
            return class_2246.field_27116.method_9564();
        }
        if (block == class_2246.field_27124 || block == class_2246.field_27123 || block == class_2246.field_27122) {
            return class_2246.field_27121.method_9564();
        }
        if (block == class_2246.field_27128 || block == class_2246.field_27127 || block == class_2246.field_27126) {
            return class_2246.field_27125.method_9564();
        }
        if (block == class_2246.field_27132 || block == class_2246.field_27131 || block == class_2246.field_27130) {
            return class_2246.field_27129.method_9564();
        }
        if (block == class_2246.field_10161 || block == class_2246.field_9975 || block == class_2246.field_10148
                || block == class_2246.field_10334 || block == class_2246.field_10218 || block == class_2246.field_10075
                || block == class_2246.field_37577 || block == class_2246.field_42751 || block == class_2246.field_40294) {
            return class_2246.field_10075.method_9564();
        }
        if (block == class_2246.field_10340 || block == class_2246.field_10115 || block == class_2246.field_10508
                || block == class_2246.field_10474) {
            return class_2246.field_28888.method_9564();
        }
        if (block == class_2246.field_10445 || block == class_2246.field_9989) {
            return class_2246.field_29031.method_9564();
        }
        if (block == class_2246.field_10219 || block == class_2246.field_10566 || block == class_2246.field_10253
                || block == class_2246.field_28685 || block == class_2246.field_10402 || block == class_2246.field_10520) {
            return class_2246.field_37576.method_9564();
        }
        if (block == class_2246.field_10102 || block == class_2246.field_10534) {
            return class_2246.field_10114.method_9564();
        }

        return original;
    }
}
