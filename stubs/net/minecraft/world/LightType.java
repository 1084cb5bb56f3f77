// Stand-in for Minecraft's LightType; see README.
package net.minecraft.world;

public enum LightType {
    SKY, BLOCK
}
