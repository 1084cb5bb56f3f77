/*
 * Declares a block that reports a tile entity for every state and builds it from the MI_ALTAR type
 * in ModTileEntities; it has no other behaviour.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockSpawn_Mi_Altar extends Block {

    public BlockSpawn_Mi_Altar(AbstractBlock.Properties properties)
    {
        super(properties);
    }


    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return ModTileEntities.MI_ALTAR.get().func_200968_a();
    }

    public boolean hasTileEntity(BlockState state) {
        return true;
    }
}
