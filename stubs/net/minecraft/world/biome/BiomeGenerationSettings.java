// Stand-in for Minecraft's BiomeGenerationSettings: surface builder and features per stage, as records; see README.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;

public class BiomeGenerationSettings {
    private final Supplier<ConfiguredSurfaceBuilder<?>> surfaceBuilder;
    private final List<List<Supplier<ConfiguredFeature<?, ?>>>> features;

    public BiomeGenerationSettings(Supplier<ConfiguredSurfaceBuilder<?>> surfaceBuilder, List<List<Supplier<ConfiguredFeature<?, ?>>>> features) {
        this.surfaceBuilder = surfaceBuilder;
        this.features = features;
    }

    public Supplier<ConfiguredSurfaceBuilder<?>> func_242500_a() {
        return surfaceBuilder;
    }

    public List<List<Supplier<ConfiguredFeature<?, ?>>>> func_242498_c() {
        return features;
    }

    public static class Builder {
        protected Optional<Supplier<ConfiguredSurfaceBuilder<?>>> surfaceBuilder = Optional.empty();
        protected final List<List<Supplier<ConfiguredFeature<?, ?>>>> features = new ArrayList<>();

        public Builder() {
            for (int i = 0; i < GenerationStage.Decoration.values().length; i++) {
                features.add(new ArrayList<>());
            }
        }

        public Builder func_242517_a(ConfiguredSurfaceBuilder<?> builder) {
            return func_242519_a(() -> builder);
        }

        public Builder func_242519_a(Supplier<ConfiguredSurfaceBuilder<?>> builder) {
            surfaceBuilder = Optional.of(builder);
            return this;
        }

        public Builder func_242513_a(GenerationStage.Decoration stage, ConfiguredFeature<?, ?> feature) {
            return func_242510_a(stage.ordinal(), () -> feature);
        }

        public Builder func_242510_a(int stage, Supplier<ConfiguredFeature<?, ?>> feature) {
            // A stage index past the last decoration stage throws IndexOutOfBoundsException here,
            // while the game's builder adds empty stage lists up to it.
            features.get(stage).add(feature);
            return this;
        }

        public BiomeGenerationSettings func_242508_a() {
            List<List<Supplier<ConfiguredFeature<?, ?>>>> copy = new ArrayList<>();
            for (List<Supplier<ConfiguredFeature<?, ?>>> l : features) {
                copy.add(Collections.unmodifiableList(new ArrayList<>(l)));
            }
            // The game's build throws IllegalStateException without a surface builder; here the
            // settings hold null.
            return new BiomeGenerationSettings(surfaceBuilder.orElse(null), Collections.unmodifiableList(copy));
        }
    }
}
