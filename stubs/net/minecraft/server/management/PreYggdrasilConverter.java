// Stand-in for Minecraft's PreYggdrasilConverter: old owner names to UUIDs (a UUID string parses, names are unknown); see README.
package net.minecraft.server.management;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter {
    public static UUID func_187473_a(MinecraftServer server, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        try {
            return UUID.fromString(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
