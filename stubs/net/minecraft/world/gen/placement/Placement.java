// Stand-in for Minecraft's Placement: a named record; see README.
package net.minecraft.world.gen.placement;

public class Placement<DC extends IPlacementConfig> {
    public static final Placement<AtSurfaceWithExtraConfig> field_242902_f = new Placement<>("minecraft:field_242902_f");

    public final String hostName;

    public Placement(String hostName) {
        this.hostName = hostName;
    }

    public ConfiguredPlacement<DC> func_227446_a_(DC config) {
        return new ConfiguredPlacement<>(hostName, config);
    }
}
