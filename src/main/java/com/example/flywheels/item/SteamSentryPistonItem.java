/*
 * An item that, used on a block face on the server, spawns a steam sentry entity in the block next
 * to that face, owned by the player. The sentry is centred on the block and turned to face back
 * toward the player, two sounds play at the spawn spot, and one item is used up unless the player
 * is in creative mode. The tooltip shows three description lines with shift held, otherwise a
 * hint.
 */
package com.example.flywheels.item;

import com.example.flywheels.ModEntities;
import com.example.flywheels.ModSounds;
import com.example.flywheels.client.TooltipHelper;
import com.example.flywheels.entity.SteamSentryEntity;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SteamSentryPistonItem extends class_1792 {

    public SteamSentryPistonItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The client returns at once; the entity, sounds and item cost are handled only on the server.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.field_9236) {
            return class_1269.field_5812;
        } else {
            class_2338 pos = context.method_8037();
            class_2350 side = context.method_8038();
            // The spawn position is the neighbour of the clicked block across the clicked face;
            // e.g. the top face of (10, 64, -3) gives (10, 65, -3).
            class_2338 spawnPos = pos.method_10093(side);
            
            class_1657 player = context.method_8036();
            class_1799 stack = context.method_8041();
            
            SteamSentryEntity sentry = new SteamSentryEntity(ModEntities.STEAM_SENTRY, world);
            // Adding 0.5 to x and z centres the sentry on that block, so the example gives (10.5,
            // 65, -2.5). Yaw is the player's yaw plus 180, so a player at yaw 90 gets a sentry at
            // yaw 270, facing the player; pitch is 0.
            sentry.method_5808(
                    spawnPos.method_10263() + 0.5, 
                    spawnPos.method_10264(), 
                    spawnPos.method_10260() + 0.5, 
                    context.method_8044() + 180.0F, 
                    0.0F
            );
            
            // A use with no player, where the context has none, spawns a sentry with no owner set.
            if (player != null) {
                sentry.setOwnerUuid(player.method_5667());
            }
            
            world.method_8649(sentry);
            
            world.method_8396(null, spawnPos, class_3417.field_14785, class_3419.field_15245, 0.8f, 1.2f);
            world.method_8396(null, spawnPos, ModSounds.STEAM_VENT, class_3419.field_15245, 0.6f, 1.5f);
            
            // A null player or a creative player keeps the stack; otherwise exactly one item is
            // consumed.
            if (player != null && !player.method_31549().field_7477) {
                stack.method_7934(1);
            }
            
            // The server result differs from the client's success result above.
            return class_1269.field_21466;
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        if (TooltipHelper.isShiftDown()) {
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_sentry_piston.desc_1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_sentry_piston.desc_2").method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43471("item.flywheelsoffate.steam_sentry_piston.desc_3").method_27692(class_124.field_1061));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.flywheelsoffate.hold_shift").method_27692(class_124.field_1065));
        }
        super.method_7851(stack, world, tooltip, context);
    }
}
