// Stand-in for Minecraft's Biome: climate, category and settings kept plain; one biome covers the whole world; see README.
package net.minecraft.world.biome;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Vanilla biomes built here get a category guessed from the name rather than the game's own
 * values.
 */
public class Biome {
    public final Climate climate;
    public final Category category;
    public final float depth;
    public final float scale;
    public final BiomeAmbience ambience;
    public final BiomeGenerationSettings generation;
    public final MobSpawnInfo spawns;

    private Biome(Climate climate, Category category, float depth, float scale, BiomeAmbience ambience, BiomeGenerationSettings generation, MobSpawnInfo spawns) {
        this.climate = climate;
        this.category = category;
        this.depth = depth;
        this.scale = scale;
        this.ambience = ambience;
        this.generation = generation;
        this.spawns = spawns;
    }

    public Category func_201856_r() {
        return category;
    }

    public RainType func_201851_b() {
        return climate.precipitation;
    }

    public BiomeGenerationSettings func_242440_e() {
        return generation;
    }

    public MobSpawnInfo func_242433_b() {
        return spawns;
    }

    public BiomeAmbience func_235089_q_() {
        return ambience;
    }

    // The biome of a name: a registered (mod) biome, else a stand-in vanilla one for minecraft: names, else null.
    @Nullable
    public static Biome hostLookup(ResourceLocation name) {
        Biome b = ForgeRegistries.BIOMES.hostGet(name);
        if (b != null) return b;
        return name.getNamespace().equals("minecraft") ? hostVanilla(name) : null;
    }

    // A stand-in vanilla biome for a name (category guessed from the name), kept in WorldGenRegistries.field_243657_i.
    public static synchronized Biome hostVanilla(ResourceLocation name) {
        Biome b = WorldGenRegistries.field_243657_i.hostGet(name);
        if (b == null) {
            String p = name.toString().toLowerCase(Locale.ROOT);
            p = p.substring(p.indexOf(':') + 1);
            Category c = Category.PLAINS;
            // The game fixes each vanilla biome's category; here it is guessed from the path after
            // the colon. The last enum name the path contains wins, then the named overrides below
            // replace it. So "minecraft:snowy_taiga_hills" gives TAIGA and, holding "snowy", a
            // cold biome.
            for (Category k : Category.values()) {
                if (p.contains(k.func_222352_a())) c = k;
            }
            if (p.equals("snowy_tundra") || p.equals("snowy_mountains") || p.startsWith("ice_")) c = Category.ICY;
            else if (p.contains("mountain")) c = Category.EXTREME_HILLS;
            else if (p.contains("badlands")) c = Category.MESA;
            else if (p.contains("end_") || p.equals("the_void")) c = Category.THEEND;
            else if (p.contains("nether") || p.contains("basalt") || p.contains("soul_sand") || p.contains("crimson") || p.contains("warped")) c = Category.NETHER;
            else if (p.contains("woods") || p.contains("birch")) c = Category.FOREST;
            else if (p.contains("mushroom")) c = Category.MUSHROOM;
            boolean cold = c == Category.ICY || p.contains("snowy") || p.contains("frozen");
            b = new Builder().func_205415_a(cold ? RainType.SNOW : RainType.RAIN).func_205419_a(c)
                    .func_205421_a(0.125F).func_205420_b(0.05F).func_205414_c(cold ? 0.0F : 0.8F).func_205417_d(0.4F)
                    .func_235097_a_(new BiomeAmbience.Builder().func_235238_a_())
                    .func_242458_a(new MobSpawnInfo.Builder().func_242577_b())
                    .func_242457_a(new BiomeGenerationSettings.Builder().func_242508_a()).func_242455_a();
            WorldGenRegistries.field_243657_i.hostRegister(name, b);
        }
        return b;
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.BIOMES.hostKey(this);
        if (key == null) key = WorldGenRegistries.field_243657_i.hostKey(this);
        return key != null ? key.toString() : "biome(" + category.func_222352_a() + ")";
    }

    public enum Category {
        NONE("none"), TAIGA("taiga"), EXTREME_HILLS("extreme_hills"), JUNGLE("jungle"), MESA("mesa"), PLAINS("plains"),
        SAVANNA("savanna"), ICY("icy"), THEEND("the_end"), BEACH("beach"), FOREST("forest"), OCEAN("ocean"),
        DESERT("desert"), RIVER("river"), SWAMP("swamp"), MUSHROOM("mushroom"), NETHER("nether");

        private final String name;

        Category(String name) {
            this.name = name;
        }

        public String func_222352_a() {
            return name;
        }
    }

    public enum RainType {
        NONE, RAIN, SNOW
    }

    public enum TemperatureModifier {
        NONE, FROZEN
    }

    public static class Climate {
        public final RainType precipitation;
        public final float temperature;
        public final TemperatureModifier temperatureModifier;
        public final float downfall;

        public Climate(RainType precipitation, float temperature, TemperatureModifier temperatureModifier, float downfall) {
            this.precipitation = precipitation;
            this.temperature = temperature;
            this.temperatureModifier = temperatureModifier;
            this.downfall = downfall;
        }
    }

    public static class Builder {
        private RainType precipitation;
        private Category category;
        private Float depth;
        private Float scale;
        private Float temperature;
        private TemperatureModifier temperatureModifier = TemperatureModifier.NONE;
        private Float downfall;
        private BiomeAmbience ambience;
        private MobSpawnInfo spawns;
        private BiomeGenerationSettings generation;

        public Builder func_205415_a(RainType precipitation) {
            this.precipitation = precipitation;
            return this;
        }

        public Builder func_205419_a(Category category) {
            this.category = category;
            return this;
        }

        public Builder func_205421_a(float depth) {
            this.depth = depth;
            return this;
        }

        public Builder func_205420_b(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder func_205414_c(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public Builder func_205417_d(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public Builder func_235097_a_(BiomeAmbience ambience) {
            this.ambience = ambience;
            return this;
        }

        public Builder func_242458_a(MobSpawnInfo spawns) {
            this.spawns = spawns;
            return this;
        }

        public Builder func_242457_a(BiomeGenerationSettings generation) {
            this.generation = generation;
            return this;
        }

        public Builder func_242456_a(TemperatureModifier modifier) {
            this.temperatureModifier = modifier;
            return this;
        }

        // Like the game, every part must be given before build.
        public Biome func_242455_a() {
            if (precipitation == null || category == null || depth == null || scale == null || temperature == null
                    || downfall == null || ambience == null || spawns == null || generation == null) {
                throw new IllegalStateException("You are missing parameters to build a proper biome");
            }
            return new Biome(new Climate(precipitation, temperature, temperatureModifier, downfall), category, depth, scale, ambience, generation, spawns);
        }
    }
}
