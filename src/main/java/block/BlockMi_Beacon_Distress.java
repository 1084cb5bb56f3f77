/*
 * A pillar-shaped block that carries a DISTRESS tile entity and, on the client only, gives off
 * particles around itself for display.
 */
package block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@SuppressWarnings("deprecation")
public class BlockMi_Beacon_Distress extends RotatedPillarBlock
{
   public BlockPos Deploy = null;
   
   public BlockMi_Beacon_Distress(AbstractBlock.Properties properties)
   {
      super(properties);
   }
   
   @Override
   public TileEntity createTileEntity(BlockState state, IBlockReader world)
   {
      return ModTileEntities.DISTRESS.get().func_200968_a();
   }
   
   @Override
   public boolean hasTileEntity(BlockState state)
   {
      return true;
   }
   
                @Override
                @OnlyIn(Dist.CLIENT)
                public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand)
                {
                    Random random = rand;
                    // Each call adds one particle. Its x and z are offset from the block center by
                    // less than 1/3 of a block in a random direction, its y lies 0 to 2 blocks
                    // above the block's base, and its velocity is 0.15 straight up.
                    world.func_217404_b(ParticleTypes.field_218418_af, true, (double) pos.func_177958_n() + 0.5 + random.nextDouble() / 3.0 * (double) (random.nextBoolean() ? 1 : -1), (double) pos.func_177956_o() + random.nextDouble() + random.nextDouble(), (double) pos.func_177952_p() + 0.5 + random.nextDouble() / 3.0 * (double) (random.nextBoolean() ? 1 : -1), 0.0D, 0.15D, 0.0D);
                }   
   
}
