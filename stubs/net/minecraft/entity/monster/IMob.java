// Stand-in for Minecraft's IMob: marks hostile mobs; see README.
package net.minecraft.entity.monster;

public interface IMob {
}
