// Stand-in for Minecraft's ISurfaceBuilderConfig: marker for surface configs (records); see README.
package net.minecraft.world.gen.surfacebuilders;

public interface ISurfaceBuilderConfig {
}
