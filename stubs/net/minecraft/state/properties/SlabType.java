// Stand-in for Minecraft's SlabType; see README.
package net.minecraft.state.properties;

public enum SlabType {
    /**
     * Minecraft lists TOP before BOTTOM.
     */
    BOTTOM, TOP, DOUBLE
}
