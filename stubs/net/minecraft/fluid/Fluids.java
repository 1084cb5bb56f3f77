// Stand-in for Minecraft's Fluids: the empty fluid plus water and lava; see README.
package net.minecraft.fluid;

public class Fluids {
    public static final Fluid field_204541_a = new Fluid("minecraft:empty");
    public static final Fluid WATER = new Fluid("minecraft:water");
    public static final Fluid LAVA = new Fluid("minecraft:lava");
}
