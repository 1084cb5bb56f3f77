/*
 * Makes the totem a one-shot spawner: when a neighbour changes while the totem is powered and the
 * block above the changed position fails func_76218_k, it summons an EntityLegacian on top and
 * swaps itself for the inactive totem.
 */
package block;

import com.mimedex.ModSounds;

import entities.EntityLegacian;
import entities.ModEntities;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTubian_Totem extends RotatedPillarBlock {

    public BlockTubian_Totem(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // Swapping in the inactive block after spirit sends later neighbour updates to a block
        // without this handler, so one activation spawns one entity; the swap also runs on the
        // client, where spirit does nothing.
        if (world.func_175640_z(pos) && !world.func_180495_p(fromPos.func_177984_a()).func_185904_a().func_76218_k()) {
            spirit(world, pos);

            world.func_180501_a(pos, ModBlocks.TUBIAN_TOTEM_INACTIVE.get().func_176223_P(), 3);
        }
    }

    private static void spirit(World world, BlockPos pos) {
        if (!world.field_72995_K) {
            world.func_184133_a(null, pos, ModSounds.MUSIC_MEMORY.get(), SoundCategory.BLOCKS, 0.5F, 1.0F);
            EntityLegacian legacian = ModEntities.LEGACIAN.get().func_200721_a(world);

            // Centred one block above the totem: x + 0.5, y + 1, z + 0.5, with yaw and pitch 0.
            legacian.func_70012_b((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 1, (double)pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
            world.func_217376_c(legacian);

            legacian.func_70656_aK();
            legacian.func_180481_a(world.func_175649_E(pos));

            // 30 * 20 = 600.
            legacian.fade = 30 * 20;
        }
    }
}
