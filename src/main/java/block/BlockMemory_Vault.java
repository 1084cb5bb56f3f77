/*
 * Plain block that adds no behavior beyond the properties it is given.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

public class BlockMemory_Vault extends Block {

    public BlockMemory_Vault(AbstractBlock.Properties properties) {
        super(properties);
    }
    
}
