// Stand-in for Minecraft's StringNBT: an immutable string tag; see README.
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String value;

    public StringNBT(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public byte getId() {
        return 8;
    }

    @Override
    public INBT copy() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringNBT && value.equals(((StringNBT) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Always quotes with double quotes; the game switches to single quotes when a double quote
        // comes first in the string.
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
