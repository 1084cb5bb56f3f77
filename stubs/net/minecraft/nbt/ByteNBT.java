// Stand-in for Minecraft's ByteNBT: an immutable byte tag; see README.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    private final byte value;

    public ByteNBT(byte value) {
        this.value = value;
    }

    @Override
    public Number number() {
        return value;
    }

    @Override
    public byte getId() {
        return 1;
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
