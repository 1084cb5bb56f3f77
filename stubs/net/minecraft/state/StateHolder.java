// Stand-in for Minecraft's StateHolder: one immutable combination of property values, shared by ==; see README.
package net.minecraft.state;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final ImmutableMap<Property<?>, Comparable<?>> values;
    // property -> value -> the state that differs from this one only in that property
    private Map<Property<?>, Map<Comparable<?>, S>> neighbours = new HashMap<>();

    protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        }
        return property.getValueClass().cast(v);
    }

    public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value) {
        Map<Comparable<?>, S> row = neighbours.get(property);
        if (row == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        }
        S s = row.get(value);
        if (s == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        }
        return s;
    }

    public <T extends Comparable<T>> S cycle(Property<T> property) {
        T cur = func_177229_b(property);
        T next = null;
        boolean take = false;
        for (T v : property.getAllowedValues()) {
            if (take) {
                next = v;
                break;
            }
            take = v.equals(cur);
        }
        if (next == null) {
            next = property.getAllowedValues().iterator().next();
        }
        return func_206870_a(property, next);
    }

    public ImmutableMap<Property<?>, Comparable<?>> getValues() {
        return values;
    }

    public O getOwner() {
        return owner;
    }

    void setNeighbours(Map<Property<?>, Map<Comparable<?>, S>> neighbours) {
        this.neighbours = neighbours;
    }

    // Name of the owner as printed, e.g. its registry name.
    protected String ownerName() {
        return String.valueOf(owner);
    }

    @Override
    public String toString() {
        if (values.isEmpty()) {
            return ownerName();
        }
        return ownerName() + values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + e.getKey().anyValueName(e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
