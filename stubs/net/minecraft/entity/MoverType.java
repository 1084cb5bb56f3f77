// Stand-in for Minecraft's MoverType: who caused a move; see README.
package net.minecraft.entity;

public enum MoverType {
    SELF
}
