/*
 * A block with no behaviour of its own beyond the Properties it is built with.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

public class BlockUnstable_Mistrum extends Block {

	public BlockUnstable_Mistrum(AbstractBlock.Properties properties) {
		super(properties);
	}
}
