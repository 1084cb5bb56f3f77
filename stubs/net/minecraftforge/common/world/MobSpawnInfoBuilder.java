// Stand-in for Forge's MobSpawnInfoBuilder: spawn lists kept plain; see README.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityClassification;
import net.minecraft.world.biome.MobSpawnInfo;

public class MobSpawnInfoBuilder extends MobSpawnInfo.Builder {
    public MobSpawnInfoBuilder(MobSpawnInfo orig) {
        if (orig != null) {
            orig.spawners.forEach((k, v) -> spawners.put(k, new ArrayList<>(v)));
            creatureSpawnProbability = orig.creatureSpawnProbability;
            playerSpawnFriendly = orig.playerSpawnFriendly;
        }
    }

    public Set<EntityClassification> getSpawnerTypes() {
        return spawners.keySet();
    }

    public List<MobSpawnInfo.Spawners> getSpawner(EntityClassification type) {
        return spawners.computeIfAbsent(type, k -> new ArrayList<>());
    }

    public float getProbability() {
        return creatureSpawnProbability;
    }
}
