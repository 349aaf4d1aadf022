/*
 * Implements a weapon with a magazine whose shots cost steam from the player's SteamComponent.
 * method_7836 either reloads from the inventory or starts a held use, and method_7840 runs when
 * the use ends and fires a normal or charged shot depending on how long it was held. The magazine
 * count lives in the stack's "Ammo" NBT int; the reload math caps it at 6, and getAmmo writes the
 * default of 6 the first time it is read. Each shot spawns a class_1680 carrying a STEAM_BULLET
 * stack whose NBT flags record the kind of shot. A STEAM_CONDENSER returned by method_6079 turns
 * on the combo flag.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1680;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SteamBlasterItem extends class_1792 {
    public SteamBlasterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static int getAmmo(class_1799 stack) {
        // Reading also writes: the first call on a fresh stack, even from the tooltip, stores the
        // default value in its NBT.
        class_2487 nbt = stack.method_7948();
        if (!nbt.method_10545("Ammo")) {
            nbt.method_10569("Ammo", 6); // Default 6 rounds
        }
        return nbt.method_10550("Ammo");
    }

    public static void setAmmo(class_1799 stack, int ammo) {
        class_2487 nbt = stack.method_7948();
        // No clamping is done here, so callers must keep the value between 0 and 6.
        nbt.method_10569("Ammo", ammo);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // method_7840 computes the hold time as this value minus the remaining ticks, so both
        // depend on this constant.
        return 72000; // Allow hold indefinitely
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        SteamComponent steamComp = ModComponents.STEAM.get(user);
        int ammo = getAmmo(stack);
        
        // Reload if shift is held, even if current magazine has ammo
        boolean wantsManualReload = user.method_5715() && ammo < 6;

        if (ammo == 0 || wantsManualReload) {
            // Try to reload from inventory
            int needed = 6 - ammo;
            int bulletsFound = 0;
            for (int i = 0; i < user.method_31548().method_5439(); i++) {
                class_1799 invStack = user.method_31548().method_5438(i);
                if (invStack.method_7909() == ModItems.STEAM_BULLET) {
                    // Takes only what is still missing. With stacks of 3 and then 5 and a need of
                    // 4, it takes 3, then min(1, 5) = 1, and stops at 4.
                    int take = Math.min(needed - bulletsFound, invStack.method_7947());
                    // Items are only removed when world.field_9236 is false, but bulletsFound is
                    // counted on both sides, so both sides reach the same return branch.
                    if (!world.field_9236) invStack.method_7934(take);
                    bulletsFound += take;
                    if (bulletsFound >= needed) break;
                }
            }

            if (bulletsFound > 0) {
                if (!world.field_9236) {
                    setAmmo(stack, ammo + bulletsFound);
                    // The cooldown grows with the rounds loaded: 4 rounds give 10 + 4 * 5 = 30
                    // ticks.
                    user.method_7357().method_7906(this, 10 + bulletsFound * 5);
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14862, class_3419.field_15248, 1.0f, 1.5f);
                }
                return class_1271.method_29237(stack, world.method_8608());
            } else {
                // No bullets found
                if (!world.field_9236) {
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14701, class_3419.field_15248, 1.0f, 2.0f);
                }
                // With nothing to load, the result is method_22431 and no use is started.
                return class_1271.method_22431(stack);
            }
        }

        // With ammo loaded, charging starts only if there is steam for a normal shot
        if (steamComp.getSteam() < 15.0f) {
            // Not enough steam - don't start charging
            return class_1271.method_22430(stack);
        }
        
        // Start charging - hold the trigger
        user.method_6019(hand);
        // The held use started above is what later leads to method_7840 and a shot.
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Only players fire; any other user returns at once.
        if (!(user instanceof class_1657 player)) return;
        
        int ammo = getAmmo(stack);
        if (ammo <= 0) return; // Double-check ammo when firing
        
        // For example, 71950 remaining ticks gives 72000 - 71950 = 50, which is below 60 and fires
        // a normal shot.
        int useDuration = method_7881(stack) - remainingUseTicks;
        SteamComponent steamComp = ModComponents.STEAM.get(player);
        
        // Quick shot: released before 3 seconds (60 ticks) - Normal shot
        if (useDuration < 60) {
            fireNormalShot(world, player, steamComp, stack);
        } else {
            // Charged shot: held for 3 seconds or more
            if (steamComp.getSteam() < 25.0f) {
                // Not enough steam for charged shot - revert to normal shot
                fireNormalShot(world, player, steamComp, stack);
            } else {
                if (!world.field_9236) {
                    // A charged shot uses one round and sets a 30-tick cooldown, compared with 20
                    // ticks for a normal shot.
                    steamComp.addSteam(-25.0f); // A charged shot costs 25 steam instead of 15
                    setAmmo(stack, ammo - 1);
                    player.method_7357().method_7906(this, 30);
                    
                    boolean isCombo = player.method_6079().method_7909() == ModItems.STEAM_CONDENSER;
                    
                    // Spawn the charged projectile
                    class_1680 snowball = new class_1680(world, player);
                    class_1799 bulletItem = new class_1799(ModItems.STEAM_BULLET);
                    // Mark this as a charged shot
                    if (isCombo) {
                        // Charged shots store one flag, either "FrostSteamCharged" or
                        // "SteamCharged", while normal shots store "SteamBullet" and "IsCombo".
                        // The set of keys therefore differs between the two kinds of shot.
                        bulletItem.method_7948().method_10556("FrostSteamCharged", true);
                    } else {
                        bulletItem.method_7948().method_10556("SteamCharged", true);
                    }
                    snowball.method_16940(bulletItem);

                    // The only difference from the normal shot's launch call is 3.0F here against
                    // 4.0F there.
                    snowball.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 3.0F, 1.0F);
                    world.method_8649(snowball);

                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.STEAM_BLASTER_SHOT, class_3419.field_15248, 1.3f, 0.6f);
                    
                    if (world instanceof class_3218 serverWorld) {
                        // Particles start half a unit along the vector from method_5720, measured
                        // from method_33571's position. A charged shot uses 15 and 10 particles
                        // against 5 and 3 for a normal one.
                        class_243 start = player.method_33571().method_1019(player.method_5720().method_1021(0.5));
                        serverWorld.method_14199(ModParticles.STEAM_VENT, start.field_1352, start.field_1351, start.field_1350, 15, 0.2, 0.2, 0.2, 0.1);
                        serverWorld.method_14199(ModParticles.BRASS_SPARK, start.field_1352, start.field_1351, start.field_1350, 10, 0.2, 0.2, 0.2, 0.15);
                    }
                }
            }
        }
    }
    
    private void fireNormalShot(class_1937 world, class_1657 player, SteamComponent steamComp, class_1799 blasterStack) {
        // Checks ammo and steam again because this is also the fallback for a long hold. Without
        // enough of either, the use ends with no shot and nothing is spent.
        if (getAmmo(blasterStack) <= 0) return;
        if (steamComp.getSteam() < 15.0f) return;
        
        if (!world.field_9236) {
            steamComp.addSteam(-15.0f);
            setAmmo(blasterStack, getAmmo(blasterStack) - 1);
            // A normal shot costs 15 steam and one round and sets a 20-tick cooldown.
            player.method_7357().method_7906(this, 20);
            
            boolean isCombo = player.method_6079().method_7909() == ModItems.STEAM_CONDENSER;
            
            class_1680 projectile = new class_1680(world, player);
            
            class_1799 bulletItem = new class_1799(ModItems.STEAM_BULLET);
            bulletItem.method_7948().method_10556("SteamBullet", true);
            // IsCombo is always written, as true or false, unlike the charged shot's single flag.
            bulletItem.method_7948().method_10556("IsCombo", isCombo);
            projectile.method_16940(bulletItem);
            
            projectile.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 4.0F, 1.0F);
            world.method_8649(projectile);

            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.STEAM_BLASTER_SHOT, class_3419.field_15248, 1.0f, 1.2f);
            
            if (world instanceof class_3218 serverWorld) {
                class_243 start = player.method_33571().method_1019(player.method_5720().method_1021(0.5));
                serverWorld.method_14199(ModParticles.STEAM_VENT, start.field_1352, start.field_1351, start.field_1350, 5, 0.1, 0.1, 0.1, 0.05);
                serverWorld.method_14199(ModParticles.BRASS_SPARK, start.field_1352, start.field_1351, start.field_1350, 3, 0.1, 0.1, 0.1, 0.05);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Shows the current count against the fixed 6; calling getAmmo here also writes the
        // default onto a fresh stack.
        tooltip.add(class_2561.method_43469("tooltip.flywheelsoffate.ammo", getAmmo(stack), 6).method_27692(class_124.field_1065));
        
        // TooltipHelper.isShiftDown chooses between the three detail lines and the single hint
        // line.
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_blaster.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_blaster.desc_2").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_blaster.desc_3").method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        
        super.method_7851(stack, world, tooltip, context);
    }
}
