// Stand-in for Minecraft's LongNBT: an immutable long tag; see README.
package net.minecraft.nbt;

public class LongNBT extends NumberNBT {
    private final long value;

    public LongNBT(long value) {
        this.value = value;
    }

    @Override
    public Number number() {
        return value;
    }

    @Override
    public byte getId() {
        return 4;
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
