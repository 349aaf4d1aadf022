/*
 * Keeps a three-slot inventory and the boiler's counters in the item stack's NBT compound, and
 * turns fuel plus water into steam on the wearer's SteamComponent each time method_7888 runs.
 * readInventory and writeInventory convert between the "Inventory" list tag and a class_1277, and
 * every path that touches the slots reads them, changes them, then writes them back, so the NBT
 * stays the only lasting copy. handleWaterDraining moves water items from slot 1 into a
 * "WaterLevel" counter capped at 5 and puts the emptied containers into slot 2. It runs from the
 * open screen's inventory on every change and also from method_7888. method_7888 then spends fuel
 * from slot 0 and WaterLevel units to refill FuelTicks and WaterTicks, and adds
 * getSteamGenerationRate() steam per call while both counters are positive and steam is below
 * getMaxSteam().
 */
package com.example.flywheels.item;

import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.screen.BoilerScreenHandler;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_747;

import org.jetbrains.annotations.Nullable;

public class PortableSteamBoilerItem extends class_1738 {
    /**
     * While steam is being made, each of these counters drops by one per method_7888 call; the
     * other is the water counter.
     */
    public static final String NBT_FUEL_TICKS = "FuelTicks";
    public static final String NBT_WATER_TICKS = "WaterTicks";

    /**
     * Ticks added to WaterTicks for each WaterLevel unit used, so a full level of 5 gives 5 * 1800
     * = 9000 ticks of water.
     */
    public static final int WATER_BOTTLE_TICKS = 1800;
    public static final int WATER_BUCKET_TICKS = 8400;
    /**
     * Ticks added to FuelTicks for each item taken from slot 0.
     */
    public static final int COAL_TICKS = 1600;

