// Stand-in for Forge's BiomeGenerationSettingsBuilder: records features added per stage; see README.
package net.minecraftforge.common.world;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
    /**
     * Copies only the surface builder and the features; Forge's builder also copies carvers and
     * structure starts.
     */
    public BiomeGenerationSettingsBuilder(BiomeGenerationSettings orig) {
        if (orig != null) {
            surfaceBuilder = Optional.ofNullable(orig.func_242500_a());
            List<List<Supplier<ConfiguredFeature<?, ?>>>> f = orig.func_242498_c();
            for (int i = 0; i < f.size() && i < features.size(); i++) {
                features.get(i).addAll(f.get(i));
            }
        }
    }

    public List<Supplier<ConfiguredFeature<?, ?>>> getFeatures(GenerationStage.Decoration stage) {
        return features.get(stage.ordinal());
    }
}
