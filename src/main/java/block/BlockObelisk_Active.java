/*
 * Declares a block that owns a tile entity built from ModTileEntities.OBELISK_ACTIVE and, on the
 * client, emits particles just outside each face whose neighbour fails func_200015_d.
 */
package block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockObelisk_Active extends Block {
    public BlockObelisk_Active(AbstractBlock.Properties properties)
    {
        super(properties);
    }


    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return ModTileEntities.OBELISK_ACTIVE.get().func_200968_a();
    }

    /**
     * Returns true for every state, which is what lets createTileEntity above be used.
     */
    public boolean hasTileEntity(BlockState state) {
        return true;
    }


    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        spawnParticles(worldIn, pos);
    }

    /**
     * Uses the world's Random, not the rand passed to func_180655_c.
     */
    private static void spawnParticles(World worldIn, BlockPos pos) {
        Random random = worldIn.field_73012_v;

        for(Direction direction : Direction.values()) {
            BlockPos blockpos = pos.func_177972_a(direction);
            if (!worldIn.func_180495_p(blockpos).func_200015_d(worldIn, blockpos)) {
                Direction.Axis direction$axis = direction.func_176740_k();
                // On the face's own axis the offset is 0.6 + 0.9625 times the direction's step: +1
                // gives 1.5625 and -1 gives -0.3625, so particles sit 0.5625 past the high face
                // but 0.3625 past the low one. The other two axes take a random 0..1 value, and
                // particles get zero velocity.
                double d1 = direction$axis == Direction.Axis.X ? 0.6 + 0.9625 * (double)direction.func_82601_c() : (double)random.nextFloat();
                double d2 = direction$axis == Direction.Axis.Y ? 0.6 + 0.9625 * (double)direction.func_96559_d() : (double)random.nextFloat();
                double d3 = direction$axis == Direction.Axis.Z ? 0.6 + 0.9625 * (double)direction.func_82599_e() : (double)random.nextFloat();
                worldIn.func_195594_a(ParticleTypes.field_197599_J, (double)pos.func_177958_n() + d1, (double)pos.func_177956_o() + d2, (double)pos.func_177952_p() + d3, 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
