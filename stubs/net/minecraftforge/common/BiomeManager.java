// Stand-in for Forge's BiomeManager: biome entries kept in lists per type; see README.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.biome.Biome;

public class BiomeManager {
    /**
     * Every list starts empty here, whereas Forge's BiomeManager starts with the game's own biome
     * entries for each type.
     */
    private static final Map<BiomeType, List<BiomeEntry>> BIOMES = new EnumMap<>(BiomeType.class);
    private static final List<RegistryKey<Biome>> ADDITIONAL = new ArrayList<>();

    public static boolean addBiome(BiomeType type, BiomeEntry entry) {
        return BIOMES.computeIfAbsent(type, k -> new ArrayList<>()).add(entry);
    }

    public static boolean removeBiome(BiomeType type, BiomeEntry entry) {
        return BIOMES.computeIfAbsent(type, k -> new ArrayList<>()).remove(entry);
    }

    public static List<BiomeEntry> getBiomes(BiomeType type) {
        return Collections.unmodifiableList(BIOMES.computeIfAbsent(type, k -> new ArrayList<>()));
    }

    public static void addAdditionalOverworldBiomes(RegistryKey<Biome> biome) {
        ADDITIONAL.add(biome);
    }

    // Every entry added, "TYPE name weight", in order of type then addition.
    public static List<String> hostDescribe() {
        List<String> out = new ArrayList<>();
        BIOMES.forEach((t, l) -> l.forEach(e -> out.add(t + " " + e.getKey().func_240901_a_() + " " + e.itemWeight)));
        ADDITIONAL.forEach(k -> out.add("ADDITIONAL " + k.func_240901_a_()));
        return out;
    }

    public enum BiomeType {
        DESERT, DESERT_LEGACY, WARM, COOL, ICY
    }

    public static class BiomeEntry {
        public final int itemWeight;
        private final RegistryKey<Biome> key;

        public BiomeEntry(RegistryKey<Biome> key, int weight) {
            this.key = key;
            this.itemWeight = weight;
        }

        public RegistryKey<Biome> getKey() {
            return key;
        }
    }
}
