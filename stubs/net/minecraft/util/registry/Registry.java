// Stand-in for Minecraft's Registry: a real name -> entry map; see README.
package net.minecraft.util.registry;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class Registry<T> {
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("minecraft", "worldgen/biome"));

    private final String hostName;
    private final Map<String, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(String hostName) {
        this.hostName = hostName;
    }

    public static <V, T extends V> T func_218325_a(Registry<V> registry, String name, T value) {
        // Splits by hand instead of through ResourceLocation, so a name starting with a colon gets
        // no minecraft namespace here as it would in Minecraft, and no characters are checked.
        int i = name.indexOf(':');
        ResourceLocation id = i < 0 ? new ResourceLocation("minecraft", name) : new ResourceLocation(name.substring(0, i), name.substring(i + 1));
        return func_218322_a(registry, id, value);
    }

    public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation id, T value) {
        registry.hostRegister(id, value);
        return value;
    }

    public void hostRegister(ResourceLocation id, T value) {
        if (byName.containsKey(id.toString())) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + hostName);
        }
        byName.put(id.toString(), value);
        byValue.put(value, id);
    }

    public T hostGet(ResourceLocation id) {
        return byName.get(id.toString());
    }

    public ResourceLocation hostKey(Object value) {
        return byValue.get(value);
    }

    public Map<String, T> hostEntries() {
        return Collections.unmodifiableMap(byName);
    }

    @Override
    public String toString() {
        return hostName;
    }
}
