// Stand-in for Minecraft's FancyFoliagePlacer: record; see README.
package net.minecraft.world.gen.foliageplacer;

import net.minecraft.world.gen.feature.FeatureSpread;

public class FancyFoliagePlacer extends FoliagePlacer {
    public final int height;

    public FancyFoliagePlacer(FeatureSpread radius, FeatureSpread offset, int height) {
        super(radius, offset);
        this.height = height;
    }

    @Override
    public String toString() {
        return "FancyFoliagePlacer(" + radius + "," + offset + "," + height + ")";
    }
}
