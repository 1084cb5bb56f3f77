/*
 * Defines a sapling that hands its Tree and properties to SaplingBlock unchanged and adds no
 * behaviour.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.SaplingBlock;
import net.minecraft.block.trees.Tree;

public class BlockMitrean_Sapling extends SaplingBlock {

    public BlockMitrean_Sapling(Tree tree, AbstractBlock.Properties properties) {
        super(tree, properties);
    }
}
