// Stand-in for Forge's CapabilityManager: registers capabilities and sets the mod's @CapabilityInject fields; see README.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import net.minecraftforge.fml.ModLoader;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();
    private final Map<String, Capability<?>> capabilities = new LinkedHashMap<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (capabilities.containsKey(name)) {
            throw new IllegalArgumentException("Cannot register a capability implementation multiple times : " + name);
        }
        Capability<T> cap = new Capability<>(name, storage, factory);
        capabilities.put(name, cap);
        inject(type, cap);
    }

    // Host-side: the registered capability of an interface, or null.
    public Capability<?> get(Class<?> type) {
        return capabilities.get(type.getName());
    }

    private static void inject(Class<?> type, Capability<?> cap) {
        for (Class<?> c : ModLoader.modClasses()) {
            try {
                for (Field f : c.getDeclaredFields()) {
                    CapabilityInject ci = f.getAnnotation(CapabilityInject.class);
                    if (ci != null && ci.value() == type && Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(null, cap);
                    }
                }
                for (Method m : c.getDeclaredMethods()) {
                    CapabilityInject ci = m.getAnnotation(CapabilityInject.class);
                    if (ci != null && ci.value() == type && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1) {
                        m.setAccessible(true);
                        m.invoke(null, cap);
                    }
                }
            } catch (LinkageError e) {
                // a class that cannot be linked has no fields to set
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot inject capability " + type.getName() + " into " + c.getName(), e);
            }
        }
    }
}
