/*
 * Redstone-controlled shell builder around the block. When a neighbour changes and the block is
 * powered, it fills empty cells of a surrounding 5x5x5 shell with mod glass. When unpowered, or
 * broken by a player, it removes that glass again. World changes happen only on the server, and a
 * power-on or power-off sound plays only if at least one cell changed.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMitrean_Bubbler extends Block
{
	public BlockMitrean_Bubbler(Properties properties)
	{
		super(properties);
	}

	@Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
		
        // Any neighbour update reruns placement or removal. Repeated updates while powered only
        // refill gaps, and any update while unpowered clears the shell.
        if (world.func_175640_z(pos)) {
            activate(world, pos, true, false);
        } else {
            activate(world, pos, false, false);
        }
    }
	
	@Override
	public void func_176208_a(World wo, BlockPos po, BlockState state, PlayerEntity player)
	{
		// Clears the shell before the block is removed, so no glass is left behind.
		activate(wo, po, false, true);
		super.func_176208_a(wo, po, state, player);
	}
	
	// Places glass into empty spots around the block when place is true, otherwise removes that glass again.
	private static void activate(World lev, BlockPos po, Boolean place, Boolean dd)
	{
		if (!lev.field_72995_K) {
		
	    	// success stays 0 unless a cell changes. It becomes 1 when glass is placed and 2 when
	    	// glass is removed.
	    	BlockPos tt = po;	    	
	    	int success = 0;

	    	for ( int rr = 0; rr < 5; rr++ )
	    	{
		    	for ( int rr2 = 0; rr2 < 5; rr2++ )
		    	{
			    	for ( int rr3 = 0; rr3 < 5; rr3++ )
			    	{
			    		// Loop indices 0..4 become offsets -2..2 on each axis.
			    		tt = po.func_177982_a(rr-2, rr2-2, rr3-2);
			    		// Selects the outer layer of the 5x5x5 cube: a cell passes when some index
			    		// is 0 or 4. The exception is indices (0,0,0), offset (-2,-2,-2), which
			    		// fails every clause. So 97 of the 98 shell cells are used, and the inner
			    		// 3x3x3, including the bubbler, is never touched.
			    		if ( ( ( ( ( rr > 0 && ( rr2 == 0 || rr2 == 4 ) ) || ( rr3 > 0 && ( rr2 == 0 || rr2 == 4 ) ) || ( rr > 0 && ( rr3 == 0 || rr3 == 4 ) ) ) || ( rr3 > 0 && ( rr == 0 || rr == 4 ) ) ) || ( rr2 > 0 && ( rr3 == 0 || rr3 == 4 ) ) ) || ( rr2 > 0 && ( rr == 0 || rr == 4 ) ) ) {
			    			if ( place )
			    			{
				    			// Only cells equal to the empty default state are filled. Any
				    			// other block in the shell stays.
				    			if ( lev.func_180495_p(tt) == Blocks.field_150350_a.func_176223_P() )
				    			{
				    				lev.func_180501_a(tt, ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
				    				success = 1;	    				
				    			}
			    			}
			    			else
			    			{
				    			// Only the glass's exact default state is removed. Other blocks in
				    			// the shell are left alone.
				    			if ( lev.func_180495_p(tt) == ModBlocks.MITREAN_GLASS.get().func_176223_P() )
				    			{
				    				lev.func_217377_a(tt, false);
				    				success = 2;	    				
				    			}
			    			}
			    		}
			    	}
		    	}
	    	}
	    	// Place mode can only set 1 and remove mode can only set 2, so each call plays at most
	    	// one sound, at the bubbler's position.
	    	if ( success == 1 ) {
	    		lev.func_184148_a((PlayerEntity)null, po.func_177958_n(), po.func_177956_o(), po.func_177952_p(), ModSounds.SFX_POWERON.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);
	    	} else if ( success == 2 ) {
	    		lev.func_184148_a((PlayerEntity)null, po.func_177958_n(), po.func_177956_o(), po.func_177952_p(), ModSounds.SFX_POWEROFF.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);
	    	}
		}
		
	}
}
