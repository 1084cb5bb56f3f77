// Stand-in for Minecraft's Potion: a named bundle of effects (the thrown potion's content); see README.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.List;

public class Potion {
    private final String name;
    private final List<EffectInstance> effects;

    public Potion(String name, EffectInstance... effects) {
        this.name = name;
        this.effects = Arrays.asList(effects);
    }

    public List<EffectInstance> func_185170_a() {
        return effects;
    }

    public String getHostName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
