// Stand-in for Minecraft's IFeatureConfig: marker for feature configs (records); see README.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
}
