/*
 * A block that takes random ticks and uses them to speed up a crop growing two blocks above it.
 */
package block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class BlockFamiliar_Planter extends Block {

    public BlockFamiliar_Planter(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        // Returning true is what makes the world call the random tick below for this block.
        return true;
    }

    // Occasionally grows a crop two blocks above.
    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // The target is two blocks up, leaving one block between the planter and the crop.
        BlockPos dep = pos.func_177981_b(2);
        if (random.nextInt(3) == 0) {
            // Anything other than a crop at that spot is left alone.
            if (world.func_180495_p(dep).func_177230_c() instanceof CropsBlock) {
                ((CropsBlock) world.func_180495_p(dep).func_177230_c()).func_225535_a_(world, random, dep,
                        world.func_180495_p(dep));
            }
        }
    }
}
