// Stand-in for Minecraft's DataSerializers: the value types of synced keys, known by field name; see README.
package net.minecraft.network.datasync;

import java.util.Optional;
import java.util.UUID;

public class DataSerializers {
    public static final IDataSerializer<Byte> field_187191_a = named("byte");
    public static final IDataSerializer<Integer> field_187192_b = named("int");
    public static final IDataSerializer<Boolean> field_187198_h = named("boolean");
    public static final IDataSerializer<Optional<UUID>> field_187203_m = named("optional_uuid");

    private static <T> IDataSerializer<T> named(String name) {
        return new IDataSerializer<T>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
