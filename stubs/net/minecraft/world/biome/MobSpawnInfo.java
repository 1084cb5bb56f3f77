// Stand-in for Minecraft's MobSpawnInfo: spawn lists kept plain (no natural spawning); see README.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

public class MobSpawnInfo {
    public final float creatureSpawnProbability;
    public final Map<EntityClassification, List<Spawners>> spawners;
    public final boolean playerSpawnFriendly;

    public MobSpawnInfo(float creatureSpawnProbability, Map<EntityClassification, List<Spawners>> spawners, boolean playerSpawnFriendly) {
        this.creatureSpawnProbability = creatureSpawnProbability;
        this.spawners = spawners;
        this.playerSpawnFriendly = playerSpawnFriendly;
    }

    public static class Spawners {
        public final EntityType<?> type;
        public final int itemWeight;
        public final int minCount;
        public final int maxCount;

        public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
            // The game swaps a MISC-classified type for the pig; the type is kept as given here.
            this.type = type;
            this.itemWeight = weight;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }

        @Override
        public String toString() {
            return type + "*(" + minCount + "-" + maxCount + "):" + itemWeight;
        }
    }

    public static class Builder {
        protected final Map<EntityClassification, List<Spawners>> spawners = new LinkedHashMap<>();
        protected float creatureSpawnProbability = 0.1F;
        protected boolean playerSpawnFriendly;

        public Builder func_242575_a(EntityClassification classification, Spawners spawner) {
            spawners.computeIfAbsent(classification, k -> new ArrayList<>()).add(spawner);
            return this;
        }

        public Builder func_242572_a(float probability) {
            creatureSpawnProbability = probability;
            return this;
        }

        public Builder func_242571_a() {
            playerSpawnFriendly = true;
            return this;
        }

        public MobSpawnInfo func_242577_b() {
            Map<EntityClassification, List<Spawners>> copy = new LinkedHashMap<>();
            // Only classifications given a spawner become keys, so others give null, not the empty
            // list the game's builder starts with for each.
            spawners.forEach((k, v) -> copy.put(k, Collections.unmodifiableList(new ArrayList<>(v))));
            return new MobSpawnInfo(creatureSpawnProbability, Collections.unmodifiableMap(copy), playerSpawnFriendly);
        }
    }
}
