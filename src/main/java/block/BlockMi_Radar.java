/*
 * A pillar-shaped block whose only added behavior is to carry a RADAR tile entity: hasTileEntity
 * answers true for every state, and createTileEntity builds a new one from the registered type.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockMi_Radar extends RotatedPillarBlock
{
    
    public BlockMi_Radar(AbstractBlock.Properties properties)
    {
        super(properties);
    }
    
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
       return ModTileEntities.RADAR.get().func_200968_a();
    }
    
    @Override
    public boolean hasTileEntity(BlockState state)
    {
       return true;
    }
    
}