    public PortableSteamBoilerItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Adds one line from the text key returned by method_7876 with ".desc" appended, ahead of
        // the lines from the superclass.
        tooltip.add(class_2561.method_43471(method_7876() + ".desc").method_27692(class_124.field_1080));
        super.method_7851(stack, world, tooltip, context);
    }

    // Slot config: 0 = fuel (coal/charcoal), 1 = water input (bottle/bucket), 2 = output

    public static void readInventory(class_1799 stack, class_1277 inv) {
        class_2487 nbt = stack.method_7948();
        class_2499 list = nbt.method_10554("Inventory", 10); // 10 = NBT Compound type
        // Clears inv first, so slots with no entry in the list come back empty and keep nothing
        // from before.
        inv.method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 itemNbt = list.method_10602(i);
            // Slot is stored as a byte, and masking with 255 maps it to 0..255; a stored -1
            // becomes 255, fails the bounds check below and is skipped.
            int slot = itemNbt.method_10571("Slot") & 255;
            // Entries whose slot index is outside the inventory size are dropped without error.
            if (slot >= 0 && slot < inv.method_5439()) {
                inv.method_5447(slot, class_1799.method_7915(itemNbt));
            }
        }
    }

    /**
     * Builds a new list on each call, with only the non-empty slots, and replaces the old
     * "Inventory" tag, so a slot emptied since the last write disappears from the NBT.
     */
    public static void writeInventory(class_1799 stack, class_1277 inv) {
        class_2487 nbt = stack.method_7948();
        class_2499 list = new class_2499();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 slotStack = inv.method_5438(i);
            if (!slotStack.method_7960()) {
                class_2487 itemNbt = new class_2487();
                itemNbt.method_10567("Slot", (byte) i);
                slotStack.method_7953(itemNbt);
                list.add(itemNbt);
            }
        }
        nbt.method_10566("Inventory", list);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The screen lambda and the anonymous inventory both keep this same stack reference and
        // write their changes into its NBT.
        class_1799 stack = player.method_5998(hand);
        // The screen is only opened when world.field_9236 is false.
        if (!world.field_9236) {
            player.method_17355(new class_747(
                (syncId, playerInventory, playerEntity) -> {
                    // After each change this inventory first runs handleWaterDraining and then
                    // saves. That order means a water item placed in slot 1 is converted, and the
                    // emptied container in slot 2 is already part of what gets written.
                    class_1277 inv = new class_1277(3) {
                        @Override
                        public void method_5431() {
                            super.method_5431();
                            handleWaterDraining(stack, this, player);
                            writeInventory(stack, this);
                        }
                    };
                    // The slots are loaded from NBT before BoilerScreenHandler gets the inventory,
                    // so the screen shows the stored items.
                    readInventory(stack, inv);
                    return new BoilerScreenHandler(syncId, playerInventory, inv);
                },
                class_2561.method_43471(method_7876())
            ));
        }
        // Returns the held stack with method_22427 on both sides, including when no screen was
        // opened.
        return class_1271.method_22427(stack);
    }

    // Processes water input slot: handles water bucket and water bottle -> boiler water
    static void handleWaterDraining(class_1799 stack, class_1277 inv, class_1657 player) {
        class_1799 waterInput = inv.method_5438(1);
        class_1799 containerOutput = inv.method_5438(2);
        class_2487 nbt = stack.method_7948();
        int waterLevel = nbt.method_10550("WaterLevel");

        if (waterInput.method_7960() || waterLevel >= 5) return;

        // A bucket is only accepted when WaterLevel is exactly 0 and raises it to 5 in one step.
        // With WaterLevel at 1 to 4 the bucket waits in slot 1.
        if (waterInput.method_7909() == class_1802.field_8705 && waterLevel == 0) {
            // Water bucket gives full water level immediately and puts an empty bucket in the output slot
            if (containerOutput.method_7960() || (containerOutput.method_7909() == class_1802.field_8550 && containerOutput.method_7947() < containerOutput.method_7914())) {
                // The whole input slot is replaced with the empty stack, not shrunk by one.
                inv.method_5447(1, class_1799.field_8037);
                if (containerOutput.method_7960()) {
                    inv.method_5447(2, new class_1799(class_1802.field_8550));
                } else {
                    containerOutput.method_7933(1);
                }
                nbt.method_10569("WaterLevel", 5);
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14834, class_3419.field_15248, 1f, 1f);
            }
        } else if (waterInput.method_7909() == class_1802.field_8574) {
            // Only items for which class_1844.method_8063 returns class_1847.field_8991 count; any
            // other kind in slot 1 is left in place.
            if (class_1844.method_8063(waterInput) == class_1847.field_8991) {
                if (containerOutput.method_7960() || (containerOutput.method_7909() == class_1802.field_8469 && containerOutput.method_7947() < containerOutput.method_7914())) {
                    // One bottle is taken per call. With WaterLevel 3 and four bottles, one call
                    // leaves level 4 and three bottles, and the next method_7888 call takes
                    // another.
                    waterInput.method_7934(1);
                    if (containerOutput.method_7960()) {
                        inv.method_5447(2, new class_1799(class_1802.field_8469));
                    } else {
                        containerOutput.method_7933(1);
                    }
                    // WaterLevel is below 5 here, so this is always level + 1; for example 4
                    // becomes 5.
                    nbt.method_10569("WaterLevel", Math.min(5, waterLevel + 1));
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14826, class_3419.field_15248, 1f, 1f);
                }
            }
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // Only process inventory when worn in the chest slot - no background processing otherwise
            if (player.method_6118(class_1304.field_6174) != stack) return;

            class_2487 nbt = stack.method_7948();
            // A missing key reads as 0, so a new boiler starts needing both fuel and water.
            int fuelTicks = nbt.method_10550(NBT_FUEL_TICKS);
            int waterTicks = nbt.method_10550(NBT_WATER_TICKS);

            // A new inventory is built on each call, so slots 1 and 2 are processed even when no
            // screen is open.
            class_1277 inv = new class_1277(3);
            readInventory(stack, inv);
            handleWaterDraining(stack, inv, player);
            writeInventory(stack, inv);
            // WaterLevel is read again after draining, because handleWaterDraining may just have
            // raised it.
            int waterLevel = nbt.method_10550("WaterLevel");

            // A counter at zero or below must be refilled before any steam is made on this call.
            boolean needsFuel = fuelTicks <= 0;
            boolean needsWater = waterTicks <= 0;

            // Try to consume fuel if needed
            if (needsFuel) {
                class_1799 fuelStack = inv.method_5438(0);
                // One item is used per refill, and the slots are saved right away because slot 0
                // changed.
                if (fuelStack.method_7909() == class_1802.field_8713 || fuelStack.method_7909() == class_1802.field_8665) {
                    fuelStack.method_7934(1);
                    fuelTicks += COAL_TICKS;
                    needsFuel = false;
                    writeInventory(stack, inv);
                }
            }
            // Consume from waterLevel if needed
            if (needsWater && waterLevel > 0) {
                // Each refill uses one WaterLevel unit; at level 0 with WaterTicks at 0 the boiler
                // idles.
                waterLevel -= 1;
                nbt.method_10569("WaterLevel", waterLevel);
                waterTicks += WATER_BOTTLE_TICKS;
                needsWater = false;
            }

            // Only process steam if both fuel and water exist
            if (!needsFuel && !needsWater) {
                // Both counters go down even when steam is already at the cap, so fuel and water
                // keep burning while full. After a coal refill of 1600, FuelTicks lasts 1600
                // productive calls.
                fuelTicks -= 1;
                waterTicks -= 1;
                SteamComponent steamComp = ModComponents.STEAM.get(player);
                float currentSteam = steamComp.getSteam();
                float maxSteam = getMaxSteam();
                // The cap is compared with the steam value from before this call's gain is added.
                if (currentSteam < maxSteam) {
                    steamComp.addSteam(getSteamGenerationRate());
                }
            } // else idle, ticks remain the same

            // The counters are written back on every call, including idle ones where they did not
            // change.
            nbt.method_10569(NBT_FUEL_TICKS, fuelTicks);
            nbt.method_10569(NBT_WATER_TICKS, waterTicks);
        }
    }

    public float getMaxSteam() {
        // At the base rate of 0.05 per call, going from 0 to 120 takes 120 / 0.05 = 2400 producing
        // calls.
        return 120f;
    }

    public float getSteamGenerationRate() {
        return 0.05f;
    }
}
