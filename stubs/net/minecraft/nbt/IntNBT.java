// Stand-in for Minecraft's IntNBT: an immutable int tag; see README.
package net.minecraft.nbt;

public class IntNBT extends NumberNBT {
    private final int value;

    public IntNBT(int value) {
        this.value = value;
    }

    @Override
    public Number number() {
        return value;
    }

    @Override
    public byte getId() {
        return 3;
    }

    @Override
    public String toString() {
        return value + "";
    }
}
