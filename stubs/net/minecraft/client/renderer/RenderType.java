// Stand-in for Minecraft's RenderType: a named render layer; see README.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    private static final RenderType TRANSLUCENT = new RenderType("translucent");

    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType func_228643_e_() {
        return CUTOUT;
    }

    public static RenderType func_228645_f_() {
        return TRANSLUCENT;
    }

    // see-through entity layer with the texture
    public static RenderType func_228644_e_(ResourceLocation texture) {
        return new RenderType("entity_translucent " + texture);
    }

    @Override
    public String toString() {
        return name;
    }
}
