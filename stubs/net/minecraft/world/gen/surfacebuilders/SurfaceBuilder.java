// Stand-in for Minecraft's SurfaceBuilder: a named record, nothing is built; see README.
package net.minecraft.world.gen.surfacebuilders;

public class SurfaceBuilder<C extends ISurfaceBuilderConfig> {
    public static final SurfaceBuilder<SurfaceBuilderConfig> field_215396_G = new SurfaceBuilder<>("minecraft:field_215396_G");

    public final String hostName;

    public SurfaceBuilder(String hostName) {
        this.hostName = hostName;
    }

    public ConfiguredSurfaceBuilder<C> func_242929_a(C config) {
        return new ConfiguredSurfaceBuilder<>(this, config);
    }

    @Override
    public String toString() {
        return hostName;
    }
}
