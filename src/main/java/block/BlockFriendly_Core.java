/*
 * A plain block that gets its own friendly core tile entity; hasTileEntity returning true is what
 * makes the world ask createTileEntity for one.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockFriendly_Core extends Block {

    public BlockFriendly_Core(AbstractBlock.Properties properties) {
        super(properties);
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return ModTileEntities.FRIENDLY_CORE.get().func_200968_a();
    }

    public boolean hasTileEntity(BlockState state) {
        return true;
    }

}
