// Stand-in for Minecraft's FloatNBT: an immutable float tag; see README.
package net.minecraft.nbt;

public class FloatNBT extends NumberNBT {
    private final float value;

    public FloatNBT(float value) {
        this.value = value;
    }

    @Override
    public Number number() {
        return value;
    }

    @Override
    public byte getId() {
        return 5;
    }

    @Override
    public String toString() {
        return value + "f";
    }
}
