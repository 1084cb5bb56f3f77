// Stand-in for Minecraft's DataParameter: a key into an entity's synced data map; see README.
package net.minecraft.network.datasync;

/**
 * Equality is by identity in this stub; Minecraft compares parameters by id.
 */
public class DataParameter<T> {
    private final int id;
    private final IDataSerializer<T> serializer;

    public DataParameter(int id, IDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    @Override
    public String toString() {
        return "DataParameter[" + id + ", " + serializer + "]";
    }
}
