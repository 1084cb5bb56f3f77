// Stand-in for Minecraft's Property: a named, finite set of values a block state can hold; see README.
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

/**
 * Compared by identity here; Minecraft's Property is equal by class and name.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return valueClass;
    }

    // Allowed values in order; the first one is the default in a fresh state container.
    public abstract Collection<T> getAllowedValues();

    public String valueName(T value) {
        return value.toString();
    }

    public Optional<T> parseValue(String text) {
        for (T v : getAllowedValues()) {
            if (valueName(v).equals(text)) {
                return Optional.of(v);
            }
        }
        return Optional.empty();
    }

    @SuppressWarnings("unchecked")
    public String anyValueName(Comparable<?> value) {
        return valueName((T) value);
    }

    @Override
    public String toString() {
        return name;
    }
}
