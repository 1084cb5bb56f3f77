// Stand-in for Minecraft's ConfiguredPlacement: placement name + config, as a record; see README.
package net.minecraft.world.gen.placement;

public class ConfiguredPlacement<DC extends IPlacementConfig> {
    public final String name;
    public final DC config;

    public ConfiguredPlacement(String name, DC config) {
        this.name = name;
        this.config = config;
    }

    @Override
    public String toString() {
        return config == null ? name : name + "(" + config + ")";
    }
}
