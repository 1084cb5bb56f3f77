// Stand-in for Minecraft's DarkOakFoliagePlacer: record; see README.
package net.minecraft.world.gen.foliageplacer;

import net.minecraft.world.gen.feature.FeatureSpread;

public class DarkOakFoliagePlacer extends FoliagePlacer {
    public DarkOakFoliagePlacer(FeatureSpread radius, FeatureSpread offset) {
        super(radius, offset);
    }
}
