/*
 * A crop that grows on mistrum grass, mistrum soil or one vanilla block type, and turns into a
 * creature instead of staying planted. The growth tick in func_225542_b_ advances the age one
 * stage at a time. Once the age has reached func_185526_g, it calls spawnMi, which places an
 * EntityMi at the block's center, resets the age to 0 and destroys the block with drops.
 * func_220062_a also calls spawnMi when func_185525_y reports the state as grown. spawnGoob and
 * spawnCommando run the same sequence for other entity types and return the new entity.
 */
package block;

import entities.EntityCommando;
import entities.EntityGoob;
import entities.EntityMi;
import entities.ModEntities;

import item.ModItems;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlockMiPlant extends CropsBlock
{

    public BlockMiPlant(AbstractBlock.Properties builder)
    {
        super(builder);
    }

    protected IItemProvider getSeedsItem()
    {
        return ModItems.MISEED.get();
    }

    @Override
    protected int func_185529_b(World world)
    {
        // Returns a random amount between 1 and 2, drawn from the world's random source.
        return MathHelper.func_76136_a(world.field_73012_v, 1, 2);
    }

    @Override
    protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos)
    {
        // Only these three block types are accepted as ground; any other state fails the check.
        return state.func_203425_a(ModBlocks.MISTRUM_GRASS.get()) ||
                state.func_203425_a(ModBlocks.MISTRUM_SOIL.get()) ||
                state.func_203425_a(Blocks.field_196658_i);
    }
    
    public void spawnMi(ServerWorld world, BlockPos pos) {
        EntityMi mi = ModEntities.MI.get().func_200721_a(world);
        // Centers the entity on the block's x and z (+0.5), at the block's own y, with zero yaw
        // and pitch.
        mi.func_70012_b((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o(), (double)pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
        world.func_217376_c(mi);
        mi.func_70656_aK();
        // Only spawnMi assigns Weapon; spawnGoob and spawnCommando set no such field.
        mi.Weapon = "Train";
        // The age is reset to 0 before the destroy step. When that step produces drops,
        // func_220062_a then sees an ungrown state and does not call spawnMi a second time.
        world.func_180501_a(pos, func_185528_e(0), 2);
        // The true flag makes the block drop its items as it is removed.
        world.func_175655_b(pos, true);
    }
    
    /**
     * Uses the same placement and removal sequence as spawnMi, but accepts any World and hands the
     * new entity back to the caller.
     */
    public EntityGoob spawnGoob(World world, BlockPos pos) {
        EntityGoob goob = ModEntities.GOOB.get().func_200721_a(world);
        goob.func_70012_b((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o(), (double)pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
        world.func_217376_c(goob);
        goob.func_70656_aK();
        world.func_180501_a(pos, func_185528_e(0), 2);
        world.func_175655_b(pos, true);
        
        return goob;
   }
    
    /**
     * Identical to spawnGoob except for the entity type created.
     */
    public EntityCommando spawnCommando(World world, BlockPos pos) {
        EntityCommando commando = ModEntities.COMMANDO.get().func_200721_a(world);
        commando.func_70012_b((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o(), (double)pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
        world.func_217376_c(commando);
        commando.func_70656_aK();
        world.func_180501_a(pos, func_185528_e(0), 2);
        world.func_175655_b(pos, true);
        
        return commando;
   }
    
    public void func_220062_a(BlockState state, ServerWorld world, BlockPos pos, ItemStack stack) {
        super.func_220062_a(state, world, pos, stack);
        // Only a grown state spawns a Mi; for younger states only the superclass behavior runs.
        if (this.func_185525_y(state)) {
           this.spawnMi(world, pos);
        }

     }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random rand)
    {
        // Returns early unless the area within one block of pos is loaded, because the blocks
        // above and below pos are read further down.
        if (!world.isAreaLoaded(pos, 1))
        {
            return;
        }
        // Growth only proceeds at a light level of at least 9.
        if (world.func_226659_b_(pos, 0) >= 9)
        {
            int i = this.func_185527_x(state);
            if (i < this.func_185526_g())
            {
                // Growth weight starts at 3. It gains 3 when the block above pos passes
                // func_226660_f_, and 3 more when the block below is exactly mistrum grass's
                // default state.
                float f = 3.0F;
                if (world.func_226660_f_(pos.func_177984_a()))
                {
                    f += 3.0F;
                }

                if (world.func_180495_p(pos.func_177977_b()) == ModBlocks.MISTRUM_GRASS.get().func_176223_P())
                {
                    f += 3.0F;
                }

                // The roll succeeds with a chance of 1 in (int)(25/f)+1. For example, f=3 gives 1
                // in 9, f=6 gives 1 in 5, and f=9 gives 1 in 3. Forge's pre hook may override the
                // rolled result.
                if (net.minecraftforge.common.ForgeHooks.onCropsGrowPre(world, pos, state, rand.nextInt((int) (25.0F / f) + 1) == 0))
                {
                    // Each success advances exactly one stage; flag 2 sends the change to clients.
                    world.func_180501_a(pos, this.func_185528_e(i + 1), 2);
                    net.minecraftforge.common.ForgeHooks.onCropsGrowPost(world, pos, state);
                }
            } else {
                // Fully grown: the plant hatches into a Mi
                this.spawnMi(world, pos);
            }
        }
    }

    /**
     * Returns true for every state, so the tick keeps running at maximum age; the hatching branch
     * depends on this.
     */
    @Override
    public boolean func_149653_t(BlockState state)
    {
        return true;
    }
}
