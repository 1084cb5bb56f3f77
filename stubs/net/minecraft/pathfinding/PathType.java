// Stand-in for Minecraft's PathType: kinds of path node; see README.
package net.minecraft.pathfinding;

public enum PathType {
    BLOCKED, OPEN, WALKABLE, WATER, LAVA, AIR
}
