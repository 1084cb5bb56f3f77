// Stand-in for Minecraft's IntegerProperty (values min..max); see README.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;
import java.util.Collection;

public class IntegerProperty extends Property<Integer> {
    private final ImmutableList<Integer> values;

    /**
     * Unchecked here; Minecraft rejects min below 0 or max not above min.
     */
    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        ImmutableList.Builder<Integer> b = ImmutableList.builder();
        for (int i = min; i <= max; i++) {
            b.add(i);
        }
        values = b.build();
    }

    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public Collection<Integer> getAllowedValues() {
        return values;
    }
}
