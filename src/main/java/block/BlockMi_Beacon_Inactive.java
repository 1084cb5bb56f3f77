/*
 * A pillar block whose tick extends a column of mistrum pillars down through air and then replaces
 * itself with the active beacon. func_149653_t returns true so that this tick keeps running. When
 * drops are produced, func_220062_a removes the pillar column below without drops.
 */
package block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

@SuppressWarnings("deprecation")
public class BlockMi_Beacon_Inactive extends RotatedPillarBlock
{
    /**
     * Serves as the cursor for the downward walk in func_225542_b_. It lives on the shared block
     * object, so it is reset to null at the start of each tick.
     */
    public BlockPos Deploy = null;
    
    public BlockMi_Beacon_Inactive(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return true;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        // Fill the air below with pillar blocks, then turn into an active beacon
        Deploy = null;
        // The loop ends by assigning pos itself to Deploy, which the reference comparison then
        // matches. Example: with two air blocks under pos and stone beneath them, it places two
        // pillars and stops at the stone.
        while (Deploy != pos) {
            if (Deploy == null) {
                Deploy = pos.func_177977_b();
            }
            if (world.func_180495_p(Deploy) == Blocks.field_150350_a.func_176223_P()) {
                // Flag 3 both updates neighbours and sends the change to clients.
                world.func_180501_a(Deploy, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
                Deploy = Deploy.func_177977_b();
            } else {
                Deploy = pos;
            }
        }
        world.func_180501_a(pos, ModBlocks.MI_BEACON.get().func_176223_P(), 3);
    }
    
    @Override
    public void func_220062_a(BlockState state, ServerWorld world, BlockPos pos, ItemStack stack) {
        super.func_220062_a(state, world, pos, stack);
        BlockPos blockpos = pos.func_177977_b();

        // Performs the same downward clearing as BlockMi_Beacon, without drops.
        while(world.func_180495_p(blockpos) == ModBlocks.MISTRUM_PILLAR.get().func_176223_P()) {
            world.func_175655_b(blockpos, false);
            blockpos = blockpos.func_177977_b();
        }

     }

}
