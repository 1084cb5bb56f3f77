// Stand-in for Minecraft's IPlacementConfig: marker for placement configs (records); see README.
package net.minecraft.world.gen.placement;

public interface IPlacementConfig {
}
