// Stand-in for Minecraft's SpawnReason: why an entity was spawned; see README.
package net.minecraft.entity;

public enum SpawnReason {
    STRUCTURE, MOB_SUMMONED, CONVERSION, SPAWN_EGG, COMMAND, PATROL
}
