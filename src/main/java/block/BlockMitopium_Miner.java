/*
 * Pillar block placeable along any axis, with no added behaviour.
 */
package block;

import net.minecraft.block.RotatedPillarBlock;

public class BlockMitopium_Miner extends RotatedPillarBlock
{
	public BlockMitopium_Miner(Properties properties)
	{
		super(properties);
	}
}
