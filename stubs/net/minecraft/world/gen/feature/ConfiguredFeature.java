// Stand-in for Minecraft's ConfiguredFeature: feature + config + placements as a record; placing records it in the world; see README.
package net.minecraft.world.gen.feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.World;
import net.minecraft.world.gen.placement.ConfiguredPlacement;

public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> {
    public final F feature;
    public final FC config;
    public final List<String> hostPlacements;

    public ConfiguredFeature(F feature, FC config) {
        this(feature, config, Collections.emptyList());
    }

    private ConfiguredFeature(F feature, FC config, List<String> placements) {
        this.feature = feature;
        this.config = config;
        this.hostPlacements = Collections.unmodifiableList(placements);
    }

    /**
     * The game wraps the feature in a decorated feature per placement; here each placement call
     * returns a copy with one text entry appended, leaving the receiver unchanged.
     */
    private ConfiguredFeature<FC, F> withHostPlacement(String p) {
        List<String> l = new ArrayList<>(hostPlacements);
        l.add(p);
        return new ConfiguredFeature<>(feature, config, l);
    }

    public ConfiguredRandomFeatureList func_227227_a_(float chance) {
        return new ConfiguredRandomFeatureList(this, chance);
    }

    public ConfiguredFeature<?, ?> func_227228_a_(ConfiguredPlacement<?> placement) {
        return withHostPlacement(placement.toString());
    }

    public ConfiguredFeature<?, ?> func_242729_a(int chance) {
        return withHostPlacement("chance(" + chance + ")");
    }

    public ConfiguredFeature<?, ?> func_242731_b(int count) {
        return withHostPlacement("count(" + count + ")");
    }

    public ConfiguredFeature<?, ?> func_242732_c(int count) {
        return withHostPlacement("count(" + count + ")");
    }

    public ConfiguredFeature<?, ?> func_242733_d(int top) {
        return withHostPlacement("range(" + top + ")");
    }

    public ConfiguredFeature<?, ?> func_242728_a() {
        return withHostPlacement("square");
    }

    // Records the feature at the position in the world (the generator is not rebuilt).
    public boolean hostPlace(World world, BlockPos pos) {
        world.hostPlacedFeatures.add(hostName() + " at " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p());
        // Returns true for any position, though no block is set.
        return true;
    }

    // Registry name if registered, else a description of feature and config.
    public String hostName() {
        ResourceLocation key = WorldGenRegistries.field_243653_e.hostKey(this);
        return key != null ? key.toString() : feature + (config == null ? "" : config.toString());
    }

    @Override
    public String toString() {
        return hostName();
    }
}
