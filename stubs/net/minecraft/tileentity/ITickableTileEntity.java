// Stand-in for Minecraft's ITickableTileEntity: ticked by the world every game tick; see README.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}
