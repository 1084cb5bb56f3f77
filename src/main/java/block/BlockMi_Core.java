/*
 * A block carrying a CORE tile entity. When a player breaks it, it converts the surrounding area
 * into scaffolding before the normal break handling runs.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockMi_Core extends Block
{
    
    public BlockMi_Core(AbstractBlock.Properties properties)
    {
        super(properties);
    }
    
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return ModTileEntities.CORE.get().func_200968_a();
    }
    
    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }
    
    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player)
    {   
       // Turn every non-air block in the surrounding 7x6x7 area into scaffolding
       for (int x = 0; x < 7; x++) {
           for (int y = 0; y < 6; y++) {
              for (int z = 0; z < 7; z++) {
                  // The box spans x and z from -3 to +3 around pos and y from 0 to 5 above it, 294
                  // positions in all. For example, x=0, y=2, z=6 gives the offset (-3, 2, +3).
                  BlockPos currentPos = pos.func_177982_a(x - 3, y, z - 3);
                    if (pos != currentPos && world.func_180495_p(currentPos) != Blocks.field_150350_a.func_176223_P()) {
                     // Flag 3 notifies neighbours and clients of each replacement.
                     world.func_180501_a(currentPos, ModBlocks.MI_SCAFFOLDING.get().func_176223_P() , 3);
                    }
                }
             }
          }
       
        // Runs after the conversion, so the normal break handling still follows.
        super.func_176208_a(world, pos, state, player);
    }
    
}
