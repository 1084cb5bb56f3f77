// Stand-in for Minecraft's Effect: a potion effect kind, known by registry name; see README.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

public class Effect {
    private static final Map<String, Effect> BY_NAME = new HashMap<>();
    private final String name;

    protected Effect(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String getHostName() {
        return name;
    }

    public static Effect hostByName(String name) {
        return Effects.field_76424_c == null ? null : BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
