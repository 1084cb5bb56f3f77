// Stand-in for Minecraft's SUpdateTileEntityPacket: a tile entity's data as it would be sent; never sent; see README.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public class SUpdateTileEntityPacket {
    private final BlockPos pos;
    private final int type;
    private final CompoundNBT nbt;

    public SUpdateTileEntityPacket(BlockPos pos, int type, CompoundNBT nbt) {
        this.pos = pos;
        this.type = type;
        this.nbt = nbt;
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getType() {
        return type;
    }

    public CompoundNBT getNbt() {
        return nbt;
    }
}
