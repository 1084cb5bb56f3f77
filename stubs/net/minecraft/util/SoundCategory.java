// Stand-in for Minecraft's SoundCategory; see README.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    PLAYERS
}
