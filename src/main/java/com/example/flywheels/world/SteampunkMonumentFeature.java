/*
 * Builds a large walled monument around a generated origin: a square hall with four corner towers,
 * a stepped roof, a trapped basement, loot chests and guardian mobs. The generate method first
 * drops from the origin to the ground and rejects unsuitable sites. It then fills foundation
 * columns and runs a single 3D sweep over a box from basement floor to roof tip, choosing each
 * cell's block from its offset using getTowerIndex, the tower-centre helpers and isPillar. After
 * the sweep it writes fixed fixtures (ladder shaft, engine, forge, chests, pit, wiring,
 * dispensers) over what the sweep left, so these later writes win wherever the two overlap. Every
 * random choice comes from the context's random, and mob spawning is deferred to a server task
 * that waits until the centre chunk is loaded.
 */
package com.example.flywheels.world;

import com.example.flywheels.ModBlocks;
import com.example.flywheels.ModEntities;
import com.example.flywheels.ModItems;
import com.mojang.serialization.Codec;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1533;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2399;
import net.minecraft.class_2401;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2601;
import net.minecraft.class_2665;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_4076;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

/**
 * Feature whose config type, class_3111, is never read here; all layout comes from constants and
 * the context's random source.
 */
public class SteampunkMonumentFeature extends class_3031<class_3111> {

    /**
     * Only hands the codec to the superclass; the class keeps no fields, so generation depends
     * only on the context passed to method_13151.
     */
    public SteampunkMonumentFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    /**
     * Returns false and writes nothing when either ground check fails; otherwise it builds the
     * whole structure and returns true.
     */
    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();

        // A mutable copy is walked downward so the context's origin is left untouched.
        class_2338.class_2339 mutable = origin.method_25503();
        // Steps down while the current block is air, stopping 5 above the world's bottom. With a
        // bottom of -64 and nothing but air below the origin, the scan halts at y = -59, and the
        // air block there then fails the solidity check below.
        while (mutable.method_10264() > world.method_31607() + 5 && world.method_8320(mutable).method_26215()) {
            mutable.method_10098(class_2350.field_11033);
        }
        // The mutable position keeps moving in later calls, so an immutable snapshot is taken for
        // reuse.
        class_2338 basePos = mutable.method_10062();
        class_2680 groundState = world.method_8320(basePos);

        // Both checks run before any block is written, so a rejected site leaves the world
        // unchanged.
        if (!groundState.method_26212(world, basePos)) return false;
        // A second condition, on the block just above the ground, also aborts the feature.
        if (world.method_8320(basePos.method_10084()).method_51176()) return false;

        // One of these four states is picked per structure, so the upper walls of the hall and the
        // towers all share it.
        class_2680[] wallVariants = {
                class_2246.field_27122.method_9564(),
                class_2246.field_27121.method_9564(),
                class_2246.field_27124.method_9564(),
                class_2246.field_27123.method_9564()
        };
        // nextInt with the array length gives an index from 0 to 3.
        class_2680 wallBlock = wallVariants[random.method_43048(wallVariants.length)];
        // Each floor state is picked by its own coin flip; the two are alternated in a
        // checkerboard on the hall floor.
        class_2680 primaryFloor = random.method_43056() ? class_2246.field_27124.method_9564() : class_2246.field_28892.method_9564();
        class_2680 secondaryFloor = random.method_43056() ? class_2246.field_10289.method_9564() : class_2246.field_10360.method_9564();
        
