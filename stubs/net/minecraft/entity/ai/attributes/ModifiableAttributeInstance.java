// Stand-in for Minecraft's ModifiableAttributeInstance: base value plus modifiers (e.g. of held items) of one attribute; see README.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void func_111128_a(double value) {
        this.baseValue = value;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public double getBaseValue() {
        return baseValue;
    }

    // Base, plus additions, times (1 + base multipliers), times each total multiplier.
    public double getValue() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.ADDITION) {
                base += m.getAmount();
            }
        }
        double value = base;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) {
                value += base * m.getAmount();
            }
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                value *= 1.0D + m.getAmount();
            }
        }
        // The result is returned unclamped in this stub, unlike Minecraft, which clamps it to the
        // attribute's range.
        return value;
    }

    public void addModifierHost(AttributeModifier modifier) {
        // A modifier whose id is already present silently replaces the old one here, whereas
        // Minecraft throws IllegalArgumentException.
        modifiers.put(modifier.getId(), modifier);
    }

    public void removeModifierHost(UUID id) {
        modifiers.remove(id);
    }

    public ModifiableAttributeInstance copyHost() {
        ModifiableAttributeInstance copy = new ModifiableAttributeInstance(attribute, baseValue);
        copy.modifiers.putAll(modifiers);
        return copy;
    }
}
