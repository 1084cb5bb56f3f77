/*
 * Recharges the totem: on each random tick, if the position above can see the sky, a 1-in-8 roll
 * (nextInt(8) == 0, 12.5%) restores the active TUBIAN_TOTEM.
 */
package block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class BlockTubian_Totem_Inactive extends RotatedPillarBlock {


    public BlockTubian_Totem_Inactive(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    /**
     * Opts into random ticks so func_225542_b_ runs.
     */
    public boolean func_149653_t(BlockState state) {
        return true;
    }


    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {

        if(world.func_226660_f_(pos.func_177984_a()) && random.nextInt(8) == 0)
        {
            world.func_180501_a(pos, ModBlocks.TUBIAN_TOTEM.get().func_176223_P(), 3);
        }
    }


}
