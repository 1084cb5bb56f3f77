// Stand-in for Minecraft's IntArrayNBT: an int array tag (UUIDs are kept as four ints); see README.
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * Unlike the game's int array tag, this one is not a list of int tags; its ints are reached only
 * through getValue.
 */
public class IntArrayNBT implements INBT {
    private final int[] value;

    public IntArrayNBT(int[] value) {
        this.value = value;
    }

    public int[] getValue() {
        return value;
    }

    @Override
    public byte getId() {
        return 11;
    }

    @Override
    public INBT copy() {
        return new IntArrayNBT(value.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayNBT && Arrays.equals(value, ((IntArrayNBT) o).value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < value.length; i++) {
            sb.append(i == 0 ? "" : ",").append(value[i]);
        }
        return sb.append(']').toString();
    }
}