        // The chosen side gets the open doorway in the hall wall; the other three sides stay
        // walled.
        class_2350[] entranceDirections = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039};
        class_2350 entranceDir = entranceDirections[random.method_43048(entranceDirections.length)];

        // Radius 17 gives a 35 by 35 footprint (offsets -17 to 17). Hall walls run up to y = 15,
        // and the roof fills the eight layers above that, up to y = 23.
        int radius = 17;
        int height = 15;
        // The basement spans y -9 to -1 and reaches 16 in each direction, so its 33 by 33 box sits
        // one block inside the hall's outer ring.
        int basementFloorY = -9;
        int basementCeilingY = -1;
        int basementHalf = 16;
        
        // Every offset below is taken from this point, one block above the ground found, so
        // structure layer y = 0 is the floor level.
        class_2338 center = basePos.method_10084();

        // Foundation pass: each column under the footprint is filled downward from two layers
        // below the centre, up to 12 blocks, while the block there is air or not solid. A column
        // over a 20-block drop is filled only to 13 below the centre and stops there. Inside the
        // basement square, the sweep overwrites this fill afterwards.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                class_2338 floorPos = center.method_10069(x, -1, z);
                class_2338 down = floorPos.method_10074();
                int depth = 0;
                // The depth cap keeps each column's work bounded, at 35 × 35 × 12 writes at most.
                while (depth < 12 && (world.method_8320(down).method_26215() || !world.method_8320(down).method_26212(world, down))) {
                    world.method_8652(down, class_2246.field_10056.method_9564(), 2);
                    down = down.method_10074();
                    depth++;
                }
            }
        }

        // Main sweep over y from -9 to 23 (height + 8), with x and z from -17 to 17, or 33 × 35 ×
        // 35 = 40,425 cells. Layers are done bottom-up, and each cell's state depends only on its
        // offset, the per-structure choices and fresh random rolls.
        for (int y = basementFloorY; y <= height + 8; y++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    
                    // Computed for every cell but only read in the above-ground branch; -1 means
                    // the cell is not in any tower.
                    int towerIdx = getTowerIndex(x, z);
                    
                    // Below the floor, only cells inside the basement square are written; the
                    // outer ring at distance 17 keeps its terrain or foundation fill.
                    if (y < 0) {
                        if (Math.abs(x) <= basementHalf && Math.abs(z) <= basementHalf) {
                            boolean isWall = Math.abs(x) == basementHalf || Math.abs(z) == basementHalf;
                            // The floor and ceiling layers are tested before the wall ring, so
                            // they run unbroken across the basement's edges.
                            if (y == basementFloorY) {
                                world.method_8652(pos, class_2246.field_28892.method_9564(), 2);
                            } else if (y == basementCeilingY) {
                                world.method_8652(pos, class_2246.field_10056.method_9564(), 2);
                            } else if (isWall) {
                                class_2680 wallState = class_2246.field_10056.method_9564();
                                // A single roll splits the outer basement wall into 25% of one
                                // state, 25% of another and 50% of the base state.
                                float rand = random.method_43057();
                                if (rand < 0.25f) wallState = class_2246.field_10065.method_9564();
                                else if (rand < 0.5f) wallState = class_2246.field_10416.method_9564();
                                world.method_8652(pos, wallState, 2);
                            } else {
                                // Internal walls form a central cross with a five-wide gap
                                // (|offset| ≤ 2), plus four lines at ±8. The ±8 lines each have a
                                // three-wide gap at the centre line and one-block gaps at ±10. For
                                // example, (8, z = 10) and (8, z = 0) stay open, while (8, z = 5)
                                // is wall.
                                boolean isInternalWall = false;
                                if (x == 0 && Math.abs(z) > 2) isInternalWall = true;
                                if (z == 0 && Math.abs(x) > 2) isInternalWall = true;
                                if (x == 8 && Math.abs(z) != 10 && Math.abs(z) > 1) isInternalWall = true;
                                if (x == -8 && Math.abs(z) != 10 && Math.abs(z) > 1) isInternalWall = true;
                                if (z == 8 && Math.abs(x) != 10 && Math.abs(x) > 1) isInternalWall = true;
                                if (z == -8 && Math.abs(x) != 10 && Math.abs(x) > 1) isInternalWall = true;

                                if (isInternalWall) {
                                    class_2680 wallState = class_2246.field_10056.method_9564();
                                    // The two rolls are independent: 20% get the first variant,
                                    // and of the remaining 80%, 15% get the second, about 12%
                                    // overall.
                                    if (random.method_43057() < 0.2f) wallState = class_2246.field_10416.method_9564();
                                    else if (random.method_43057() < 0.15f) wallState = class_2246.field_10065.method_9564();
                                    world.method_8652(pos, wallState, 2);
                                } else {
                                    // All other basement cells get this state, which replaces
                                    // whatever terrain was there.
                                    world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                }
                            }
                        }
                    } else {
                        // Tower doorways at (±11, ±14), three blocks high, lie on each tower's
                        // wall facing the hall's centre line. For example, (11, 14) is dx = -3
                        // from tower 0's centre (14, 14). Because they are tested first, they
                        // override the tower wall.
                        boolean isTowerDoorway = false;
                        if (y >= 1 && y <= 3) {
                            if (x == 11 && z == 14) isTowerDoorway = true;
                            if (x == -11 && z == 14) isTowerDoorway = true;
                            if (x == 11 && z == -14) isTowerDoorway = true;
                            if (x == -11 && z == -14) isTowerDoorway = true;
                        }
                        
                        if (isTowerDoorway) {
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                        } else if (towerIdx >= 0) {
                            int cx = getTowerCenterX(towerIdx);
                            int cz = getTowerCenterZ(towerIdx);
                            int dx = x - cx;
                            int dz = z - cz;
                            boolean isTowerWall = Math.abs(dx) == 3 || Math.abs(dz) == 3;
                            
                            // Layers 0 to 18 form the tower body; layers 19 to 22 form the caps,
                            // and layer 23 is never written for tower cells.
                            if (y <= 18) {
                                if (isTowerWall) {
                                    // Tower 1 (centre -14, 14) loses wall blocks from y = 10 up,
                                    // with a chance that grows with height. At y = 10 the
                                    // threshold is 1.0, so no block is removed. At y = 14 it is
                                    // 5/9, so about 4/9 are removed, and at y = 18 about 8/9. Of
                                    // the removed cells, 30% get a different block instead of the
                                    // open state.
                                    if (towerIdx == 1 && y >= 10 && random.method_43057() > (19.0f - y) / 9.0f) {
                                        if (random.method_43057() < 0.3f) {
                                            world.method_8652(pos, class_2246.field_27126.method_9564(), 2);
                                        } else {
                                            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                        }
                                    } else {
                                        // Layers 0 to 4 use the base state with a 20% variant;
                                        // higher layers use the wall variant chosen for this
                                        // structure.
                                        if (y <= 4) {
                                            class_2680 baseWall = class_2246.field_10056.method_9564();
                                            if (random.method_43057() < 0.2f) baseWall = class_2246.field_10065.method_9564();
                                            world.method_8652(pos, baseWall, 2);
                                        } else {
                                            world.method_8652(pos, wallBlock, 2);
                                        }
                                    }
                                } else {
                                    // The tower floor is written at y = 0 everywhere except the
                                    // centre of tower 2, which gets its own column.
                                    if (y == 0 && !(towerIdx == 2 && dx == 0 && dz == 0)) {
                                        world.method_8652(pos, class_2246.field_9975.method_9564(), 2);
                                    } else {
                                        // Tower 2's centre column: a north-facing block on the
                                        // floor, a second block above it at y = 1, and open space
                                        // above.
                                        if (towerIdx == 2 && dx == 0 && dz == 0) {
                                            if (y == 0) world.method_8652(pos, class_2246.field_10323.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043), 2);
                                            else if (y == 1) world.method_8652(pos, class_2246.field_28680.method_9564(), 2);
                                            else world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                        } else {
                                            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                        }
                                    }
                                }
                            } else {
                                // Stepped copper turret caps
                                if (y == 19) {
                                    // The caps narrow by one ring per layer: a full 7 by 7 at y =
                                    // 19, 5 by 5 at y = 20 and 3 by 3 at y = 21, each with a
                                    // different rim state, then a single centre block at y = 22.
                                    // Tower 1 gets no cap, leaving its top open.
                                    if (towerIdx != 1 && Math.abs(dx) <= 3 && Math.abs(dz) <= 3) {
                                        world.method_8652(pos, class_2246.field_27116.method_9564(), 2);
                                    }
                                } else if (y == 20) {
                                    if (towerIdx != 1) {
                                        int adx = Math.abs(dx);
                                        int adz = Math.abs(dz);
                                        if (adx <= 2 && adz <= 2) {
                                            if (adx == 2 || adz == 2) {
                                                world.method_8652(pos, class_2246.field_27131.method_9564(), 2);
                                            } else {
                                                world.method_8652(pos, class_2246.field_27119.method_9564(), 2);
                                            }
                                        }
                                    }
                                } else if (y == 21) {
                                    if (towerIdx != 1) {
                                        int adx = Math.abs(dx);
                                        int adz = Math.abs(dz);
                                        if (adx <= 1 && adz <= 1) {
                                            if (adx == 1 || adz == 1) {
                                                world.method_8652(pos, class_2246.field_27132.method_9564(), 2);
                                            } else {
                                                world.method_8652(pos, class_2246.field_27119.method_9564(), 2);
                                            }
                                        }
                                    }
                                } else if (y == 22) {
                                    if (towerIdx != 1 && dx == 0 && dz == 0) {
                                        world.method_8652(pos, class_2246.field_27171.method_9564(), 2);
                                    }
                                }
                            }
                        } else {
                            // Hall cells are the cells outside all four tower squares; the outer
                            // ring at distance 17 is the hall wall.
                            boolean isHallWall = Math.abs(x) == radius || Math.abs(z) == radius;
                            
                            if (y == 0) {
                                // Parity checkerboard. Java's % gives -1 for odd negative sums,
                                // which is still not 0, so (-1, 0) takes the secondary floor and
                                // (0, 0) the primary, and the colours still alternate. Because the
                                // floor is tested first, the wall ring starts at y = 1.
                                world.method_8652(pos, (x + z) % 2 == 0 ? primaryFloor : secondaryFloor, 2);
                            } else if (y > height) {
                                // Stepped copper roof, narrowing with each layer
                                int distSq = x * x + z * z;
                                // dy runs from 1 to 8, one roof layer per step above the wall top.
                                int dy = y - height;

                                // One roll per roof cell: 20% and 20% go to two variant states,
                                // and the remaining 60% keep the base state.
                                class_2680 copperState = class_2246.field_27116.method_9564();
                                float noise = random.method_43057();
                                if (noise < 0.2f) copperState = class_2246.field_27118.method_9564();
                                else if (noise < 0.4f) copperState = class_2246.field_27117.method_9564();

                                // The roof steps inward through squared radii 169, 100, 49, 25, 9
                                // and 4 (radii 13, 10, 7, 5, 3 and 2). Layer dy = 1 covers
                                // everything outside radius 13, including the square's corners,
                                // and each later layer fills the next ring and clears inside it.
                                // For example, (10, 0) has distSq 100 and is filled on layer 3.
                                if (dy == 1) {
                                    if (distSq > 169) {
                                        world.method_8652(pos, copperState, 2);
                                    } else {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                    }
                                } else if (dy == 2) {
                                    // On layers 2 to 6, cells outside the current ring are not
                                    // written at all, so the lower layers show through there.
                                    if (distSq <= 169 && distSq > 100) {
                                        world.method_8652(pos, copperState, 2);
                                    } else if (distSq <= 100) {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                    }
                                } else if (dy == 3) {
                                    if (distSq <= 100 && distSq > 49) {
                                        world.method_8652(pos, copperState, 2);
                                    } else if (distSq <= 49) {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                    }
                                } else if (dy == 4) {
                                    if (distSq <= 49 && distSq > 25) {
                                        world.method_8652(pos, copperState, 2);
                                    } else if (distSq <= 25) {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                    }
                                } else if (dy == 5) {
                                    if (distSq <= 25 && distSq > 9) {
                                        // Layers 5 and 6 use fixed states with no random
                                        // variation, unlike the outer rings.
                                        world.method_8652(pos, class_2246.field_27124.method_9564(), 2);
                                    } else if (distSq <= 9) {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                    }
                                } else if (dy == 6) {
                                    if (distSq <= 9 && distSq > 4) {
                                        world.method_8652(pos, class_2246.field_27117.method_9564(), 2);
                                    } else if (distSq <= 4) {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                    }
                                } else if (dy == 7) {
                                    // Layer 7 fills the disc of radius 2 and writes the open state
                                    // over every other hall cell on that layer.
                                    if (distSq <= 4) {
                                        world.method_8652(pos, class_2246.field_27119.method_9564(), 2);
                                    } else {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                    }
                                } else if (dy == 8) {
                                    // Layer 8 sets only the single block at the roof's exact
                                    // centre.
                                    if (x == 0 && z == 0) {
                                        world.method_8652(pos, class_2246.field_27171.method_9564(), 2);
                                    } else {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                    }
                                }
                            } else if (isHallWall) {
                                boolean isEntrancePos = false;
                                // The entrance is five wide (|offset| ≤ 2) and covers y 1 to 4,
                                // because y = 0 has already been taken by the floor branch. Only
                                // the side matching entranceDir is opened.
                                if (entranceDir == class_2350.field_11035 && z == radius && Math.abs(x) <= 2 && y <= 4) isEntrancePos = true;
                                if (entranceDir == class_2350.field_11043 && z == -radius && Math.abs(x) <= 2 && y <= 4) isEntrancePos = true;
                                if (entranceDir == class_2350.field_11034 && x == radius && Math.abs(z) <= 2 && y <= 4) isEntrancePos = true;
                                if (entranceDir == class_2350.field_11039 && x == -radius && Math.abs(z) <= 2 && y <= 4) isEntrancePos = true;
                                
                                if (isEntrancePos) {
                                    world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                } else {
                                    // The windows are one block wide, at the midpoint of each
                                    // side, from y = 7 to 9.
                                    boolean isWindow = (x == 0 && Math.abs(z) == radius && (y == 7 || y == 8 || y == 9)) ||
                                                       (z == 0 && Math.abs(x) == radius && (y == 7 || y == 8 || y == 9));
                                    boolean isLanternNiche = y == 5 && Math.abs(x) % 4 == 0 && Math.abs(z) % 4 == 0;

                                    if (isWindow) {
                                        // Two connection properties are set along the run of the
                                        // wall, so the window state is oriented with its own wall:
                                        // one pair for walls at |x| = 17 and the other pair for
                                        // walls at |z| = 17.
                                        class_2680 barState = class_2246.field_10576.method_9564();
                                        if (Math.abs(x) == radius) {
                                            barState = barState.method_11657(class_2741.field_12489, true).method_11657(class_2741.field_12540, true);
                                        } else if (Math.abs(z) == radius) {
                                            barState = barState.method_11657(class_2741.field_12487, true).method_11657(class_2741.field_12527, true);
                                        }
                                        world.method_8652(pos, barState, 2);
                                    } else if (isLanternNiche) {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                        world.method_8652(pos.method_10093(entranceDir.method_10153()), class_2246.field_16541.method_9564(), 2);
                                    } else {
                                        // At y = 11 a band of field_10576 is placed every fifth
                                        // block. On the walls at |z| = 17 the test is x % 5 == 0
                                        // (x = -15, -10, …, 15). On the walls at |x| = 17, where x
                                        // % 5 is ±2, the z test selects the cells instead.
                                        if (y == 11 && (x % 5 == 0 || z % 5 == 0)) {
                                            world.method_8652(pos, class_2246.field_10576.method_9564(), 2);
                                        } else {
                                            // From y = 8 up, about 10% of the remaining wall cells
                                            // are left open.
                                            if (y >= 8 && random.method_43057() < 0.1f) {
                                                world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                            } else {
                                                // The lower wall band uses the base state with 15%
                                                // and 15% variants. Higher cells use the structure's
                                                // chosen wall variant.
                                                if (y <= 4) {
                                                    class_2680 baseWall = class_2246.field_10056.method_9564();
                                                    float r = random.method_43057();
                                                    if (r < 0.15f) baseWall = class_2246.field_10065.method_9564();
                                                    else if (r < 0.3f) baseWall = class_2246.field_10416.method_9564();
                                                    world.method_8652(pos, baseWall, 2);
                                                } else {
                                                    world.method_8652(pos, wallBlock, 2);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Two floor traps sit on the ±8 wall line at z = 0: an
                                // upward-facing dispenser set into the floor, with a second block
                                // directly above it on y = 1.
                                boolean isFloorTrap = y == 1 && ((x == 8 && z == 0) || (x == -8 && z == 0));
                                boolean isFloorDispenser = y == 0 && ((x == 8 && z == 0) || (x == -8 && z == 0));

                                if (isFloorTrap) {
                                    world.method_8652(pos, class_2246.field_10582.method_9564(), 2);
                                } else if (isFloorDispenser) {
                                    // Flag 3 is used here rather than 2, and the block entity is
                                    // fetched right after. The instanceof guard means the slots
                                    // are filled only if that entity really is a dispenser entity.
                                    world.method_8652(pos, class_2246.field_10200.method_9564().method_11657(class_2315.field_10918, class_2350.field_11036), 3);
                                    class_2586 be = world.method_8321(pos);
                                    if (be instanceof class_2601 dispenser) {
                                        dispenser.method_5447(0, new class_1799(class_1802.field_8107, 16));
                                        dispenser.method_5447(1, new class_1799(class_1802.field_8107, 8));
                                    }
                                } else if ((x == 5 && z == 5) || (x == -5 && z == -5) || (x == 5 && z == -5) || (x == -5 && z == 5)) {
                                    if (y == 0) {
                                        world.method_8652(pos, class_2246.field_16334.method_9564(), 2);
                                    } else if (y == 1) {
                                        world.method_8652(pos, class_2246.field_10576.method_9564(), 2);
                                    } else {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                    }
                                } else if (isPillar(x, z)) {
                                    world.method_8652(pos, class_2246.field_10252.method_9564(), 2);
                                } else if (Math.abs(x) <= 2 && Math.abs(z) <= 2 && y >= 1 && y <= 6) {
                                    boolean isPillarPos = Math.abs(x) == 2 && Math.abs(z) == 2;
                                    boolean isArchPos = y == 5 && (Math.abs(x) == 2 || Math.abs(z) == 2);
                                    boolean isRoofPos = y == 6 && Math.abs(x) <= 1 && Math.abs(z) <= 1;
                                    
                                    if (isPillarPos && y <= 4) {
                                        world.method_8652(pos, class_2246.field_10252.method_9564(), 2);
                                        // At y = 2 each post also writes a block on its neighbour
                                        // toward x = 0: west for posts at x = 2 and east for posts
                                        // at x = -2.
                                        if (y == 2) {
                                            world.method_8652(pos.method_10093(x > 0 ? class_2350.field_11039 : class_2350.field_11034), class_2246.field_22110.method_9564(), 2);
                                        }
                                    } else if (isArchPos) {
                                        world.method_8652(pos, class_2246.field_27123.method_9564(), 2);
                                    } else if (isRoofPos) {
                                        world.method_8652(pos, class_2246.field_27119.method_9564(), 2);
                                    } else if (x == 0 && z == 0 && y == 2) {
                                        world.method_8652(pos, ModBlocks.CHRONO_ALTAR.method_9564(), 2);
                                    } else if (x == 0 && z == 0 && y == 5) {
                                        world.method_8652(pos, class_2246.field_23985.method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11052), 2);
                                    } else if (x == 0 && z == 0 && y == 4) {
                                        world.method_8652(pos, class_2246.field_23985.method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11052), 2);
                                    } else if (x == 0 && z == 0 && y == 3) {
                                        world.method_8652(pos, class_2246.field_22110.method_9564().method_11657(class_2741.field_16561, true), 2);
                                    } else {
                                        // The shrine cells left over at y = 1 get a floor layer;
                                        // the cells left over higher up are opened.
                                        if (Math.abs(x) <= 2 && Math.abs(z) <= 2 && y == 1) {
                                            world.method_8652(pos, class_2246.field_27138.method_9564(), 2);
                                        } else {
                                            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                        }
                                    }
                                } else {
                                    // All remaining hall interior gets the open state, which
                                    // clears terrain inside the building.
                                    world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                                }
                            }
                        }
                    }
                }
            }
        }

        // 1. Stairwell Shaft, up through the tower floor
        for (int y = -8; y <= 0; y++) {
            // The ladder column at (15, -15) lies inside tower 2 (dx = 1, dz = -1). It runs from y
            // = -8 to 0, replacing the basement ceiling and the tower floor at that spot, so the
            // basement and the tower connect.
            class_2338 ladderPos = center.method_10069(15, y, -15);
            world.method_8652(ladderPos, class_2246.field_9983.method_9564().method_11657(class_2399.field_11253, class_2350.field_11035), 2);
        }
        // Two lit blocks are placed beside the shaft, on its west and south sides at y = -2.
        world.method_8652(center.method_10069(14, -2, -15), class_2246.field_16541.method_9564().method_11657(class_2741.field_16561, true), 2);
        world.method_8652(center.method_10069(15, -2, -14), class_2246.field_16541.method_9564().method_11657(class_2741.field_16561, true), 2);

        // 2. Steam Engine
        class_2338 engineAnchor = center.method_10069(0, 0, 0);
        // The engine block is six wide (x -13 to -8) and four tall (y -8 to -5) at z = -14. Its
        // two end columns use one state, and the four inner columns are stacked: a bottom layer,
        // an upward-facing class_2665 block, a middle layer and a top layer. The writes replace
        // whatever basement wall the sweep left there.
        for (int ex = -13; ex <= -8; ex++) {
            boolean isEdge = ex == -13 || ex == -8;
            for (int ey = -8; ey <= -5; ey++) {
                class_2338 bPos = engineAnchor.method_10069(ex, ey, -14);
                if (isEdge) {
                    world.method_8652(bPos, class_2246.field_27119.method_9564(), 2);
                } else {
                    if (ey == -8) world.method_8652(bPos, class_2246.field_10312.method_9564(), 2);
                    else if (ey == -7) world.method_8652(bPos, class_2246.field_10615.method_9564().method_11657(class_2665.field_10927, class_2350.field_11036), 2);
                    else if (ey == -6) world.method_8652(bPos, class_2246.field_22122.method_9564(), 2);
                    else if (ey == -5) world.method_8652(bPos, class_2246.field_10312.method_9564(), 2);
                }
            }
            // Only the inner columns get a south-facing block one step north, at z = -15, level
            // with the top layer.
            if (!isEdge) {
                world.method_8652(engineAnchor.method_10069(ex, -5, -15), class_2246.field_10450.method_9564().method_11657(class_2741.field_12481, class_2350.field_11035), 2);
            }
        }
        // A row on the floor layer in front of the engine, at z = -13, spans the four inner
        // columns.
        for (int ex = -12; ex <= -9; ex++) {
            world.method_8652(engineAnchor.method_10069(ex, -8, -13), class_2246.field_10312.method_9564(), 2);
        }

        // 3. Forge
        class_2338 forgePos = center.method_10069(-12, -8, -12);
        // The forge is a south-facing block with a different block on each side, to its west and
        // east, all on the basement floor layer.
        world.method_8652(forgePos, class_2246.field_16333.method_9564().method_11657(class_2741.field_12481, class_2350.field_11035), 2);
        world.method_8652(forgePos.method_10067(), class_2246.field_10381.method_9564(), 2);
        world.method_8652(forgePos.method_10078(), class_2246.field_16329.method_9564(), 2);

        // 4. Loot Chests
        class_2338 primaryChestPos = center.method_10069(12, -8, 12);
        // Flag 3 is used, then the block entity is read back; the instanceof check means the loot
        // goes in only if a chest entity is present.
        world.method_8652(primaryChestPos, class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, class_2350.field_11043), 3);
        class_2586 pc = world.method_8321(primaryChestPos);
        if (pc instanceof class_2595 chest) {
            // The chest at (12, -8, 12) gets the randomised mod loot, while the one at (12, -8, 8)
            // gets the fixed vanilla set.
            fillModChestRandomly(chest, random);
        }

        class_2338 secChestPos = center.method_10069(12, -8, 8);
        world.method_8652(secChestPos, class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, class_2350.field_11039), 3);
        class_2586 sc = world.method_8321(secChestPos);
        if (sc instanceof class_2595 chest) {
            fillVanillaChest(chest, random);
        }

        // 5. Pit
        for (int x = -15; x <= -5; x++) {
            for (int z = 5; z <= 15; z++) {
                for (int y = -8; y <= -2; y++) {
                    world.method_8652(center.method_10069(x, y, z), class_2246.field_10124.method_9564(), 2);
                }
            }
        }

        // The inner 9 by 9 at y -9 and -10 is replaced with field_10164, which overwrites the
        // basement floor there.
        for (int x = -14; x <= -6; x++) {
            for (int z = 6; z <= 14; z++) {
                world.method_8652(center.method_10069(x, -9, z), class_2246.field_10164.method_9564(), 2);
                world.method_8652(center.method_10069(x, -10, z), class_2246.field_10164.method_9564(), 2);
            }
        }

        class_2680 pitWall = class_2246.field_10056.method_9564();
        // The pit is ringed at y = -9 with the basement wall state. The x runs cover z = 5 and 15,
        // and the z runs cover x = -15 and -5 for z 6 to 14, so the corners are written once.
        for (int x = -15; x <= -5; x++) {
            world.method_8652(center.method_10069(x, -9, 5), pitWall, 2);
            world.method_8652(center.method_10069(x, -9, 15), pitWall, 2);
        }
        for (int z = 6; z <= 14; z++) {
            world.method_8652(center.method_10069(-15, -9, z), pitWall, 2);
            world.method_8652(center.method_10069(-5, -9, z), pitWall, 2);
        }

        // 6. Walkway across the pit and the chest behind it
        world.method_8652(center.method_10069(-10, -8, 5), pitWall, 2);
        world.method_8652(center.method_10069(-11, -8, 5), pitWall, 2);
        world.method_8652(center.method_10069(-9, -8, 5), pitWall, 2);

        // Seven south-facing blocks at x = -10 span the pit from z = 6 to 12. Flag 3 is used for
        // them, as for the other placements that set a facing.
        for (int z = 6; z <= 12; z++) {
            world.method_8652(center.method_10069(-10, -8, z), class_2246.field_10323.method_9564().method_11657(class_2741.field_12481, class_2350.field_11035), 3);
        }

        // These supports carry the far end. The chest written next replaces the support at (-10,
        // -8, 14).
        world.method_8652(center.method_10069(-10, -8, 13), pitWall, 2);
        world.method_8652(center.method_10069(-10, -8, 14), pitWall, 2);
        world.method_8652(center.method_10069(-11, -8, 14), pitWall, 2);
        world.method_8652(center.method_10069(-9, -8, 14), pitWall, 2);

        // The third chest sits at the far end of the walkway, facing north back along it, and gets
        // the vanilla loot.
        class_2338 chestPos = center.method_10069(-10, -8, 14);
        world.method_8652(chestPos, class_2246.field_10380.method_9564().method_11657(class_2281.field_10768, class_2350.field_11043), 3);
        class_2586 chestBE = world.method_8321(chestPos);
        if (chestBE instanceof class_2595 chest) {
            fillVanillaChest(chest, random);
        }

        // This block sits directly on top of the chest.
        class_2338 blockingBlockPos = center.method_10069(-10, -7, 14);
        world.method_8652(blockingBlockPos, class_2246.field_10552.method_9564(), 2);

        // The class_2665 block at z = 15 faces north toward the block above the chest. Its south
        // side, at z = 16 on the basement wall line, gets a wall block first.
        class_2338 upperPistonPos = center.method_10069(-10, -7, 15);
        world.method_8652(upperPistonPos.method_10072(), pitWall, 2);
        world.method_8652(upperPistonPos, class_2246.field_10615.method_9564().method_11657(class_2665.field_10927, class_2350.field_11043), 3);
        world.method_8652(center.method_10069(-10, -9, 14), pitWall, 2);

        // A run of field_10091 at x = -11 follows the walkway, from z = 6 to 14, each block set on
        // a wall block one layer down.
        for (int z = 6; z <= 14; z++) {
            world.method_8652(center.method_10069(-11, -9, z), pitWall, 2);
            world.method_8652(center.method_10069(-11, -8, z), class_2246.field_10091.method_9564(), 2);
        }

        // 7. Pit trap dispensers
        class_2338 dispenserLeft = center.method_10069(-16, -7, 10);
        world.method_8652(dispenserLeft, class_2246.field_10200.method_9564().method_11657(class_2315.field_10918, class_2350.field_11034), 3);
        class_2586 dlBE = world.method_8321(dispenserLeft);
        if (dlBE instanceof class_2601 dispenser) {
            dispenser.method_5447(0, new class_1799(class_1802.field_8107, 16));
            dispenser.method_5447(1, new class_1799(class_1802.field_8814, 4));
        }
        // A field_10576 block is placed one step in front of each dispenser, at x = -15 and x =
        // -5.
        world.method_8652(center.method_10069(-15, -7, 10), class_2246.field_10576.method_9564(), 2);

        class_2338 dispenserRight = center.method_10069(-4, -7, 10);
        world.method_8652(dispenserRight, class_2246.field_10200.method_9564().method_11657(class_2315.field_10918, class_2350.field_11039), 3);
        class_2586 drBE = world.method_8321(dispenserRight);
        if (drBE instanceof class_2601 dispenser) {
            dispenser.method_5447(0, new class_1799(class_1802.field_8107, 16));
            dispenser.method_5447(1, new class_1799(class_1802.field_8814, 4));
        }
        world.method_8652(center.method_10069(-5, -7, 10), class_2246.field_10576.method_9564(), 2);

        // The south edge run rewrites the ring blocks at y = -9 and lays field_10091 on top. The
        // two side runs, at x = -15 and x = -5 from z = 10 to 14, rest on the ring placed earlier.
        for (int x = -15; x <= -5; x++) {
            world.method_8652(center.method_10069(x, -9, 15), pitWall, 2);
            world.method_8652(center.method_10069(x, -8, 15), class_2246.field_10091.method_9564(), 2);
        }
        world.method_8652(center.method_10069(-15, -8, 10), class_2246.field_10091.method_9564(), 2);
        world.method_8652(center.method_10069(-15, -8, 11), class_2246.field_10091.method_9564(), 2);
        world.method_8652(center.method_10069(-15, -8, 12), class_2246.field_10091.method_9564(), 2);
        world.method_8652(center.method_10069(-15, -8, 13), class_2246.field_10091.method_9564(), 2);
        world.method_8652(center.method_10069(-15, -8, 14), class_2246.field_10091.method_9564(), 2);
        world.method_8652(center.method_10069(-5, -8, 10), class_2246.field_10091.method_9564(), 2);
        world.method_8652(center.method_10069(-5, -8, 11), class_2246.field_10091.method_9564(), 2);
        world.method_8652(center.method_10069(-5, -8, 12), class_2246.field_10091.method_9564(), 2);
        world.method_8652(center.method_10069(-5, -8, 13), class_2246.field_10091.method_9564(), 2);
        world.method_8652(center.method_10069(-5, -8, 14), class_2246.field_10091.method_9564(), 2);

        // 8. Lever and its wiring
        class_2338 leverPos = center.method_10069(-15, -7, 6);
        // The lever sits at the pit's north-west corner, facing east. The run from it climbs one
        // layer at each stage: a block at y -5 over a support at -6, then runs at y -4 along z = 6
        // to x = -10 and south along x = -10 to z = 15.
        world.method_8652(leverPos, class_2246.field_10363.method_9564().method_11657(class_2401.field_11177, class_2350.field_11034), 3);
        world.method_8652(center.method_10069(-15, -6, 6), pitWall, 2);
        world.method_8652(center.method_10069(-15, -5, 6), class_2246.field_10091.method_9564(), 2);

        for (int x = -14; x <= -10; x++) {
            world.method_8652(center.method_10069(x, -5, 6), pitWall, 2);
            world.method_8652(center.method_10069(x, -4, 6), class_2246.field_10091.method_9564(), 2);
        }
        for (int z = 7; z <= 15; z++) {
            world.method_8652(center.method_10069(-10, -5, z), pitWall, 2);
            world.method_8652(center.method_10069(-10, -4, z), class_2246.field_10091.method_9564(), 2);
        }

        // 9. Trigger and dispenser circuit
        world.method_8652(center.method_10069(10, -8, 0), class_2246.field_10158.method_9564(), 2);
        world.method_8652(center.method_10069(10, -9, 0), class_2246.field_10282.method_9564().method_11657(class_2741.field_12525, class_2350.field_11036), 2);

        // Under the basement floor, y = -10 carries field_10091 on supports at -11, running from z
        // = 0 to -5, beneath each dispenser.
        for (int z = -5; z <= 0; z++) {
            world.method_8652(center.method_10069(10, -11, z), pitWall, 2);
            world.method_8652(center.method_10069(10, -10, z), class_2246.field_10091.method_9564(), 2);
        }

        // The dispenser faces south toward the trigger, with a wall block behind it to the north.
        // It holds 8 of field_8087, while the mirrored one at x = -10 holds 16 of field_8107.
        class_2338 tripDispenserA = center.method_10069(10, -8, -5);
        world.method_8652(tripDispenserA.method_10095(), pitWall, 2);
        world.method_8652(tripDispenserA, class_2246.field_10200.method_9564().method_11657(class_2315.field_10918, class_2350.field_11035), 3);
        class_2586 tdBE = world.method_8321(tripDispenserA);
        if (tdBE instanceof class_2601 dispenser) {
            dispenser.method_5447(0, new class_1799(class_1802.field_8087, 8));
        }
        // A field_10576 block is placed one step in front of each of these dispensers, at z = -4.
        world.method_8652(center.method_10069(10, -8, -4), class_2246.field_10576.method_9564(), 2);

        // Mirrored trigger and dispenser circuit
        world.method_8652(center.method_10069(-10, -8, 0), class_2246.field_10158.method_9564(), 2);
        world.method_8652(center.method_10069(-10, -9, 0), class_2246.field_10282.method_9564().method_11657(class_2741.field_12525, class_2350.field_11036), 2);

        for (int z = -5; z <= 0; z++) {
            world.method_8652(center.method_10069(-10, -11, z), pitWall, 2);
            world.method_8652(center.method_10069(-10, -10, z), class_2246.field_10091.method_9564(), 2);
        }

        class_2338 tripDispenserB = center.method_10069(-10, -8, -5);
        world.method_8652(tripDispenserB.method_10095(), pitWall, 2);
        world.method_8652(tripDispenserB, class_2246.field_10200.method_9564().method_11657(class_2315.field_10918, class_2350.field_11035), 3);
        class_2586 tdBEB = world.method_8321(tripDispenserB);
        if (tdBEB instanceof class_2601 dispenser) {
            dispenser.method_5447(0, new class_1799(class_1802.field_8107, 16));
        }
        world.method_8652(center.method_10069(-10, -8, -4), class_2246.field_10576.method_9564(), 2);

        // 10. Guardian mobs, spawned once the chunk is loaded on the server
        if (!world.method_8608()) {
            class_3218 serverWorld = world.method_8410();
            serverWorld.method_8503().execute(new Runnable() { public void run() {
                // The chunk index is the block coordinate shifted right by 4. For example, x = -37
                // gives chunk -3. An anonymous class is used so that this refers to the task
                // itself and it can resubmit itself.
                if (serverWorld.method_8393(class_4076.method_18675(center.method_10263()), class_4076.method_18675(center.method_10260()))) {
                    
                    // Guards in the main hall
                    class_1309 guardian = serverWorld.method_8409().method_43056() 
                            ? ModEntities.STEAM_STOKER.method_5883(serverWorld)
                            : ModEntities.CAST_IRON_CENTURION.method_5883(serverWorld);
                    if (guardian != null) {
                        // Positions are offsets from the centre; y + 1 stands on the hall floor.
                        // Yaw is a random 0–360 degrees and pitch is 0.
                        guardian.method_5808(center.method_10263() + 5.0, center.method_10264() + 1.0, center.method_10260() + 0.5, serverWorld.method_8409().method_43057() * 360.0f, 0.0f);
                        // Only mob instances (class_1308) are marked persistent, so they stay
                        // after the area unloads; other living types are spawned as they are.
                        if (guardian instanceof class_1308) ((class_1308) guardian).method_5971();
                        serverWorld.method_8649(guardian);
                    }

                    // Two drones are placed: one mirrors the guardian at x - 5, and the other is
                    // at z + 9 on the centre line.
                    class_1309 drone = ModEntities.COPPER_DRONE.method_5883(serverWorld);
                    if (drone != null) {
                        drone.method_5808(center.method_10263() - 5.0, center.method_10264() + 1.0, center.method_10260() + 0.5, serverWorld.method_8409().method_43057() * 360.0f, 0.0f);
                        if (drone instanceof class_1308) ((class_1308) drone).method_5971();
                        serverWorld.method_8649(drone);
                    }

                    class_1309 drone2 = ModEntities.COPPER_DRONE.method_5883(serverWorld);
                    if (drone2 != null) {
                        drone2.method_5808(center.method_10263() + 0.5, center.method_10264() + 1.0, center.method_10260() + 9.0, serverWorld.method_8409().method_43057() * 360.0f, 0.0f);
                        if (drone2 instanceof class_1308) ((class_1308) drone2).method_5971();
                        serverWorld.method_8649(drone2);
                    }

                    // Guards in the basement
                    class_1309 guard1 = ModEntities.COPPER_DRONE.method_5883(serverWorld);
                    if (guard1 != null) {
                        guard1.method_5808(center.method_10263() + 10.0, center.method_10264() - 8.0, center.method_10260() - 10.0, serverWorld.method_8409().method_43057() * 360.0f, 0.0f);
                        if (guard1 instanceof class_1308) ((class_1308) guard1).method_5971();
                        serverWorld.method_8649(guard1);
                    }
                    class_1309 guard2 = ModEntities.STEAM_STOKER.method_5883(serverWorld);
                    if (guard2 != null) {
                        guard2.method_5808(center.method_10263() - 10.0, center.method_10264() - 8.0, center.method_10260() - 10.0, serverWorld.method_8409().method_43057() * 360.0f, 0.0f);
                        if (guard2 instanceof class_1308) ((class_1308) guard2).method_5971();
                        serverWorld.method_8649(guard2);
                    }
                    class_1309 guard3 = ModEntities.COPPER_DRONE.method_5883(serverWorld);
                    if (guard3 != null) {
                        guard3.method_5808(center.method_10263() + 10.0, center.method_10264() - 8.0, center.method_10260() + 10.0, serverWorld.method_8409().method_43057() * 360.0f, 0.0f);
                        if (guard3 instanceof class_1308) ((class_1308) guard3).method_5971();
                        serverWorld.method_8649(guard3);
                    }
                    class_1309 guard4 = ModEntities.STEAM_STOKER.method_5883(serverWorld);
                    if (guard4 != null) {
                        guard4.method_5808(center.method_10263() - 10.0, center.method_10264() - 8.0, center.method_10260() + 10.0, serverWorld.method_8409().method_43057() * 360.0f, 0.0f);
                        if (guard4 instanceof class_1308) ((class_1308) guard4).method_5971();
                        serverWorld.method_8649(guard4);
                    }

                    // Item frame with an item on the east wall
                    class_2338 framePos = center.method_10069(16, 2, -14);
                    class_1533 frame = new class_1533(serverWorld, framePos, class_2350.field_11039);
                    frame.method_6935(new class_1799(class_1802.field_23983));
                    serverWorld.method_8649(frame);
                } else {
                    // The chunk is still generating: try again on a later tick
                    serverWorld.method_8503().execute(this);
                }
            }});
        }

        // Lanterns inside a corner tower
        world.method_8652(center.method_10069(13, 1, -15), class_2246.field_16541.method_9564(), 2);
        world.method_8652(center.method_10069(15, 1, -13), class_2246.field_16541.method_9564(), 2);

        // true means the site passed the ground checks; the deferred spawns may still be pending.
        return true;
    }

    /**
     * The coordinate grid is filtered to pairs with equal magnitude, which leaves eight points:
     * (±3, ±3) and (±9, ±9). For example, (3, -3) is a pillar and (3, 9) is not.
     */
    private boolean isPillar(int x, int z) {
        int[] coords = {-9, -3, 3, 9};
        for (int cx : coords) {
            for (int cz : coords) {
                if (Math.abs(cx) == Math.abs(cz)) {
                    if (x == cx && z == cz) return true;
                }
            }
        }
        return false;
    }
    
    /**
     * The four 7 by 7 squares are 28 apart, so at most one can match. Index order is 0 for (+, +),
     * 1 for (-, +), 2 for (+, -) and 3 for (-, -), in x then z.
     */
    private int getTowerIndex(int x, int z) {
        // Towers are 7x7 centered at (+-14, +-14)
        if (Math.abs(x - 14) <= 3 && Math.abs(z - 14) <= 3) return 0;
        if (Math.abs(x + 14) <= 3 && Math.abs(z - 14) <= 3) return 1;
        if (Math.abs(x - 14) <= 3 && Math.abs(z + 14) <= 3) return 2;
        if (Math.abs(x + 14) <= 3 && Math.abs(z + 14) <= 3) return 3;
        return -1;
    }
    
    /**
     * Inverts the index order from getTowerIndex: even indices are on the positive x side, and any
     * other value, including -1, maps to -14.
     */
    private int getTowerCenterX(int index) {
        if (index == 0 || index == 2) return 14;
        return -14;
    }
    
    /**
     * Indices 0 and 1 are on the positive z side; all others map to -14.
     */
    private int getTowerCenterZ(int index) {
        if (index == 0 || index == 1) return 14;
        return -14;
    }

    /**
     * Clears the chest first so that only this loot remains. In 15% of cases it stops early, and
     * half of those still get one stack of 1–4 field_8665 in a random slot.
     */
    private void fillModChestRandomly(class_2595 chest, class_5819 random) {
        chest.method_5448();
        float chance = random.method_43057();

        if (chance < 0.15f) {
            if (random.method_43056()) {
                int slot = random.method_43048(27);
                chest.method_5447(slot, new class_1799(class_1802.field_8665, random.method_39332(1, 4)));
            }
            return;
        }

        // nextBetween is inclusive, so 2 to 6 stacks are rolled. Slots are drawn from 0 to 26
        // independently, so a repeated slot overwrites the earlier stack and leaves fewer stacks.
        int stacksCount = random.method_39332(2, 6);
        for (int i = 0; i < stacksCount; i++) {
            int slot = random.method_43048(27);
            // The tiers split 60% common, 30% rare and 10% epic. Each pool is rebuilt on every
            // draw, so all of its counts are rolled even though only one entry is kept.
            float roll = random.method_43057();
            if (roll < 0.6f) {
                class_1799[] commonPool = {
                        new class_1799(ModItems.BRASS_GEAR, random.method_39332(1, 4)),
                        new class_1799(ModItems.STEAM_BULLET, random.method_39332(8, 24)),
                        new class_1799(class_1802.field_27022, random.method_39332(2, 6)),
                        new class_1799(class_1802.field_8620, random.method_39332(1, 4)),
                        new class_1799(class_1802.field_8713, random.method_39332(4, 12))
                };
                chest.method_5447(slot, commonPool[random.method_43048(commonPool.length)]);
            } else if (roll < 0.9f) {
                class_1799[] rarePool = {
                        new class_1799(ModItems.STEAM_BLASTER, 1),
                        new class_1799(ModItems.AETHER_CORE, random.method_39332(1, 3)),
                        new class_1799(ModItems.CLOCKWORK_WRENCH, 1),
                        new class_1799(ModItems.STEAM_ORB, 1)
                };
                chest.method_5447(slot, rarePool[random.method_43048(rarePool.length)]);
            } else {
                class_1799[] epicPool = {
                        new class_1799(ModItems.STEAM_EXO_HELMET, 1),
                        new class_1799(ModItems.STEAM_EXO_CHESTPLATE, 1),
                        new class_1799(ModItems.STEAM_EXO_LEGGINGS, 1),
                        new class_1799(ModItems.STEAM_EXO_BOOTS, 1),
                        new class_1799(ModItems.PORTABLE_STEAM_BOILER, 1)
                };
                chest.method_5447(slot, epicPool[random.method_43048(epicPool.length)]);
            }
        }
    }

    /**
     * Clears the chest, then fills slots 0 to 4 every time with stacks of random size. Slot 5 is
     * filled with a 50% chance and slot 6 with a 10% chance.
     */
    private void fillVanillaChest(class_2595 chest, class_5819 random) {
        chest.method_5448();
        chest.method_5447(0, new class_1799(class_1802.field_8620, random.method_39332(4, 12)));
        chest.method_5447(1, new class_1799(class_1802.field_8695, random.method_39332(2, 6)));
        chest.method_5447(2, new class_1799(class_1802.field_8725, random.method_39332(8, 16)));
        chest.method_5447(3, new class_1799(class_1802.field_8713, random.method_39332(8, 20)));
        chest.method_5447(4, new class_1799(class_1802.field_8229, random.method_39332(3, 8)));
        if (random.method_43056()) chest.method_5447(5, new class_1799(class_1802.field_8463, 1));
        if (random.method_43057() < 0.1f) chest.method_5447(6, new class_1799(class_1802.field_8477, random.method_39332(1, 2)));
    }
}
