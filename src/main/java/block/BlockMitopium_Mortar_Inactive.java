package block;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class BlockMitopium_Mortar_Inactive extends RotatedPillarBlock
{
	public BlockMitopium_Mortar_Inactive(Properties properties)
	{
		super(properties);
	}

	@Override
    public boolean func_149653_t(BlockState state)
    {
    	return true;
    }
	
	/**
	 * Activates on a random tick once the block above sees the sky, becoming the active mortar.
	 */
	@Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random)
    {
        if (world.func_226660_f_(pos.func_177984_a()))
        {
            // Flag 3 notifies neighbours and sends the change to clients.
            world.func_180501_a(pos, ModBlocks.MITOPIUM_MORTAR.get().func_176223_P(), 3);
        }
    }
}
