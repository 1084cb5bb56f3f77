// Stand-in for Forge's IForgeRegistry: entries by registry name; see README.
package net.minecraftforge.registries;

import java.util.Map;
import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getRegistryName();

    Class<V> getRegistrySuperType();

    // Host-side: adds an entry; a name used twice throws.
    void hostRegister(ResourceLocation name, V value);

    // Host-side: the entry of a name, or null.
    V hostGet(ResourceLocation name);

    // Host-side: the name of an entry, or null.
    ResourceLocation hostKey(V value);

    // Host-side: "namespace:path" to entry, in registration order (a copy).
    Map<String, V> hostEntries();
}
