// Stand-in for Minecraft's BaseTreeFeatureConfig: tree parts as a record; see README.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.blockstateprovider.AbstractBlockStateProvider;
import net.minecraft.world.gen.foliageplacer.FoliagePlacer;
import net.minecraft.world.gen.trunkplacer.AbstractTrunkPlacer;

public class BaseTreeFeatureConfig implements IFeatureConfig {
    public final AbstractBlockStateProvider trunkProvider;
    public final AbstractBlockStateProvider leavesProvider;
    public final FoliagePlacer foliagePlacer;
    public final AbstractTrunkPlacer trunkPlacer;
    public final AbstractFeatureSizeType minimumSize;
    public final int maxWaterDepth;
    public final boolean ignoreVines;
    public final Heightmap.Type heightmap;

    private BaseTreeFeatureConfig(Builder b) {
        trunkProvider = b.trunkProvider;
        leavesProvider = b.leavesProvider;
        foliagePlacer = b.foliagePlacer;
        trunkPlacer = b.trunkPlacer;
        minimumSize = b.minimumSize;
        maxWaterDepth = b.maxWaterDepth;
        ignoreVines = b.ignoreVines;
        heightmap = b.heightmap;
    }

    @Override
    public String toString() {
        return "(tree " + trunkProvider + " " + leavesProvider + " " + foliagePlacer + " " + trunkPlacer + " " + minimumSize + ")";
    }

    /**
     * Unlike the game's builder, this one takes no tree decorators, so built configs carry none.
     */
    public static class Builder {
        private final AbstractBlockStateProvider trunkProvider;
        private final AbstractBlockStateProvider leavesProvider;
        private final FoliagePlacer foliagePlacer;
        private final AbstractTrunkPlacer trunkPlacer;
        private final AbstractFeatureSizeType minimumSize;
        private int maxWaterDepth;
        private boolean ignoreVines;
        private Heightmap.Type heightmap = Heightmap.Type.OCEAN_FLOOR;

        public Builder(AbstractBlockStateProvider trunkProvider, AbstractBlockStateProvider leavesProvider, FoliagePlacer foliagePlacer, AbstractTrunkPlacer trunkPlacer, AbstractFeatureSizeType minimumSize) {
            this.trunkProvider = trunkProvider;
            this.leavesProvider = leavesProvider;
            this.foliagePlacer = foliagePlacer;
            this.trunkPlacer = trunkPlacer;
            this.minimumSize = minimumSize;
        }

        public Builder func_236701_a_(int maxWaterDepth) {
            this.maxWaterDepth = maxWaterDepth;
            return this;
        }

        public Builder func_236702_a_(Heightmap.Type heightmap) {
            this.heightmap = heightmap;
            return this;
        }

        public Builder func_236700_a_() {
            this.ignoreVines = true;
            return this;
        }

        public BaseTreeFeatureConfig func_225568_b_() {
            return new BaseTreeFeatureConfig(this);
        }
    }
}
