// Stand-in for Minecraft's ILivingEntityData: data passed along initial spawn setup; see README.
package net.minecraft.entity;

public interface ILivingEntityData {
}
