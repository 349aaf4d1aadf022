/*
 * Makes a stronger variant of PortableSteamBoilerItem with a 180 steam cap and 0.15 steam per
 * tick. It runs only while the player holds this exact stack in the class_1304.field_6174 slot,
 * and only where field_9236 is false. Each tick it reads a 3-slot inventory stored on the stack
 * and refills a five-step water reserve from slot 1. It then draws fuel from slot 0 and water from
 * the reserve into two tick counters. Steam is made only while both counters are running. The
 * counters and the water level live in the stack's NBT and are written back at the end of every
 * tick.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModItems;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;

import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AethericSteamBoilerItem extends PortableSteamBoilerItem {
    public AethericSteamBoilerItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public float getMaxSteam() {
        return 180.0f;
    }

    @Override
    public float getSteamGenerationRate() {
        return 0.15f;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.field_9236 || !(entity instanceof class_1657 player)) return;

        // An identity check on the stack object, so an equal copy held anywhere else does not run
        // the boiler.
        if (player.method_6118(class_1304.field_6174) != stack) return;

        class_2487 nbt = stack.method_7948();
        int fuelTicks = nbt.method_10550(NBT_FUEL_TICKS);
        int waterTicks = nbt.method_10550(NBT_WATER_TICKS);
        int waterLevel = nbt.method_10550("WaterLevel");

        // The inventory is rebuilt from the stack every tick; slot changes last only through the
        // writeInventory calls.
        class_1277 inventory = new class_1277(3);
        readInventory(stack, inventory);
        class_1799 waterInputStack = inventory.method_5438(1);
        class_1799 containerOutputStack = inventory.method_5438(2);

        // 1. Check for water refill
        if (!waterInputStack.method_7960() && waterLevel < 5 && waterInputStack.method_7909() == class_1802.field_8705 && waterLevel == 0) {
            // A refill happens only when the reserve is fully empty and slot 2 can take one more
            // output item. Otherwise the input stays in slot 1 and is tried again next tick.
            if (containerOutputStack.method_7960() || (containerOutputStack.method_7909() == class_1802.field_8550 && containerOutputStack.method_7947() < containerOutputStack.method_7914())) {
                inventory.method_5447(1, class_1799.field_8037); // Consume one bucket
                if (containerOutputStack.method_7960()) {
                    inventory.method_5447(2, new class_1799(class_1802.field_8550));
                } else {
                    containerOutputStack.method_7933(1);
                }
                writeInventory(stack, inventory);
                // Sets the reserve to 5; each level later gives WATER_BOTTLE_TICKS of water time.
                nbt.method_10569("WaterLevel", 5);
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14834, class_3419.field_15248, 1.0F, 1.0F);
            }
        }
        // Read again so that step 4 sees this tick's refill.
        waterLevel = nbt.method_10550("WaterLevel");


        // 2. Determine what is missing
        boolean needsFuel = fuelTicks <= 0;
        boolean needsWater = waterTicks <= 0;

        // 3. Refill fuel
        if (needsFuel) {
            // Fuel is drawn only when the counter is at or below 0. Aether Core adds 4000 ticks
            // and the other accepted item adds 2000. Any other item leaves the boiler without
            // fuel.
            class_1799 fuelStack = inventory.method_5438(0);
            if (fuelStack.method_7909() == ModItems.AETHER_CORE) {
                fuelStack.method_7934(1);
                fuelTicks += 4000;
                needsFuel = false;
                writeInventory(stack, inventory);
            } else if (fuelStack.method_7909() == class_1802.field_8183) {
                fuelStack.method_7934(1);
                fuelTicks += 2000;
                needsFuel = false;
                writeInventory(stack, inventory);
            }
        }
        
        // 4. Refill water
        if (needsWater && waterLevel > 0) {
            // One reserve level is spent each time the water counter runs out, so a full reserve
            // of 5 lasts 5 times WATER_BOTTLE_TICKS of running time.
            waterLevel--;
            nbt.method_10569("WaterLevel", waterLevel);
            waterTicks += WATER_BOTTLE_TICKS;
            needsWater = false;
        }

        // 5. Generate steam
        if (!needsFuel && !needsWater) {
            // Both counters drop only while steam is made. Fuel drawn while water is missing, or
            // water drawn while fuel is missing, is held until the other arrives.
            fuelTicks--;
            waterTicks--;
            SteamComponent steamComp = ModComponents.STEAM.get(player);
            // The cap is checked before adding, so steam can end up to one step above 180: 179.9
            // becomes 180.05.
            if (steamComp.getSteam() < getMaxSteam()) {
                steamComp.addSteam(getSteamGenerationRate());
            }
        }

        // Written back every tick, even when nothing changed.
        nbt.method_10569(NBT_FUEL_TICKS, fuelTicks);
        nbt.method_10569(NBT_WATER_TICKS, waterTicks);
    }
}
