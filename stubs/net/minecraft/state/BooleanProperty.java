// Stand-in for Minecraft's BooleanProperty (values false, true); see README.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;
import java.util.Collection;

public class BooleanProperty extends Property<Boolean> {
    private static final ImmutableList<Boolean> VALUES = ImmutableList.of(false, true);

    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public Collection<Boolean> getAllowedValues() {
        return VALUES;
    }
}
