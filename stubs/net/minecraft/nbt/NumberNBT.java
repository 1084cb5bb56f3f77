// Stand-in for Minecraft's numeric tags: one immutable number with its tag id, readable as any number type; see README.
package net.minecraft.nbt;

public class NumberNBT implements INBT {
    private final Number value;
    private final byte id;
    private final String suffix;

    // id and suffix as the game's tags: 1 byte "b", 3 int "", 4 long "L", 5 float "f", 6 double "d".
    public NumberNBT(Number value, int id, String suffix) {
        this.value = value;
        this.id = (byte) id;
        this.suffix = suffix;
    }

    public Number number() {
        return value;
    }

    public int intValue() {
        return value.intValue();
    }

    public long longValue() {
        return value.longValue();
    }

    public float floatValue() {
        return value.floatValue();
    }

    public double doubleValue() {
        return value.doubleValue();
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public INBT copy() {
        return this;
    }

    @Override
    public String toString() {
        return value + suffix;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumberNBT && ((NumberNBT) o).id == id && value.equals(((NumberNBT) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
