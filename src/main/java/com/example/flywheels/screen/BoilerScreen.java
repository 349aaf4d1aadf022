/*
 * Draws the boiler container screen from filled rectangles only, with no texture. It centres a 176
 * by 166 panel and draws slot frames at the same coordinates BoilerScreenHandler gives its slots.
 * It also draws a water gauge filled from the "WaterLevel" value of a PortableSteamBoilerItem
 * stack on the client player. The render override calls method_25420, then the superclass render,
 * then method_2380, in that order.
 */
package com.example.flywheels.screen;

import com.example.flywheels.item.PortableSteamBoilerItem;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class BoilerScreen extends class_465<BoilerScreenHandler> {

    public BoilerScreen(BoilerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // These are the panel width and height that method_2389 centres and frames; every slot
        // offset below assumes them.
        this.field_2792 = 176;
        this.field_2779 = 166;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Centring example: with a screen 400 wide, x = (400 - 176) / 2 = 112.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        // Panel border
        context.method_25294(x,     y,     x + field_2792,     y + field_2779,     0xFF4A2E1B);
        // The inner fill is inset by 3 on every side, which leaves a 3-pixel outer frame.
        context.method_25294(x + 3, y + 3, x + field_2792 - 3, y + field_2779 - 3, 0xFF1C130C);

        // Slot backgrounds
        drawSlotBg(context, x + 44, y + 35);   // Coal slot
        // These offsets match the handler's slot positions (44, 80 and 116 at y 35), so a change
        // to one needs the same change in the other.
        drawSlotBg(context, x + 80, y + 35);
        drawSlotBg(context, x + 116, y + 35);

        // Player inventory (3 rows)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The stride is 18 because drawSlotBg adds a 1-pixel frame on each side of the
                // 16-pixel cell; row 2, column 8 lands at (x+152, y+120).
                drawSlotBg(context, x + 8 + col * 18, y + 84 + row * 18);
            }
        }
        // Hotbar
        for (int col = 0; col < 9; col++) {
            // The hotbar row sits at 142, which is 4 pixels below the bottom of the last inventory
            // row, 84 + 3 × 18 = 138.
            drawSlotBg(context, x + 8 + col * 18, y + 142);
        }

        // ── PortableSteamBoiler water gauge ──────────────────────────────
        // Read the water level from the boiler in the main hand, or else from the chest slot.
        // The handler is a generic container, so we probe the player's items.
        var clientPlayer = field_22787.field_1724;
        int waterLevel = 0;
        // The main-hand stack is used only when it is a PortableSteamBoilerItem; otherwise the
        // field_6174 equipment stack is read instead.
        class_1799 boilerStack = clientPlayer.method_6047();
        if (boilerStack.method_7960() || !(boilerStack.method_7909() instanceof PortableSteamBoilerItem)) {
            boilerStack = clientPlayer.method_6118(class_1304.field_6174);
        }
        // method_7985 is checked before method_7969 is dereferenced, so a stack without data
        // leaves waterLevel at 0.
        if (!boilerStack.method_7960() && boilerStack.method_7985()) {
            waterLevel = boilerStack.method_7969().method_10550("WaterLevel");
        }

        // Draw a vertical water gauge next to the middle slot
        int gx = x + 98, gy = y + 35;
        // A 1-pixel frame around a 6×16 box leaves a 4×14 interior, which is why the fill below
        // scales to 14.
        int gaugeH = 16, gaugeW = 6;
        // Background
        context.method_25294(gx, gy, gx + gaugeW, gy + gaugeH, 0xFF332211);
        context.method_25294(gx + 1, gy + 1, gx + gaugeW - 1, gy + gaugeH - 1, 0xFF000000);
        // Filled water (bottom-up)
        if (waterLevel > 0) {
            // Example: waterLevel 3 gives 14 × 0.6 = 8.4, truncated to 8 pixels.
            int filledH = (int) (14.0f * (waterLevel / 5.0f));
            // The fill grows upward from the interior's bottom edge at gy + 15.
            context.method_25294(gx + 1, gy + gaugeH - 1 - filledH, gx + gaugeW - 1, gy + gaugeH - 1, 0xFF00AAFF);
        }
    }

    private void drawSlotBg(class_332 context, int x, int y) {
        // (x, y) is the 16×16 cell origin; the 18×18 frame starts one pixel up and left of it.
        context.method_25294(x - 1, y - 1, x + 17, y + 17, 0xFF372C25);
        context.method_25294(x,     y,     x + 16, y + 16, 0xFF0F0B08);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0xFFCC8844, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 0xFF996633, false);

        // Labels
        context.method_51433(field_22793, "COAL",  40, 24, 0xFF888888, false);
        context.method_51433(field_22793, "WATER", 76, 24, 0xFF3399FF, false);
    }
}
