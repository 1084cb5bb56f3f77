/*
 * Plain block that owns a tile entity of the registered RADIO type.
 */
package block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockMitopium_Radio extends Block
{
	public BlockMitopium_Radio(Properties properties)
	{
		super(properties);
	}

	@Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each call creates a fresh tile entity from the registered type.
        return ModTileEntities.RADIO.get().func_200968_a();
    }
	
	/**
	 * Forge calls createTileEntity only when this returns true.
	 */
	public boolean hasTileEntity(BlockState state) {
        return true;
    }	
}
