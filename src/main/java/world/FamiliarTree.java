/*
 * Extends Tree so that func_225546_b_ ignores both arguments and always returns the shared
 * ModFeatures.FAMILIAR configuration, never the null its annotation permits.
 */
package world;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.trees.Tree;
import net.minecraft.world.gen.feature.BaseTreeFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;

public class FamiliarTree extends Tree {

    @Nullable
    protected ConfiguredFeature<BaseTreeFeatureConfig, ?> func_225546_b_(Random p_225546_1_, boolean p_225546_2_)
    {
        return ModFeatures.FAMILIAR;
    }
}
