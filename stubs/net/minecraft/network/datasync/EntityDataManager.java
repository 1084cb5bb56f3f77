// Stand-in for Minecraft's EntityDataManager: an entity's synced data as a plain map (no network); see README.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final Entity entity;
    /**
     * Keyed by the parameter object, since this stub's parameters define no equals; the game keys
     * entries by id, so two parameters sharing an id clash there.
     */
    private final Map<DataParameter<?>, Object> values = new LinkedHashMap<>();

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    /**
     * Ids have no upper limit here; the game throws once an id would pass 254.
     */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Integer n = NEXT_IDS.get(c);
            if (n != null) {
                id = Math.max(id, n);
            }
        }
        NEXT_IDS.put(clazz, id + 1);
        return new DataParameter<>(id, serializer);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate id value for " + key + " in " + entity.getClass().getSimpleName());
        }
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key)) {
            throw new NullPointerException("Unknown data key " + key + " in " + entity.getClass().getSimpleName());
        }
        return (T) values.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!values.containsKey(key)) {
            throw new NullPointerException("Unknown data key " + key + " in " + entity.getClass().getSimpleName());
        }
        if (!Objects.equals(value, values.get(key))) {
            values.put(key, value);
            entity.func_184206_a(key);
        }
    }
}
