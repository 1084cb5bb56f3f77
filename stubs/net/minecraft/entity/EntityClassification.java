// Stand-in for Minecraft's EntityClassification: the spawn category of an entity type; see README.
package net.minecraft.entity;

public enum EntityClassification {
    /**
     * Only two of Minecraft's spawn categories.
     */
    MONSTER, MISC
}
