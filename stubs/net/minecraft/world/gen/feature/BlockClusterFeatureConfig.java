// Stand-in for Minecraft's BlockClusterFeatureConfig: block patch as a record; see README.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.blockplacer.BlockPlacer;
import net.minecraft.world.gen.blockstateprovider.AbstractBlockStateProvider;

public class BlockClusterFeatureConfig implements IFeatureConfig {
    public final AbstractBlockStateProvider stateProvider;
    public final BlockPlacer blockPlacer;
    public final int tries;

    private BlockClusterFeatureConfig(AbstractBlockStateProvider stateProvider, BlockPlacer blockPlacer, int tries) {
        this.stateProvider = stateProvider;
        this.blockPlacer = blockPlacer;
        this.tries = tries;
    }

    @Override
    public String toString() {
        return "(cluster " + stateProvider + " x" + tries + ")";
    }

    /**
     * The game's builder also takes block white- and blacklists, spreads and placement flags; only
     * provider, placer and tries exist here.
     */
    public static class Builder {
        private final AbstractBlockStateProvider stateProvider;
        private final BlockPlacer blockPlacer;
        private int tries = 64;

        public Builder(AbstractBlockStateProvider stateProvider, BlockPlacer blockPlacer) {
            this.stateProvider = stateProvider;
            this.blockPlacer = blockPlacer;
        }

        public Builder func_227315_a_(int tries) {
            this.tries = tries;
            return this;
        }

        public BlockClusterFeatureConfig func_227322_d_() {
            return new BlockClusterFeatureConfig(stateProvider, blockPlacer, tries);
        }
    }
}
