/*
 * Builds the mod's world-generation features as static constants and registers each one in
 * WorldGenRegistries.field_243653_e through register, whose result is what the field keeps.
 * FAMILIAR and MITREE are tree configurations built from ModBlocks log and leaf blocks, the two
 * *_SPAWN fields choose at random between a tree and a vanilla feature, and the rest place
 * clusters of one ModBlocks block each. Java runs these initializers top to bottom on first access
 * to the class, so every ModBlocks get() is called then, and the trees must stay above the fields
 * that read them.
 */
package world;

import block.ModBlocks;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.OptionalInt;

import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.blockplacer.SimpleBlockPlacer;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.feature.BaseTreeFeatureConfig;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.FeatureSpread;
import net.minecraft.world.gen.feature.Features;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.MultipleRandomFeatureConfig;
import net.minecraft.world.gen.feature.ThreeLayerFeature;
import net.minecraft.world.gen.feature.TwoLayerFeature;
import net.minecraft.world.gen.foliageplacer.DarkOakFoliagePlacer;
import net.minecraft.world.gen.foliageplacer.FancyFoliagePlacer;
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.trunkplacer.DarkOakTrunkPlacer;
import net.minecraft.world.gen.trunkplacer.FancyTrunkPlacer;

public class ModFeatures {


