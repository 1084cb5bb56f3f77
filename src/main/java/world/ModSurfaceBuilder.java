/*
 * Creates two configured surface builders on the same SurfaceBuilder.field_215396_G that differ
 * only in the block states they pass. Each is registered in WorldGenRegistries.field_243651_c
 * during class initialization, which also calls get() on the ModBlocks entries they use.
 */
package world;

import block.ModBlocks;

import com.mimedex.MimeDex;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.ISurfaceBuilderConfig;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;

public class ModSurfaceBuilder {

    /**
     * The three states fill the config's top, under and underwater slots in that order; TUBIAN
     * below keeps the same first state but swaps the other two.
     */
    public static ConfiguredSurfaceBuilder<?> MI_PLAINS = register("mi_plains", SurfaceBuilder.field_215396_G.func_242929_a(new SurfaceBuilderConfig(Blocks.field_196658_i.func_176223_P(), ModBlocks.MISTRUM_SOIL.get().func_176223_P(), ModBlocks.MISTRUM_ROCK.get().func_176223_P())));
    public static ConfiguredSurfaceBuilder<?> TUBIAN = register("tubian", SurfaceBuilder.field_215396_G.func_242929_a(new SurfaceBuilderConfig(Blocks.field_196658_i.func_176223_P(), ModBlocks.FORGOTTEN_ROCK.get().func_176223_P(), Blocks.field_150354_m.func_176223_P())));

    /**
     * The key is namespaced with MimeDex.MODID, so it must be unique within that namespace.
     */
    private static <SC extends ISurfaceBuilderConfig> ConfiguredSurfaceBuilder<SC> register(String key, ConfiguredSurfaceBuilder<SC> configuredSurfaceBuilder) {
        // Returns the registry call's result, and the raw cast restores the SC type parameter
        // without a compile-time check.
        return (ConfiguredSurfaceBuilder) WorldGenRegistries.func_243664_a(WorldGenRegistries.field_243651_c, new ResourceLocation(MimeDex.MODID, key), configuredSurfaceBuilder);
    }
}
