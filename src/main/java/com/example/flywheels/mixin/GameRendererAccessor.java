/*
 * Exposes the game renderer's loadPostProcessor and disablePostProcessor methods, so mod code can
 * switch a post-processing shader on by id and off again.
 */
package com.example.flywheels.mixin;

import net.minecraft.class_2960;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_757.class)
public interface GameRendererAccessor {
    @Invoker("loadPostProcessor")
    void invokeLoadPostProcessor(class_2960 id);

    @Invoker("disablePostProcessor")
    void invokeDisablePostProcessor();
}
