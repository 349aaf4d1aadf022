/*
 * A client-only check that compares an entity with the client's own player field and asks the
 * options whether the camera perspective passes method_31034.
 */
package com.example.flywheels.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ClientUtils {
    /**
     * Returns true if the given entity is the current local player and client shows them in first person.
     */
    public static boolean isFirstPerson(class_1309 entity) {
        class_310 client = class_310.method_1551();
        // Uses reference equality, so it is false for every other entity, and false for the local
        // player whenever the perspective check fails.
        return entity == client.field_1724 && client.field_1690.method_31044().method_31034();
    }
}
