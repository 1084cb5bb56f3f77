/*
 * A slab that replaces the superclass fall handling: it passes the entity's fall distance to
 * func_225503_b_ with 0.0F as the second argument.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMistrum_Conduit extends SlabBlock
{
    
    public BlockMistrum_Conduit(AbstractBlock.Properties properties)
    {
        super(properties);
    }
    
    @Override
    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance)
    {
        entity.func_225503_b_(fallDistance, 0.0F);
    }
    
}
