/*
 * Active mortar pillar that adds only client-side decoration. On each animation tick it shows
 * stationary redstone particles just outside every face not covered by an opaque cube. The
 * inactive mortar turns into this block when it sees the sky.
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

public class BlockMitopium_Mortar extends RotatedPillarBlock
{
	public BlockMitopium_Mortar(Properties properties)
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
        // Uses the world's random, so the method's own random parameter is not needed.
        Random random = world.field_73012_v;

        for(Direction direction : Direction.values())
        {
            BlockPos blockpos = pos.func_177972_a(direction);
            // A face next to an opaque cube would hide its particle, so that face is skipped.
            if (!world.func_180495_p(blockpos).func_200015_d(world, blockpos))
            {
                Direction.Axis direction$axis = direction.func_176740_k();
                // On the face's own axis the coordinate is 0.5 ± 0.5625. East gives x+1.0625 and
                // west gives x-0.0625, just off the face. The other two axes are random across the
                // face.
                double d1 = direction$axis == Direction.Axis.X ? 0.5D + 0.5625D * (double)direction.func_82601_c() : (double)random.nextFloat();
                double d2 = direction$axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double)direction.func_96559_d() : (double)random.nextFloat();
                double d3 = direction$axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double)direction.func_82599_e() : (double)random.nextFloat();
                // Zero velocity keeps the particles hanging in place, unlike the condenser's
                // drifting ones.
                world.func_195594_a(RedstoneParticleData.field_197564_a, (double)pos.func_177958_n() + d1, (double)pos.func_177956_o() + d2, (double)pos.func_177952_p() + d3, 0.0D, 0.0D, 0.0D);
            }
        }

    }	
}
