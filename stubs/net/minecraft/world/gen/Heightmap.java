// Stand-in for Minecraft's Heightmap: only the kinds the mod names; the world answers heights; see README.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type {
        WORLD_SURFACE, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
    }
}
