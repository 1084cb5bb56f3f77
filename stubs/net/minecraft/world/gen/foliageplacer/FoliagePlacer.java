// Stand-in for Minecraft's FoliagePlacer: record base; see README.
package net.minecraft.world.gen.foliageplacer;

import net.minecraft.world.gen.feature.FeatureSpread;

public abstract class FoliagePlacer {
    public final FeatureSpread radius;
    public final FeatureSpread offset;

    protected FoliagePlacer(FeatureSpread radius, FeatureSpread offset) {
        this.radius = radius;
        this.offset = offset;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + radius + "," + offset + ")";
    }
}
