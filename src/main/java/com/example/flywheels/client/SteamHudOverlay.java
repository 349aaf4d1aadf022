/*
 * Draws the mod's heads-up display each frame through the HudRenderCallback hook. It can show a
 * cyan time-stop vignette and label, a pulsing overheat vignette, and a corner panel with spinning
 * gears, a steam needle and bar, Storm Bearing pips, a Chrono-Aether bar, a chrono timer, and a
 * centred charge bar for the two heavy weapons. Each call reads the player's components, the
 * overheated effect and TimeStopManager afresh; only the static displayedSteam carries over
 * between frames. The vignettes are drawn before the panel's own early exit, so they can appear
 * while the panel is hidden.
 */
package com.example.flywheels.client;

import com.example.flywheels.ModEffects;
import com.example.flywheels.ModItems;
import com.example.flywheels.component.ChronoAetherComponent;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.config.ModConfig;
import com.example.flywheels.item.AethericSuperCannonItem;
import com.example.flywheels.item.SteamBlasterItem;
import com.example.flywheels.util.TimeStopManager;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.emi.trinkets.api.TrinketsApi;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_7833;

    public class SteamHudOverlay implements HudRenderCallback {
        public static final class_2960 STEAM_HUD = new class_2960("flywheelsoffate",
                "textures/gui/steam_hud.png");
        public static final class_2960 STEAMPUNK_PANEL = new class_2960("flywheelsoffate",
                "textures/gui/steampunk_panel.png");
        public static final class_2960 CHRONO_CLOCK = new class_2960("flywheelsoffate",
                "textures/gui/chrono_clock.png");
        public static final class_2960 VIGNETTE = new class_2960("flywheelsoffate",
                "textures/misc/vignette.png");

        /**
         * Static, so every instance shares it. Each frame that reaches the panel moves it 10% of
         * the way toward the real steam: from 0 toward 100 it reads 10, then 19, then 27.1. It is
         * not updated while the panel is hidden, so it resumes from the old value.
         */
        private static float displayedSteam = 0;

        @Override
        public void onHudRender(class_332 drawContext, float tickDelta) {
            class_310 client = class_310.method_1551();
            if (client == null)
                return;

            class_1657 player = client.field_1724;
            // Nothing is drawn without a player, or when player.method_7325() is true.
            if (player == null || player.method_7325())
                return;

            // Check for ANY item from this mod
            boolean holdsModItem = player.method_6047().method_7909().getClass().getName()
                    .contains("com.example.flywheels") ||
                    player.method_6079().method_7909().getClass().getName()
                            .contains("com.example.flywheels");

            SteamComponent component = ModComponents.STEAM.get(player);
            float steam = component.getSteam();
            boolean hasOverheated = player.method_6059(ModEffects.OVERHEATED);

            boolean isTimeStopped = TimeStopManager.isTimeStopped();

            // Show HUD if holding mod item OR has steam OR is overheated OR is time stopped
            if (!holdsModItem && steam <= 0 && !hasOverheated && !isTimeStopped)
                return;

            int width = client.method_22683().method_4486();
            int height = client.method_22683().method_4502();

            // --- TIME STOP CINEMATIC OVERLAY ---
            if (isTimeStopped) {
                // The partial tick is added to the integer counter so the sine animations move
                // smoothly between ticks.
                float tickTime = player.field_6012 + tickDelta;
                // Fade in based on how long the stop has been active
                float elapsed = TimeStopManager.totalStoppedTicks
                        - TimeStopManager.stoppedTicks;
                // If totalStoppedTicks minus stoppedTicks is 4, fadeIn is 0.5. From 8 onward it
                // stays at 1.
                float fadeIn = Math.min(1.0f, elapsed / 8.0f);

                // Pulsing cyan vignette
                float pulse = 0.55f + 0.12f * (float) Math.sin(tickTime * 0.08f);
                // pulse swings between 0.43 and 0.67. At full fade the outer layer's alpha (alpha
                // * 0.7) is therefore about 0.30 to 0.47.
                float alpha = fadeIn * pulse;
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();

                // Outer dark blue-cyan vignette
                float pulseG = 0.5f + 0.15f * (float) Math.sin(tickTime * 0.15f);
                RenderSystem.setShaderColor(0.1f, pulseG, 0.7f, alpha * 0.7f);
                // Passing width and height as both the draw size and the texture size stretches
                // the vignette over the whole screen.
                drawContext.method_25290(VIGNETTE, 0, 0, 0, 0, width, height, width, height);

                // Chrono shimmer layer (lighter, pulsing)
                float shimmer = 0.08f + 0.07f * (float) Math.sin(tickTime * 0.25f);
                RenderSystem.setShaderColor(0.2f, 0.9f, 0.5f, shimmer * fadeIn);
                drawContext.method_25290(VIGNETTE, 0, 0, 0, 0, width, height, width, height);

                // The tint is reset before the text is drawn, otherwise the cyan colour and alpha
                // would carry into every later draw.
                RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

                // "TIME STOPPED" label top-center
                String label = "\u23f8 TIME STOPPED";
                int lw = client.field_1772.method_1727(label);
                // The fade becomes the top alpha byte: at fadeIn 1 the alpha is 200 (0xC8), and at
                // 0.5 it is 100.
                int textColor = 0xAAFFFF | ((int) (fadeIn * 200) << 24);
                drawContext.method_25303(client.field_1772, label, width / 2 - lw / 2, 12, textColor);
            }

            if (hasOverheated) {
                float tickTime = player.field_6012 + tickDelta;
                // The alpha swings from 0 to 0.6 with no colour tint, so the vignette texture
                // shows in its own colours.
                float pulse = 0.3f + 0.3f * (float) Math.sin(tickTime * 0.1f);
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, pulse);
                drawContext.method_25290(VIGNETTE, 0, 0, 0, 0, width, height, width, height);
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f); // Reset for other renders
            }

            // This check leaves out hasOverheated, so overheating on its own shows only the
            // vignette above and no panel.
            if (!holdsModItem && steam <= 0 && !isTimeStopped)
                return;

            // The panel is anchored 168 px from the right edge and 52 px from the bottom. Its
            // 160x48 background is drawn 2 px up and left of this point.
            int x = width - 168;
            int y = height - 52;

            float tickTime = player.field_6012 + tickDelta;
            // While time is stopped the gears get an angle of 0, so they show unrotated rather
            // than holding their last angle.
            float gearTickTime = isTimeStopped ? 0 : tickTime;

            // Smoothly interpolate displayed steam value
            displayedSteam = class_3532.method_16439(0.1f, displayedSteam, steam);

            // --- CHUNKY STEAMPUNK PANEL BACKGROUND ---
            int panelW = 160;
            int panelH = 48;
            drawContext.method_25290(STEAMPUNK_PANEL, x - 2, y - 2, 0, 0, panelW, panelH, panelW, panelH);

            // Rotating gears at the panel corners (frozen while time is stopped)
            drawContext.method_51448().method_22903();
            // Each gear is placed by translating to its pivot, rotating, then drawing the sprite
            // offset by minus half its size so it spins about its centre. The
            // method_22903/method_22909 pair around it keeps the transform from reaching later
            // draws.
            drawContext.method_51448().method_46416(x + 148, y - 4, 0);
            drawContext.method_51448().method_22907(class_7833.field_40718
                    .rotationDegrees(gearTickTime * 4.0f));
            drawContext.method_25293(new class_2960("flywheelsoffate", "textures/gui/gear.png"), -7, -7, 14, 14,
                    0, 0, 16, 16, 16, 16);
            drawContext.method_51448().method_22909();

            drawContext.method_51448().method_22903();
            drawContext.method_51448().method_46416(x + 135, y - 4, 0);
            // The smaller gear turns the opposite way at 6 degrees per tick, against 4 for the
            // larger one.
            drawContext.method_51448().method_22907(class_7833.field_40718
                    .rotationDegrees(-gearTickTime * 6.0f));
            drawContext.method_25293(new class_2960("flywheelsoffate", "textures/gui/gear.png"), -5, -5, 10, 10,
                    0, 0, 16, 16, 16, 16);
            drawContext.method_51448().method_22909();

            // --- MECHANICAL GAUGE WITH HIGH-TORQUE NEEDLE ---
            drawContext.method_51448().method_22903();
            drawContext.method_51448().method_46416(x - 4, y - 4, 0);
            drawContext.method_51448().method_22907(
                    class_7833.field_40718.rotationDegrees(gearTickTime * 5.0f));
            drawContext.method_25293(new class_2960("flywheelsoffate", "textures/gui/gear.png"), -6, -6, 12, 12,
                    0, 0, 16, 16, 16, 16);
            drawContext.method_51448().method_22909();

            // The dial face is the 16x16 cell at u=0 of the 64x64 sheet; the needle drawn below is
            // the cell at u=16.
            drawContext.method_25290(STEAM_HUD, x + 6, y + 6, 0, 0, 16, 16, 64, 64);

            // --- BATTLE FEEDBACK: GAUGE JITTER ---
            int needleShakeOffset = 0;
            // Jitter checks the raw steam, not the eased value. With maxSteamPressure 100, above
            // 85 steam about 20% of frames shift the needle 1 px up or down.
            if (steam > ModConfig.maxSteamPressure * 0.85f) {
                if (player.method_37908().method_8409().method_43057() < 0.2f) {
                    needleShakeOffset = player.method_37908().method_8409().method_43056() ? 1 : -1;
                }
            }

            drawContext.method_51448().method_22903();
            drawContext.method_51448().method_46416(x + 14, y + 14 + needleShakeOffset, 0);

            float steamMaxVal = ModConfig.maxSteamPressure * 1.2f;
            float steamRatio = displayedSteam / steamMaxVal;
            // The needle scale tops out at 120% of the maximum. With max 100, a displayed value of
            // 60 gives ratio 0.5 and targetAngle -22.5, so the rotation is -67.5 degrees. A value
            // of 0 gives -180.
            float targetAngle = -135 + (225 * steamRatio);

            drawContext.method_51448().method_22907(
                    class_7833.field_40718.rotationDegrees(targetAngle - 45));
            // The needle is drawn at -8,-8 so it rotates about its centre at the dial's pivot.
            drawContext.method_25290(STEAM_HUD, -8, -8, 16, 0, 16, 16, 64, 64);
            drawContext.method_51448().method_22909();

            // Draw Kinetic Pressure Bar (Mini Engine Indicator)
            int barX = x + 26;
            int barY = y + 6;

            // Background barrel
            drawContext.method_25290(STEAM_HUD, barX, barY, 0, 16, 54, 9, 64, 64);

            // Animated Pressure Fill
            float percent = displayedSteam / ModConfig.maxSteamPressure;
            // The cast truncates, so with max 100 a displayed 50 gives 26 px and 1.5 gives 0. A
            // zero or negative width skips the fill.
            int fillWidth = (int) (52 * percent);

            if (fillWidth > 0) {
                // Main fill
                drawContext.method_25290(STEAM_HUD, barX + 1, barY + 1, 0, 25, Math.min(fillWidth, 52), 7, 64, 64);

                // OVERPRESSURE LEAK: Red tint if over 100%
                if (steam > ModConfig.maxSteamPressure) {
                    // The red overlay matches the clamped fill width and uses alpha 0x44, so the
                    // fill stays visible beneath it.
                    drawContext.method_25294(barX + 1, barY + 1, barX + 1 + Math.min(fillWidth, 52), barY + 8, 0x44FF0000);
                }
            }

            // Pressure percentage text (turns red above 100 steam)
            String pressureText = String.format("%.0f%%", percent * 100);
            int ptColor = (steam > 100) ? 0xFF3333 : 0xFFCC66;
            int pressureTextW = client.field_1772.method_1727(pressureText);
            // The dark backing strip widens with the measured text so the label always sits on a
            // background.
            drawContext.method_25294(barX + 54, barY - 1, barX + 56 + pressureTextW + 2, barY + 9, 0x99221100);
            drawContext.method_25303(client.field_1772, pressureText, barX + 56, barY, ptColor);

            // Storm Bearing Durability Pips
            boolean hasStormBearing = TrinketsApi.getTrinketComponent(player)
                    .map(c -> c.isEquipped(ModItems.STORM_BEARING)).orElse(false);
            // Pips are drawn only with the Storm Bearing equipped. Each pip uses the sprite at u=8
            // once that many hits are counted, and u=0 otherwise.
            if (hasStormBearing) {
                int hits = ModComponents.STEAM.get(player).getBearingHits();
                int pipY = barY - 9;
                // Draw two small pips
                drawContext.method_25290(STEAM_HUD, barX + 17, pipY, hits >= 1 ? 8 : 0, 36, 8, 8, 64, 64);
                drawContext.method_25290(STEAM_HUD, barX + 29, pipY, hits >= 2 ? 8 : 0, 36, 8, 8, 64, 64);
            }

            // --- CHRONO-AETHER ENERGY (UNDER PRESSURE BAR) ---
            ChronoAetherComponent chrono = ModComponents.CHRONO_AETHER.get(player);
            float aetherVal = chrono.getAetherialEnergy();
            float maxChrono = chrono.getMaxChronoSeconds();
            float usedChrono = chrono.getUsedChronoSeconds();
            // Clamped at 0, so using more than the maximum shows 0s rather than a negative time.
            float remChrono = Math.max(0, maxChrono - usedChrono);

            int aetherY = barY + 11;

            // Background for Aether
            drawContext.method_25294(barX, aetherY, barX + 54, aetherY + 7, 0xDD110022);
            // border
            drawContext.method_25294(barX - 1, aetherY - 1, barX + 55, aetherY, 0xAA6600CC);
            drawContext.method_25294(barX - 1, aetherY + 7, barX + 55, aetherY + 8, 0xAA6600CC);

            // Fill for Aether
            int aetherMax = 300;
            // Energy is scaled against a fixed 300: 150 AE gives 26 px. Values above 300 are
            // capped at 52 px when drawn.
            int aetherFillW = (int) (52 * (aetherVal / aetherMax));

            if (aetherFillW > 0) {
                drawContext.method_25294(barX + 1, aetherY + 1, barX + 1 + Math.min(52, aetherFillW), aetherY + 6, 0xFF00E5FF);
            }

            // Aether text
            String aetherText = String.format("%.0f AE", aetherVal);
            int aetherTextW = client.field_1772.method_1727(aetherText);
            drawContext.method_25294(barX + 54, aetherY - 1, barX + 56 + aetherTextW + 2, aetherY + 8, 0x99110022);
            drawContext.method_25303(client.field_1772, aetherText, barX + 56, aetherY, 0xFF00FFFF);

            // --- CHRONO-AETHER: PREMIUM TIMER HUD ---
            int clockX = x + 6;
            int clockY = y + 29;

            // Fatigue depends only on the maximum: 15 seconds or less, however much has been used.
            boolean isFatigued = maxChrono <= 15.0f;

            // Premium background panel
            int clockBgColor = isTimeStopped ? 0xDD002244 : (isFatigued ? 0xDD440022 : 0xDD111122);
            // The time-stop colours take priority over the fatigue colours, and the same order is
            // used for the text and its colour below.
            int clockBorderColor = isTimeStopped ? 0xFF00FFFF : (isFatigued ? 0xFFFF0055 : 0xAA9933FF);

            // Clock icon pass before the panel (zero width and height)
            drawContext.method_25293(CHRONO_CLOCK, clockX + 2, clockY, 0, 0, 12, 12, 16, 16, 16, 16);

            // Determine clock display text
            String clockStr;
            if (isTimeStopped) {
                // Dramatic glitch effect
                String[] glitches = { "\u26a1:?? STOPPED", "??:?? FROZEN", "\u2205:\u2205 VOID", "--:-- WARP" };
                // The index advances every 4 ticks of the player's counter and wraps over the four
                // strings.
                clockStr = glitches[(player.field_6012 / 4) % glitches.length];
            } else if (isFatigued) {
                // %.0f rounds, so 7.6 seconds left shows as 8s.
                clockStr = String.format("\u26a1 FATIGUE %.0fs", remChrono);
            } else {
                clockStr = String.format("%.0fs / %.0fs", remChrono, maxChrono);
            }

            int clockStrW = client.field_1772.method_1727(clockStr);
            // The panel is 18 px wider than the text, leaving room for the clock face at +2 and
            // the text at +15.
            drawContext.method_25294(clockX, clockY, clockX + clockStrW + 18, clockY + 12, clockBgColor);
            drawContext.method_25294(clockX - 1, clockY - 1, clockX + clockStrW + 19, clockY, clockBorderColor);
            drawContext.method_25294(clockX - 1, clockY + 12, clockX + clockStrW + 19, clockY + 13,
                    clockBorderColor);

            // Clock face sprite
            drawContext.method_25290(CHRONO_CLOCK, clockX + 2, clockY + 1, 0, 0, 10, 10, 16, 16);

            // Text color: flashing when fatigued
            int clockTextColor;
            if (isTimeStopped) {
                clockTextColor = 0xFF00FFFF;
            } else if (isFatigued) {
                // Flash between red and orange
                boolean flash = ((int) (tickTime * 5) % 2 == 0);
                // tickTime * 5 changes integer every 0.2 tick, so the colour swaps about five
                // times per tick.
                clockTextColor = flash ? 0xFFFF0055 : 0xFFFFAA00;
            } else {
                clockTextColor = 0xFFE0B0FF;
            }
            drawContext.method_25303(client.field_1772, clockStr, clockX + 15, clockY + 2,
                    clockTextColor);

            // --- SHOT CHARGE INDICATOR (FOR HEAVY WEAPONS) ---
            if (player.method_6115()) {
                // The charge bar appears only while an item is in use, and only for the two heavy
                // weapons.
                class_1799 activeStack = player.method_6030();
                class_1792 activeItem = activeStack.method_7909();
                if (activeItem instanceof SteamBlasterItem || activeItem instanceof AethericSuperCannonItem) {
                    int useTime = player.method_6048();
                    float maxCharge = activeItem instanceof SteamBlasterItem ? 60f : 200f;
                    // A Steam Blaster held for 30 ticks reaches 0.5, a 20 px fill. The cannon
                    // needs 200 ticks to fill, and the value is capped at 1.
                    float chargePercent = Math.min(1.0f, (float) useTime / maxCharge);

                    int barW = 40;
                    int barH = 4;
                    int cx = width / 2 - barW / 2;
                    // The bar is centred horizontally, 15 px below the screen centre, with its
                    // label 10 px above it.
                    int cy = height / 2 + 15;

                    drawContext.method_25294(cx, cy, cx + barW, cy + barH, 0x80000000);
                    // Four 1 px rectangles frame the bar: top, bottom, left and right.
                    drawContext.method_25294(cx - 1, cy - 1, cx + barW + 1, cy, 0xAA555555);
                    drawContext.method_25294(cx - 1, cy + barH, cx + barW + 1, cy + barH + 1, 0xAA555555);
                    drawContext.method_25294(cx - 1, cy, cx, cy + barH, 0xAA555555);
                    drawContext.method_25294(cx + barW, cy, cx + barW + 1, cy + barH, 0xAA555555);

                    int progressWidth = (int) (barW * chargePercent);
                    if (progressWidth > 0) {
                        int barColor;
                        if (chargePercent >= 1.0f) {
                            // When fully charged, the fill alternates white and cyan every 3
                            // ticks.
                            barColor = (player.field_6012 / 3) % 2 == 0 ? 0xFFFFFFFF : 0xFF00FFFF;
                        } else {
                            barColor = activeItem instanceof AethericSuperCannonItem ? 0xFFFFD700 : 0xFFFF8C00;
                        }
                        drawContext.method_25294(cx, cy, cx + progressWidth, cy + barH, barColor);
                    }

                    // The percentage is truncated, so 0.999 shows as 99% until the charge reaches
                    // 1.
                    String textStr = chargePercent >= 1.0f ? "READY!" : ((int) (chargePercent * 100) + "%");
                    int textW = client.field_1772.method_1727(textStr);
                    int textColor = chargePercent >= 1.0f ? 0xFF00FFFF : 0xFFFFFFFF;
                    drawContext.method_25303(client.field_1772, textStr, width / 2 - textW / 2, cy - 10,
                            textColor);
                }
            }
        }
    }
