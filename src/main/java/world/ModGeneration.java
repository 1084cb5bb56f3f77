/*
 * Builds four ore features when the class loads and registers them in the world-generation feature
 * registry. Three BiomeLoadingEvent handlers add these ores, along with ModFeatures' tree, bloom
 * and structure-marker features, to a biome's settings. Each handler compares the event's biome
 * name with the mi_plains and tubian ids, and any other biome passes through untouched.
 * generateBiomes is separate: it only enters the two ids into Forge's biome lists with a weight.
 */
package world;

import block.ModBlocks;

import net.minecraft.block.BlockState;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;

/**
 * Puts the mod's features into its biomes, Mi things into mi_plains and Tubian and Forgotten
 * things into tubian, and adds both biomes to the overworld lists.
 */
public class ModGeneration {

    // Built when this class first loads, on the first biome event or common setup, after the
    // ore blocks are registered.
    private static final ConfiguredFeature<?, ?> ORE_MISTRUM = registerOre("ore_mistrum", ModBlocks.MISTRUMORE.get().func_176223_P(), 8, 64, 12);
    /**
     * Mistrum above uses 8, 64 and 12, which are the largest, highest and most frequent veins.
     * Metallium veins reach 6 blocks, below 40, with 6 tries a chunk. The mixed metallium-mistrum
     * ore keeps that size and height but has 4 tries.
     */
    private static final ConfiguredFeature<?, ?> ORE_METALLIUM = registerOre("ore_metallium", ModBlocks.METALLIUMORE.get().func_176223_P(), 6, 40, 6);
    private static final ConfiguredFeature<?, ?> ORE_METALLIUM_MISTRUM = registerOre("ore_metallium_mistrum", ModBlocks.METALLIUMORE_MISTRUM.get().func_176223_P(), 6, 40, 4);
    /**
     * The Forgotten ore is the smallest and deepest: veins of 4, below 32, with 4 tries.
     */
    private static final ConfiguredFeature<?, ?> ORE_FORGOTTEN = registerOre("ore_forgotten", ModBlocks.FORGOTTENORE.get().func_176223_P(), 4, 32, 4);

    /**
     * Veins of up to size blocks in natural stone, count tries per chunk below height top.
     */
    private static ConfiguredFeature<?, ?> registerOre(String key, BlockState ore, int size, int top, int count) {
        // The placement is chained: range from 0 up to top, spread across the chunk by square,
        // then repeated count times. The result is registered under key, and the returned feature
        // is what the handlers add to biomes.
        return Registry.func_218325_a(WorldGenRegistries.field_243653_e, key, Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.field_241882_a, ore, size)).func_242733_d(top).func_242728_a().func_242731_b(count));
    }

    public static void generateOres(final BiomeLoadingEvent event) {
        BiomeGenerationSettingsBuilder generation = event.getGeneration();
        // Because the biome id is the receiver of equals, a missing event name simply fails to
        // match.
        if (ModBiomes.MI_PLAINS.getId().equals(event.getName())) {
            // Mistrum and both metallium ores go only to mi_plains; tubian gets only the Forgotten
            // ore.
            generation.func_242513_a(GenerationStage.Decoration.UNDERGROUND_ORES, ORE_MISTRUM);
            generation.func_242513_a(GenerationStage.Decoration.UNDERGROUND_ORES, ORE_METALLIUM);
            generation.func_242513_a(GenerationStage.Decoration.UNDERGROUND_ORES, ORE_METALLIUM_MISTRUM);
        } else if (ModBiomes.TUBIAN.getId().equals(event.getName())) {
            generation.func_242513_a(GenerationStage.Decoration.UNDERGROUND_ORES, ORE_FORGOTTEN);
        }
    }

    // The familiar bloom, and the structure markers, which are single-block patches like it.
    public static void generateFlowers(final BiomeLoadingEvent event) {
        BiomeGenerationSettingsBuilder generation = event.getGeneration();
        if (ModBiomes.MI_PLAINS.getId().equals(event.getName())) {
            // All six markers use the surface-structures stage, which runs before the ore and
            // vegetation stages of the same chunk.
            generation.func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES, ModFeatures.SPAWN_MI_ALTAR);
            generation.func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES, ModFeatures.SPAWN_MI_BARRACKS);
            generation.func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES, ModFeatures.SPAWN_MI_WATCHTOWER);
            generation.func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES, ModFeatures.SPAWN_MI_FACILITY_UNDER);
            generation.func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES, ModFeatures.SPAWN_MI_FACILITY_ABOVE);
            generation.func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES, ModFeatures.SPAWN_ABANDONED_ALTAR);
        } else if (ModBiomes.TUBIAN.getId().equals(event.getName())) {
            // In tubian the bloom is vegetation, while its two markers share the structures stage
            // with each other.
            generation.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, ModFeatures.FAMILIAR_BLOOM);
            generation.func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES, ModFeatures.SPAWN_RUINS);
            generation.func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES, ModFeatures.SPAWN_REDOUBT);
        }
    }

    public static void generateTrees(final BiomeLoadingEvent event) {
        if (ModBiomes.MI_PLAINS.getId().equals(event.getName())) {
            // Each biome gets one tree feature in the vegetation stage, and no other biome gets
            // either one.
            event.getGeneration().func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, ModFeatures.MITREE_SPAWN);
        } else if (ModBiomes.TUBIAN.getId().equals(event.getName())) {
            event.getGeneration().func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, ModFeatures.FAMILIAR_SPAWN);
        }
    }

    public static void generateBiomes() {
        // The weight is 10 in WARM for mi_plains and in COOL for tubian. The RegistryKey is built
        // from the id alone, so the biome objects are not read here.
        BiomeManager.addBiome(BiomeManager.BiomeType.WARM, new BiomeManager.BiomeEntry(RegistryKey.func_240903_a_(Registry.field_239720_u_, ModBiomes.MI_PLAINS.getId()), 10));
        BiomeManager.addBiome(BiomeManager.BiomeType.COOL, new BiomeManager.BiomeEntry(RegistryKey.func_240903_a_(Registry.field_239720_u_, ModBiomes.TUBIAN.getId()), 10));
    }
}
