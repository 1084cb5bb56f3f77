// Stand-in for Minecraft's Half (stairs); see README.
package net.minecraft.state.properties;

public enum Half {
    BOTTOM, TOP
}
