// Stand-in for Minecraft's Screen: only the shift-key query, read from a flag the console sets; see README.
package net.minecraft.client.gui.screen;

public class Screen {
    public static volatile boolean hostShift;

    public static boolean func_231173_s_() {
        return hostShift;
    }
}
