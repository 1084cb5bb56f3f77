/*
 * Converts its surroundings gradually: each random tick picks eight positions near this log and
 * swaps certain vanilla blocks found there for ModBlocks counterparts.
 */
package block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class BlockMitrean_Log_Pure extends RotatedPillarBlock {

    public BlockMitrean_Log_Pure(AbstractBlock.Properties properties)
    {
        super(properties);
    }
    /**
     * Returning true enables random ticks; without it func_225542_b_ never runs.
     */
    public boolean func_149653_t(BlockState state) {
        return true;
    }

    // Converts nearby vanilla blocks into their mistrum/mitrean counterparts
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {

        for(int i = 0; i<8; i++)
        {
            // Offsets span -4..4, -2..2 and -4..4, a 9x5x9 box around the log; for example draws
            // of 0, 4 and 8 give (-4, +2, +4). A spot may be picked twice, but a block already
            // converted matches no branch.
            BlockPos target = pos.func_177982_a(random.nextInt(9)-4, random.nextInt(5)-2, random.nextInt(9)-4);

            // == matches only a block's default state, while func_203425_a accepts any of its
            // states; the first two branches also need field_150350_a above the target, and the
            // first branch that matches wins.
            if(world.func_180495_p(target) == Blocks.field_150346_d.func_176223_P() && world.func_180495_p(target.func_177984_a()).func_203425_a(Blocks.field_150350_a))
            {
                world.func_180501_a(target, ModBlocks.MISTRUM_SOIL.get().func_176223_P(), 3);
            }
            else if(world.func_180495_p(target).func_203425_a(Blocks.field_196658_i) && world.func_180495_p(target.func_177984_a()).func_203425_a(Blocks.field_150350_a))
            {
                world.func_180501_a(target, ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3);
            }
            else if(world.func_180495_p(target) == Blocks.field_150348_b.func_176223_P())
            {
                world.func_180501_a(target, ModBlocks.MISTRUM_ROCK.get().func_176223_P(), 3);
            }
            else if(world.func_180495_p(target) == Blocks.field_196696_di.func_176223_P())
            {
                world.func_180501_a(target, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
            }
            else if(world.func_180495_p(target).func_203425_a(Blocks.field_196617_K))
            {
                world.func_180501_a(target, ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
            }
            else if(world.func_180495_p(target) == Blocks.field_196662_n.func_176223_P())
            {
                world.func_180501_a(target, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
            }
        }
    }

}
