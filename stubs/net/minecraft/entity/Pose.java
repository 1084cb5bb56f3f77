// Stand-in for Minecraft's Pose: an entity's body pose (only standing is used); see README.
package net.minecraft.entity;

public enum Pose {
    STANDING
}
