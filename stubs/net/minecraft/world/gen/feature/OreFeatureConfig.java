// Stand-in for Minecraft's OreFeatureConfig: target, ore state and vein size, as a record; see README.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockState;
import net.minecraft.world.gen.feature.template.RuleTest;

public class OreFeatureConfig implements IFeatureConfig {
    public final RuleTest target;
    public final BlockState state;
    public final int size;

    public OreFeatureConfig(RuleTest target, BlockState state, int size) {
        this.target = target;
        this.state = state;
        this.size = size;
    }

    @Override
    public String toString() {
        return "(ore " + state + " in " + target + " x" + size + ")";
    }

    public static final class FillerBlockType {
        /**
         * Only a name here; the game's filler matches the base overworld stone tag.
         */
        public static final RuleTest field_241882_a = new RuleTest("minecraft:field_241882_a");
    }
}
