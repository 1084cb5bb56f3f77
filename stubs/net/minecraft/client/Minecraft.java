// Stand-in for Minecraft's client: one instance that hands out the (no-op) held-item renderer; see README.
package net.minecraft.client;

import net.minecraft.client.renderer.FirstPersonRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final FirstPersonRenderer firstPersonRenderer = new FirstPersonRenderer();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public FirstPersonRenderer func_175597_ag() {
        return firstPersonRenderer;
    }
}
