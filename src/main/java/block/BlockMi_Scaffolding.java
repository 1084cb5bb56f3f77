/*
 * A plain block carrying a SCAFFOLDING tile entity, built anew from the registered type for each
 * state. It is the block BlockMi_Core places across its surrounding area when a player breaks the
 * core.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

@SuppressWarnings("deprecation")
public class BlockMi_Scaffolding extends Block
{
    public BlockPos Deploy = null;
    
    public BlockMi_Scaffolding(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return ModTileEntities.SCAFFOLDING.get().func_200968_a();
    }
    
    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }
    
}
