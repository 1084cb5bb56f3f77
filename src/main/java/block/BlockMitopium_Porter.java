/*
 * Active porter pillar that adds only client-side decoration. On each animation tick it places a
 * stationary redstone particle just outside every face that is not backed by an opaque cube. The
 * inactive porter turns into this block once it can see the sky.
 */
package block;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMitopium_Porter extends RotatedPillarBlock
{
	public BlockMitopium_Porter(Properties properties)
	{
		super(properties);
	}

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random random)
    {
        spawnParticles(world, pos);
    }

    private static void spawnParticles(World world, BlockPos pos)
    {
        // Takes the random from the world rather than from the parameter passed in.
        Random random = world.field_73012_v;

        for(Direction direction : Direction.values())
        {
            BlockPos blockpos = pos.func_177972_a(direction);
            // Faces blocked by an opaque cube get no particle, and a buried porter shows nothing.
            if (!world.func_180495_p(blockpos).func_200015_d(world, blockpos))
            {
                Direction.Axis direction$axis = direction.func_176740_k();
                // The face's own axis gets 0.5 plus or minus 0.5625, for example y+1.0625 for up
                // and y-0.0625 for down. The remaining axes are random within the block.
                double d1 = direction$axis == Direction.Axis.X ? 0.5D + 0.5625D * (double)direction.func_82601_c() : (double)random.nextFloat();
                double d2 = direction$axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double)direction.func_96559_d() : (double)random.nextFloat();
                double d3 = direction$axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double)direction.func_82599_e() : (double)random.nextFloat();
                // All velocity components are zero, so the particles do not move.
                world.func_195594_a(RedstoneParticleData.field_197564_a, (double)pos.func_177958_n() + d1, (double)pos.func_177956_o() + d2, (double)pos.func_177952_p() + d3, 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
