// Stand-in for Minecraft's PlayerAbilities: the creative flag and friends; see README.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75098_d;
}
