// Stand-in for Minecraft's NumberNBT: the numeric tags, readable as any number type; see README.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    public abstract Number number();

    public int intValue() {
        return number().intValue();
    }

    public long longValue() {
        return number().longValue();
    }

    public float floatValue() {
        return number().floatValue();
    }

    public double doubleValue() {
        return number().doubleValue();
    }

    @Override
    public INBT copy() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && number().equals(((NumberNBT) o).number());
    }

    @Override
    public int hashCode() {
        return number().hashCode();
    }
}
