// Stand-in for Minecraft's INBT: one value of an NBT tree; see README.
package net.minecraft.nbt;

public interface INBT {
    // type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array
    byte getId();

    INBT copy();
}
