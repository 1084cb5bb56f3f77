// Stand-in for Forge's RegistryObject: a name looked up in its registry once the registry event has run; see README.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public final class RegistryObject<T> implements Supplier<T> {
    private final String name;
    private final IForgeRegistry<?> registry;
    private T value;

    /**
     * Public and taking a plain string name, whereas Forge builds these through a static
     * of(ResourceLocation, registry) factory.
     */
    public RegistryObject(String name, IForgeRegistry<?> registry) {
        this.name = name;
        this.registry = registry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) {
            value = (T) registry.hostGet(new ResourceLocation(name));
            if (value == null) {
                throw new NullPointerException("Registry Object not present: " + name);
            }
        }
        return value;
    }

    public boolean isPresent() {
        return value != null || registry.hostGet(new ResourceLocation(name)) != null;
    }

    public ResourceLocation getId() {
        return new ResourceLocation(name);
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
