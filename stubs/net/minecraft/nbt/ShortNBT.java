// Stand-in for Minecraft's ShortNBT: an immutable short tag; see README.
package net.minecraft.nbt;

public class ShortNBT extends NumberNBT {
    private final short value;

    public ShortNBT(short value) {
        this.value = value;
    }

    @Override
    public Number number() {
        return value;
    }

    @Override
    public byte getId() {
        return 2;
    }

    @Override
    public String toString() {
        return value + "s";
    }
}
