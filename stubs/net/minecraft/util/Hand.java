// Stand-in for Minecraft's Hand: main or off hand; see README.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND,
    OFF_HAND
}
