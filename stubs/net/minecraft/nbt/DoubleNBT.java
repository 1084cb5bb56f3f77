// Stand-in for Minecraft's DoubleNBT: an immutable double tag; see README.
package net.minecraft.nbt;

public class DoubleNBT extends NumberNBT {
    private final double value;

    public DoubleNBT(double value) {
        this.value = value;
    }

    @Override
    public Number number() {
        return value;
    }

    @Override
    public byte getId() {
        return 6;
    }

    @Override
    public String toString() {
        return value + "d";
    }
}
