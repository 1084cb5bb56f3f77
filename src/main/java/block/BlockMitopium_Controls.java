package block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * The switched-on controls: a full redstone signal on every side. A Mi operating them swaps this
 * block with mitopium_controls_inactive, so it keeps a single state.
 */
public class BlockMitopium_Controls extends Block
{
	public BlockMitopium_Controls(Properties properties)
	{
		super(properties);
	}

	/**
	 * The signal level below ignores state and side, so every neighbour gets a full signal.
	 */
	@Override
	public boolean func_149744_f(BlockState state)
	{
		return true;
	}

	@Override
	public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side)
	{
		// 15 is the highest redstone level; switching the controls off swaps the block for the
		// inactive one.
		return 15;
	}
}
