// Stand-in for Minecraft's Tree: gives the feature a sapling grows into; placing it is recorded by the world; see README.
package net.minecraft.block.trees;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.gen.feature.BaseTreeFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;

public abstract class Tree {
    @Nullable
    protected abstract ConfiguredFeature<BaseTreeFeatureConfig, ?> func_225546_b_(Random random, boolean largeHive);

    // Removes the sapling and places the feature there; puts the sapling back if nothing was placed.
    public boolean hostGrow(ServerWorld world, BlockPos pos, BlockState sapling, Random random) {
        // Always false here; Minecraft passes whether flowers are nearby.
        ConfiguredFeature<BaseTreeFeatureConfig, ?> feature = func_225546_b_(random, false);
        if (feature == null) {
            return false;
        }
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 4);
        if (feature.hostPlace(world, pos)) {
            return true;
        }
        world.func_180501_a(pos, sapling, 4);
        return false;
    }
}
