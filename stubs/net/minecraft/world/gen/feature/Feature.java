// Stand-in for Minecraft's Feature: a named record, nothing is generated; see README.
package net.minecraft.world.gen.feature;

public class Feature<FC extends IFeatureConfig> {
    /**
     * Each name is built from the field name, so it does not match the game's registry id for that
     * feature.
     */
    public static final Feature<BaseTreeFeatureConfig> field_236291_c_ = new Feature<>("minecraft:field_236291_c_");
    public static final Feature<OreFeatureConfig> field_202290_aj = new Feature<>("minecraft:field_202290_aj");
    public static final Feature<MultipleRandomFeatureConfig> field_202292_al = new Feature<>("minecraft:field_202292_al");
    public static final Feature<BlockClusterFeatureConfig> field_227247_y_ = new Feature<>("minecraft:field_227247_y_");
    public static final Feature<BlockClusterFeatureConfig> field_227248_z_ = new Feature<>("minecraft:field_227248_z_");

    public final String hostName;

    public Feature(String hostName) {
        this.hostName = hostName;
    }

    public ConfiguredFeature<FC, ?> func_225566_b_(FC config) {
        return new ConfiguredFeature<>(this, config);
    }

    @Override
    public String toString() {
        return hostName;
    }
}
