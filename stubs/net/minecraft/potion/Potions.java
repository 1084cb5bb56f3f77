// Stand-in for Minecraft's Potions: the vanilla potion used by the mod, known by field name; see README.
package net.minecraft.potion;

public class Potions {
    public static final Potion field_185222_E = new Potion("minecraft:field_185222_E");
}
