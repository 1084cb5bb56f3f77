package world;

import com.mimedex.MimeDex;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeAmbience;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's two biomes. Their features come from the BiomeLoadingEvent listeners in
 * ModGeneration; here they get only their climate, colours and surface builder.
 */
public class ModBiomes {

    /**
     * Entries are created only after register hands this to the mod event bus.
     */
    public static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(ForgeRegistries.BIOMES, MimeDex.MODID);

    // The suppliers run at the biome registry event, after the blocks the surface builders use.
    public static final RegistryObject<Biome> MI_PLAINS = BIOMES.register("mi_plains",
            () -> makeBiome(Biome.Category.PLAINS, 0.125F, 0.05F, 0.8F, 0.4F, ModSurfaceBuilder.MI_PLAINS));
    /**
     * A mountain biome: TubianSpawner only looks for players in mountain or icy biomes.
     */
    public static final RegistryObject<Biome> TUBIAN = BIOMES.register("tubian",
            () -> makeBiome(Biome.Category.EXTREME_HILLS, 1.0F, 0.5F, 0.2F, 0.3F, ModSurfaceBuilder.TUBIAN));

    /**
     * Every biome gets rain, the same four ambience colours, an empty spawn list and no features
     * here. Only the category, the terrain and climate numbers, and the surface builder differ.
     */
    private static Biome makeBiome(Biome.Category category, float depth, float scale, float temperature, float downfall, ConfiguredSurfaceBuilder<?> surface) {
        // Depth and scale shape the terrain. Plains use 0.125 and 0.05 for flat, low ground.
        // Tubian uses 1.0 and 0.5 for high, rough ground.
        return (new Biome.Builder()).func_205415_a(Biome.RainType.RAIN).func_205419_a(category).func_205421_a(depth).func_205420_b(scale).func_205414_c(temperature).func_205417_d(downfall)
                .func_235097_a_((new BiomeAmbience.Builder()).func_235239_a_(12638463).func_235246_b_(4159204).func_235248_c_(329011).func_242539_d(7907327).func_235238_a_())
                .func_242458_a((new MobSpawnInfo.Builder()).func_242577_b())
                .func_242457_a((new BiomeGenerationSettings.Builder()).func_242517_a(surface).func_242508_a())
                .func_242455_a();
    }

    /**
     * Pass the mod event bus; biome suppliers run only after this call.
     */
    public static void register(IEventBus eventBus) {
        BIOMES.register(eventBus);
    }
}
