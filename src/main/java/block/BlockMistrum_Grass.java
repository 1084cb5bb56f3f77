/*
 * Grass that spreads on random ticks. If the block above is opaque, it turns back into soil.
 * Otherwise it tries to turn nearby soil with an open top into grass.
 */
package block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class BlockMistrum_Grass extends Block
{
	public BlockMistrum_Grass(Properties properties)
	{
		super(properties);
	}

    @Override
    public boolean func_149653_t(BlockState state)
    {
    	return true;
    }

    @Override
    public void func_225542_b_(BlockState bs, ServerWorld wp, BlockPos po, Random ra)
    {
        // Covered grass becomes soil. Flag value 3 updates neighbours and sends the change to
        // clients.
        if ( wp.func_180495_p(po.func_177984_a()).func_185904_a().func_76218_k() )
    	{
    		wp.func_180501_a(po, ModBlocks.MISTRUM_SOIL.get().func_176223_P(), 3 );
    	}
    	else
    	{
			for ( int rr = 0; rr < 3; rr++ )
			{
				// Each tick makes three tries at offsets of -2..2 horizontally and -1..1
				// vertically. A target must equal the soil's default state exactly and have a
				// non-opaque block above it.
				BlockPos ta = po.func_177982_a(ra.nextInt(5) - 2, ra.nextInt(3) - 1, ra.nextInt(5) - 2);
				if ( ( wp.func_180495_p(ta) == ModBlocks.MISTRUM_SOIL.get().func_176223_P() ) && ( !wp.func_180495_p(ta.func_177984_a()).func_185904_a().func_76218_k() ) )
				{
		    		wp.func_180501_a(ta, ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3 );
				}
			}    		
    	}
    }
}
