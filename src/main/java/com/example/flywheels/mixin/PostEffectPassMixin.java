/*
 * Before each post-effect pass renders, sets the TimeStopTicks float uniform, if the pass's
 * program declares one, to a wall-clock seconds value that shaders can animate with.
 */
package com.example.flywheels.mixin;

import net.minecraft.class_280;
import net.minecraft.class_283;
import net.minecraft.class_284;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_283.class)
public abstract class PostEffectPassMixin {
    @Shadow private class_280 field_1540;

    @Inject(method = "render", at = @At("HEAD"))
    private void onRender(float tickDelta, CallbackInfo ci) {
        if (field_1540 != null) {
            class_284 uniform = field_1540.method_1271("TimeStopTicks");
            if (uniform != null) {
                // Wall-clock seconds, wrapped to keep float precision
                float time = (System.currentTimeMillis() % 1000000) / 1000.0f;
                uniform.method_1251(time);
            }
        }
    }
}
