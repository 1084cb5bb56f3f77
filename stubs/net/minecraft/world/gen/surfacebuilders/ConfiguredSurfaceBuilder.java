// Stand-in for Minecraft's ConfiguredSurfaceBuilder: builder + config, as a record; see README.
package net.minecraft.world.gen.surfacebuilders;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.WorldGenRegistries;

public class ConfiguredSurfaceBuilder<SC extends ISurfaceBuilderConfig> {
    public final SurfaceBuilder<SC> builder;
    public final SC config;

    public ConfiguredSurfaceBuilder(SurfaceBuilder<SC> builder, SC config) {
        this.builder = builder;
        this.config = config;
    }

    @Override
    public String toString() {
        ResourceLocation key = WorldGenRegistries.field_243651_c.hostKey(this);
        return key != null ? key.toString() : builder + String.valueOf(config);
    }
}
