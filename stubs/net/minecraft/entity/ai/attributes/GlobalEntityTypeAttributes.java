// Stand-in for Forge/Minecraft's GlobalEntityTypeAttributes: entity type -> default attributes, filled by the mod; see README.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
    /**
     * Starts empty in this stub, unlike Minecraft, whose table already holds the vanilla entity
     * types.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> MAP = new HashMap<>();

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
        if (MAP.containsKey(type)) {
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
        }
        MAP.put(type, map);
    }

    public static AttributeModifierMap getHost(EntityType<? extends LivingEntity> type) {
        return MAP.get(type);
    }

    public static boolean func_233837_b_(EntityType<?> type) {
        return MAP.containsKey(type);
    }
}
