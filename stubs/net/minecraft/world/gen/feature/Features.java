// Stand-in for Minecraft's Features: the vanilla configured features and placements the mod names, as records; see README.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.ConfiguredPlacement;

public class Features {
    /**
     * Null config, unlike Minecraft's.
     */
    public static final ConfiguredFeature<?, ?> field_243869_bO = new ConfiguredFeature<>(new Feature<IFeatureConfig>("minecraft:field_243869_bO"), null);

    public static final class Placements {
        public static final ConfiguredPlacement<?> field_244001_l = new ConfiguredPlacement<>("minecraft:field_244001_l", null);
        public static final ConfiguredPlacement<?> field_243994_e = new ConfiguredPlacement<>("minecraft:field_243994_e", null);
    }
}
