// Stand-in for Forge's INBTSerializable: an object saved to and loaded from one NBT tag; see README.
package net.minecraftforge.common.util;

import net.minecraft.nbt.INBT;

public interface INBTSerializable<T extends INBT> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
