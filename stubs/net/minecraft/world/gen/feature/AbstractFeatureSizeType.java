// Stand-in for Minecraft's AbstractFeatureSizeType: tree size record; see README.
package net.minecraft.world.gen.feature;

public abstract class AbstractFeatureSizeType {
}
