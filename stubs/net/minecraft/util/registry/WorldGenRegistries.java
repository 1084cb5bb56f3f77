// Stand-in for Minecraft's WorldGenRegistries: real maps of configured features, surface builders and biomes; see README.
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;

/**
 * Only three registries here; the game's class also holds carvers, structures and others.
 */
public class WorldGenRegistries {
    public static final Registry<ConfiguredSurfaceBuilder<?>> field_243651_c = new Registry<>("configured_surface_builder");
    public static final Registry<ConfiguredFeature<?, ?>> field_243653_e = new Registry<>("configured_feature");
    public static final Registry<Biome> field_243657_i = new Registry<>("biome");

    public static <V, T extends V> T func_243664_a(Registry<V> registry, ResourceLocation id, T value) {
        return Registry.func_218322_a(registry, id, value);
    }
}
