// Stand-in for Forge's DeferredRegister: suppliers kept in order, run when the registry's event fires; see README.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final List<RegistryObject<?>> objects = new ArrayList<>();
    private boolean onBus;
    private boolean fired;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (fired) {
            throw new IllegalStateException("Cannot register " + name + " after the registry event of " + registry.getRegistryName());
        }
        String key = modid + ":" + name;
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate registration " + name);
        }
        entries.put(key, supplier);
        RegistryObject<I> ro = new RegistryObject<>(key, registry);
        objects.add(ro);
        return ro;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        if (onBus) {
            throw new IllegalStateException("DeferredRegister for " + modid + " is already on a bus");
        }
        onBus = true;
        bus.addListener(EventPriority.NORMAL, RegistryEvent.Register.class, e -> addEntries((RegistryEvent.Register<?>) e));
    }

    private void addEntries(RegistryEvent.Register<?> event) {
        if (event.getRegistry() != registry) {
            return;
        }
        fired = true;
        for (Map.Entry<String, Supplier<? extends T>> e : entries.entrySet()) {
            // The key goes to the registry beside the object, and the object's own registry name
            // is left untouched; Forge sets the object's registry name to the key before
            // registering it.
            registry.hostRegister(new ResourceLocation(e.getKey()), e.getValue().get());
        }
    }

    public List<RegistryObject<?>> getEntries() {
        return new ArrayList<>(objects);
    }
}
