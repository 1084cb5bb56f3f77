/*
 * A plain block whose only behavior is to carry an ANCHOR tile entity: hasTileEntity answers true
 * for every state, and createTileEntity builds a new one from the registered type.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockMi_Anchor extends Block
{
    
    public BlockMi_Anchor(AbstractBlock.Properties properties)
    {
        super(properties);
    }
    
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return ModTileEntities.ANCHOR.get().func_200968_a();
    }
    
    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }
    
}
