/*
 * A pillar-shaped block that adds nothing to RotatedPillarBlock beyond its constructor.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.RotatedPillarBlock;

public class BlockMi_Supplies extends RotatedPillarBlock
{
    public BlockMi_Supplies(AbstractBlock.Properties properties) {
        super(properties);
    }

}