    /**
     * Trunk and leaves use states of FAMILIAR_LOG and FAMILIAR_LEAVES with the dark-oak placers,
     * and both FeatureSpread values are 0; it is the only tree that also passes Integer.MAX_VALUE
     * to func_236701_a_.
     */
    public static final ConfiguredFeature<BaseTreeFeatureConfig, ?> FAMILIAR = register("familiar", Feature.field_236291_c_.func_225566_b_((new BaseTreeFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.FAMILIAR_LOG.get().func_176223_P()), new SimpleBlockStateProvider(ModBlocks.FAMILIAR_LEAVES.get().func_176223_P()), new DarkOakFoliagePlacer(FeatureSpread.func_242252_a(0), FeatureSpread.func_242252_a(0)), new DarkOakTrunkPlacer(6, 2, 1), new ThreeLayerFeature(1, 1, 0, 1, 2, OptionalInt.empty()))).func_236701_a_(Integer.MAX_VALUE).func_236702_a_(Heightmap.Type.MOTION_BLOCKING).func_236700_a_().func_225568_b_()));
    /**
     * Uses MITREAN_LOG_PURE and MITREAN_LEAVES with the fancy placers; its TwoLayerFeature is the
     * only size here given a present OptionalInt, of 4.
     */
    public static final ConfiguredFeature<BaseTreeFeatureConfig, ?> MITREE = register("mitree", Feature.field_236291_c_.func_225566_b_(new BaseTreeFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.MITREAN_LOG_PURE.get().func_176223_P()), new SimpleBlockStateProvider(ModBlocks.MITREAN_LEAVES.get().func_176223_P()), new FancyFoliagePlacer(FeatureSpread.func_242252_a(2), FeatureSpread.func_242252_a(4), 4), new FancyTrunkPlacer(3, 11, 0), new TwoLayerFeature(0, 0, 0, OptionalInt.of(4))).func_236700_a_().func_236702_a_(Heightmap.Type.MOTION_BLOCKING).func_225568_b_()));
    /**
     * Entries are tried in order, FAMILIAR at 0.1 and then Features.field_243869_bO at 0.05, with
     * FAMILIAR as the fallback, so FAMILIAR is placed 0.1 + 0.9 × 0.95 = 0.955 of the time and the
     * other feature 0.045. AtSurfaceWithExtraConfig(2, 0.4F, 1) gives 2 attempts plus 1 more with
     * chance 0.4, which is 2.4 on average. The raw List cast lets the mixed-type list fit the
     * constructor.
     */
    public static final ConfiguredFeature<?, ?> FAMILIAR_SPAWN = register("familiar_spawn", Feature.field_202292_al.func_225566_b_((new MultipleRandomFeatureConfig((List) ImmutableList.of(FAMILIAR.func_227227_a_(0.1F), Features.field_243869_bO.func_227227_a_(0.05F)), FAMILIAR))).func_227228_a_(Features.Placements.field_244001_l).func_227228_a_(Placement.field_242902_f.func_227446_a_(new AtSurfaceWithExtraConfig(2, 0.4F, 1))));
    /**
     * Uses the same odds with MITREE in FAMILIAR's place; AtSurfaceWithExtraConfig(1, 0.5F, 1)
     * gives 1 attempt plus 1 more half the time, which is 1.5 on average.
     */
    public static final ConfiguredFeature<?, ?> MITREE_SPAWN = register("mitree_spawn", Feature.field_202292_al.func_225566_b_((new MultipleRandomFeatureConfig((List) ImmutableList.of(MITREE.func_227227_a_(0.1F), Features.field_243869_bO.func_227227_a_(0.05F)), MITREE))).func_227228_a_(Features.Placements.field_244001_l).func_227228_a_(Placement.field_242902_f.func_227446_a_(new AtSurfaceWithExtraConfig(1, 0.5F, 1))));

    /**
     * Unlike the spawn_* fields, it uses Feature.field_227247_y_, passes 8 rather than 1 or 2 to
     * func_227315_a_, and calls func_242732_c(4) where they call func_242731_b(1).
     */
    public static final ConfiguredFeature<?, ?> FAMILIAR_BLOOM = register("familiar_bloom", Feature.field_227247_y_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.FAMILIAR_BLOOM.get().func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(8).func_227322_d_()).func_227228_a_(Features.Placements.field_243994_e).func_242732_c(4).func_242729_a(20));
    /**
     * The eight spawn_* fields share this chain. They differ only in the block, the func_227315_a_
     * argument (2 for SPAWN_REDOUBT, 1 otherwise) and the func_242729_a integer (40 to 800), so a
     * new one should copy the chain and change those three.
     */
    public static final ConfiguredFeature<?, ?> SPAWN_RUINS = register("spawn_ruins", Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.SPAWN_RUINS.get().func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(1).func_227322_d_()).func_227228_a_(Features.Placements.field_243994_e).func_242731_b(1).func_242729_a(300));
    public static final ConfiguredFeature<?, ?> SPAWN_REDOUBT = register("spawn_redoubt", Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.SPAWN_REDOUBT.get().func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(2).func_227322_d_()).func_227228_a_(Features.Placements.field_243994_e).func_242731_b(1).func_242729_a(650));
    public static final ConfiguredFeature<?, ?> SPAWN_ABANDONED_ALTAR = register("spawn_abandoned_altar", Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.SPAWN_ABANDONED_ALTAR.get().func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(1).func_227322_d_()).func_227228_a_(Features.Placements.field_243994_e).func_242731_b(1).func_242729_a(550));
    public static final ConfiguredFeature<?, ?> SPAWN_MI_ALTAR = register("spawn_mi_altar", Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.SPAWN_MI_ALTAR.get().func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(1).func_227322_d_()).func_227228_a_(Features.Placements.field_243994_e).func_242731_b(1).func_242729_a(450));
    public static final ConfiguredFeature<?, ?> SPAWN_MI_BARRACKS = register("spawn_mi_barracks", Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.SPAWN_MI_BARRACKS.get().func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(1).func_227322_d_()).func_227228_a_(Features.Placements.field_243994_e).func_242731_b(1).func_242729_a(550));
    public static final ConfiguredFeature<?, ?> SPAWN_MI_WATCHTOWER = register("spawn_mi_watchtower", Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.SPAWN_MI_WATCHTOWER.get().func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(1).func_227322_d_()).func_227228_a_(Features.Placements.field_243994_e).func_242731_b(1).func_242729_a(500));
    public static final ConfiguredFeature<?, ?> SPAWN_MI_FACILITY_UNDER = register("spawn_mi_facility_under", Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.SPAWN_MI_FACILITY_UNDER.get().func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(1).func_227322_d_()).func_227228_a_(Features.Placements.field_243994_e).func_242731_b(1).func_242729_a(800));
    /**
     * At 40, this value sits far below the 300 to 800 that its siblings pass to func_242729_a.
     */
    public static final ConfiguredFeature<?, ?> SPAWN_MI_FACILITY_ABOVE = register("spawn_mi_facility_above", Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(ModBlocks.SPAWN_MI_FACILITY_ABOVE.get().func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(1).func_227322_d_()).func_227228_a_(Features.Placements.field_243994_e).func_242731_b(1).func_242729_a(40));

    /**
     * The method is generic so each field keeps its own config type; the raw cast makes the
     * registry call's result fit ConfiguredFeature<FC, ?> without a compile-time check. The key
     * goes in as a bare string, while ModSurfaceBuilder wraps its keys in a ResourceLocation with
     * MimeDex.MODID.
     */
    private static <FC extends IFeatureConfig> ConfiguredFeature<FC, ?> register(String key, ConfiguredFeature<FC, ?> configuredFeature) {
        return (ConfiguredFeature) Registry.func_218325_a(WorldGenRegistries.field_243653_e, key, configuredFeature);
    }

}
