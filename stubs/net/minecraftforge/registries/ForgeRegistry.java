// Stand-in for Forge's registry: two maps, name to entry and entry to name, in registration order; see README.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final String name;
    private final Class<V> type;
    private final Map<String, V> byName = new LinkedHashMap<>();
    private final Map<Object, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(String name, Class<V> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return new ResourceLocation(name);
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return type;
    }

    @Override
    public synchronized void hostRegister(ResourceLocation key, V value) {
        if (value == null) {
            throw new IllegalArgumentException("Null entry for " + key + " in registry " + name);
        }
        if (byName.containsKey(key.toString())) {
            throw new IllegalArgumentException("Duplicate entry " + key + " in registry " + name);
        }
        // Entries are kept only by their "namespace:path" string, and no numeric id is assigned,
        // unlike Forge's ForgeRegistry, which gives each entry an integer id.
        byName.put(key.toString(), value);
        byValue.putIfAbsent(value, key);
    }

    @Override
    public synchronized V hostGet(ResourceLocation key) {
        return key == null ? null : byName.get(key.toString());
    }

    @Override
    public synchronized ResourceLocation hostKey(V value) {
        return byValue.get(value);
    }

    // Host-side: hostKey for an entry of unknown static type.
    public synchronized ResourceLocation hostKeyOf(Object value) {
        return byValue.get(value);
    }

    @Override
    public synchronized Map<String, V> hostEntries() {
        return new LinkedHashMap<>(byName);
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
