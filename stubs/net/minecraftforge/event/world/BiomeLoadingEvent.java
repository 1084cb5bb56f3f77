// Stand-in for Forge's BiomeLoadingEvent: fired by the console's genbiome; listeners add features by stage; see README.
package net.minecraftforge.event.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeAmbience;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.eventbus.api.Event;

/**
 * Extends this stub's Event, whose isCancelable always returns true, so setCanceled works on this
 * event here; in Forge this event is not cancelable, and calling setCanceled on it throws
 * UnsupportedOperationException.
 */
public class BiomeLoadingEvent extends Event {
    private final ResourceLocation name;
    private Biome.Climate climate;
    private Biome.Category category;
    private float depth;
    private float scale;
    private BiomeAmbience effects;
    private final BiomeGenerationSettingsBuilder gen;
    private final MobSpawnInfoBuilder spawns;

    public BiomeLoadingEvent(ResourceLocation name, Biome.Climate climate, Biome.Category category, float depth, float scale,
            BiomeAmbience effects, BiomeGenerationSettingsBuilder gen, MobSpawnInfoBuilder spawns) {
        this.name = name;
        this.climate = climate;
        this.category = category;
        this.depth = depth;
        this.scale = scale;
        this.effects = effects;
        this.gen = gen;
        this.spawns = spawns;
    }

    // The event for a biome as the game would fire it while loading that biome.
    public static BiomeLoadingEvent hostFor(ResourceLocation name, Biome biome) {
        // Forge's event has no such factory, because Forge fires the event itself while loading
        // each biome; here the builders are made from the biome's own generation and spawn
        // settings.
        return new BiomeLoadingEvent(name, biome.climate, biome.category, biome.depth, biome.scale, biome.ambience,
                new BiomeGenerationSettingsBuilder(biome.generation), new MobSpawnInfoBuilder(biome.spawns));
    }

    // One line per non-empty stage: "STAGE: feature, feature".
    public List<String> hostDescribe() {
        List<String> out = new ArrayList<>();
        for (GenerationStage.Decoration stage : GenerationStage.Decoration.values()) {
            List<String> names = new ArrayList<>();
            for (Supplier<ConfiguredFeature<?, ?>> s : gen.getFeatures(stage)) {
                names.add(String.valueOf(s.get()));
            }
            if (!names.isEmpty()) out.add(stage + ": " + String.join(", ", names));
        }
        return out;
    }

    public ResourceLocation getName() {
        return name;
    }

    public Biome.Climate getClimate() {
        return climate;
    }

    public void setClimate(Biome.Climate value) {
        climate = value;
    }

    public Biome.Category getCategory() {
        return category;
    }

    public void setCategory(Biome.Category value) {
        category = value;
    }

    public float getDepth() {
        return depth;
    }

    public void setDepth(float value) {
        depth = value;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float value) {
        scale = value;
    }

    public BiomeAmbience getEffects() {
        return effects;
    }

    public void setEffects(BiomeAmbience value) {
        effects = value;
    }

    public BiomeGenerationSettingsBuilder getGeneration() {
        return gen;
    }

    public MobSpawnInfoBuilder getSpawns() {
        return spawns;
    }
}
