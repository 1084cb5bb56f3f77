// Stand-in for Minecraft's Food: hunger, saturation and effects of an edible item; see README.
package net.minecraft.item;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.function.Supplier;

import net.minecraft.potion.EffectInstance;

public class Food {
    private final int hunger;
    /**
     * Saturation, always-edible and fast are kept without getters, so nothing reads them;
     * Minecraft's Food exposes all three.
     */
    private final float saturation;
    private final boolean alwaysEdible;
    private final boolean fast;
    private final List<Entry<Supplier<EffectInstance>, Float>> effects;

    private Food(Builder b) {
        this.hunger = b.hunger;
        this.saturation = b.saturation;
        this.alwaysEdible = b.alwaysEdible;
        this.fast = b.fast;
        this.effects = new ArrayList<>(b.effects);
    }

    public int func_221466_a() {
        return hunger;
    }

    public List<Entry<Supplier<EffectInstance>, Float>> hostEffects() {
        return effects;
    }

    public static class Builder {
        private int hunger;
        private float saturation;
        private boolean alwaysEdible;
        private boolean fast;
        private final List<Entry<Supplier<EffectInstance>, Float>> effects = new ArrayList<>();

        public Food.Builder func_221456_a(int hunger) {
            this.hunger = hunger;
            return this;
        }

        public Food.Builder func_221454_a(float saturation) {
            this.saturation = saturation;
            return this;
        }

        public Food.Builder func_221455_b() {
            this.alwaysEdible = true;
            return this;
        }

        public Food.Builder func_221457_c() {
            this.fast = true;
            return this;
        }

        public Food.Builder effect(Supplier<EffectInstance> effect, float chance) {
            effects.add(new SimpleImmutableEntry<>(effect, chance));
            return this;
        }

        public Food func_221453_d() {
            return new Food(this);
        }
    }
}
