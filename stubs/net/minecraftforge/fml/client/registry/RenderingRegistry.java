// Stand-in for Forge's RenderingRegistry: keeps each entity type's renderer factory (nothing is drawn); see README.
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    public static synchronized <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
        FACTORIES.put(type, factory);
    }

    // Host-side: every factory by entity type, in registration order.
    public static synchronized Map<EntityType<?>, IRenderFactory<?>> factories() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(FACTORIES));
    }
}
