/*
 * Plain block whose only behaviour is to carry a worldward tile entity.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockTubian_Worldward extends Block {

	public BlockTubian_Worldward(AbstractBlock.Properties properties) {
		super(properties);
	}
	
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		// Forge calls this only because hasTileEntity returns true; it builds a fresh instance
		// from the registered worldward type.
		return (TileEntity) ModTileEntities.WORLDWARD.get().func_200968_a();
	}
	
	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

}
