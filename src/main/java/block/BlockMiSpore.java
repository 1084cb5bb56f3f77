/*
 * A crop block that carries a SPORE tile entity and never changes its age by itself: the growth
 * tick is empty and func_185529_b returns 0. It accepts more ground types than the Mi plant,
 * including mistrum rock and two vanilla block types.
 */
package block;

import item.ModItems;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlockMiSpore extends CropsBlock
{

    public BlockMiSpore(AbstractBlock.Properties builder)
    {
        super(builder);
    }
    
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        // Each call builds a fresh tile entity from the registered SPORE type.
        return ModTileEntities.SPORE.get().func_200968_a();
    }
    
    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    protected IItemProvider getSeedsItem()
    {
        return ModItems.MISPORE.get();
    }

    @Override
    protected int func_185529_b(World world)
    {
        // A result of 0 means this increase leaves the age unchanged.
        return 0;
    }

    @Override
    protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos)
    {
        // Five block types are accepted as ground, two more than BlockMiPlant accepts.
        return state.func_203425_a(ModBlocks.MISTRUM_GRASS.get()) ||
                state.func_203425_a(ModBlocks.MISTRUM_SOIL.get()) ||
                state.func_203425_a(ModBlocks.MISTRUM_ROCK.get()) ||
                state.func_203425_a(Blocks.field_196658_i) ||
                state.func_203425_a(Blocks.field_150346_d);
    }
    
    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
     
    }
}
