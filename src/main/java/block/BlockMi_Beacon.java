/*
 * A pillar-shaped block tied to a host block, which can also spawn patrolling Mi scouts. Each
 * constructed instance registers itself in a static identity map keyed by its host, and
 * isCompatibleHostBlock and stateByHostBlock read that map. spawnInfestation places a scouting Mi
 * above a position and gives it a spear when a radar block sits directly above. When drops are
 * produced, func_220062_a clears the mistrum pillar column beneath without drops, and the anchor
 * or radar stack above with drops.
 */
package block;

import com.google.common.collect.Maps;
import com.mimedex.ModSounds;

import entities.EntityMi;
import entities.ModEntities;

import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@SuppressWarnings("deprecation")
public class BlockMi_Beacon extends RotatedPillarBlock
{
   private final Block hostBlock;
   /**
    * An identity map, so lookups match the exact Block instance. A later beacon constructed with
    * the same host replaces the earlier entry.
    */
   private static final Map<Block, Block> BLOCK_BY_HOST_BLOCK = Maps.newIdentityHashMap();
   
   public BlockMi_Beacon(Block host, AbstractBlock.Properties properties)
   {
      super(properties);
      this.hostBlock = host;
      BLOCK_BY_HOST_BLOCK.put(host, this);
   }
   
   public Block getHostBlock()
   {
      return this.hostBlock;
   }

   public static boolean isCompatibleHostBlock(BlockState state)
   {
      // Tests the block of the given state against every registered host.
      return BLOCK_BY_HOST_BLOCK.containsKey(state.func_177230_c());
   }
   
   public void spawnInfestation(World world, BlockPos pos, BlockPos center) {
       EntityMi mi = ModEntities.MI.get().func_200721_a(world);
       
       // Move the spawn point up past blocking blocks, at most four
       int offset = 1;
       // Example: if the blocks at +1 and +2 pass the material test and +3 does not, offset ends
       // at 3. If +1 through +4 all pass, the loop stops at 5 without checking that block.
       while (offset < 5 && world.func_180495_p(pos.func_177981_b(offset)).func_185904_a().func_76218_k()) {
           offset += 1;
       }
       
       mi.func_70012_b((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + (double)offset, (double)pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
       world.func_217376_c(mi);
       mi.MissionType = "Scout";
       mi.setPatrolling(true);
       // Only a radar block directly above pos changes Weapon here; otherwise Weapon is left as it
       // is.
       if (world.func_180495_p(pos.func_177984_a()).func_203425_a(ModBlocks.MI_RADAR.get())) {
           mi.Weapon = "Spear";
       }
       mi.func_70656_aK();
    }
   
   @Override
   public TileEntity createTileEntity(BlockState state, IBlockReader world)
   {
      return ModTileEntities.BEACON.get().func_200968_a();
   }
   
   @Override
   public boolean hasTileEntity(BlockState state)
   {
      return true;
   }
   
   public static BlockState stateByHostBlock(Block host)
   {
      // The host must have been registered by a constructed beacon. Otherwise get returns null and
      // this call throws a NullPointerException, so callers can check isCompatibleHostBlock first.
      return BLOCK_BY_HOST_BLOCK.get(host).func_176223_P();
   }
   
   @Override
   public void func_220062_a(BlockState state, ServerWorld world, BlockPos pos, ItemStack stack) {
       super.func_220062_a(state, world, pos, stack);
       BlockPos blockpos = pos.func_177977_b();

       // Compares against the pillar's default state, walking down and removing each match until
       // the first other block.
       while(world.func_180495_p(blockpos) == ModBlocks.MISTRUM_PILLAR.get().func_176223_P()) {
           world.func_175655_b(blockpos, false);
           blockpos = blockpos.func_177977_b();
       }
       
       blockpos = pos.func_177984_a();
       // Walks up through a stack of anchor and radar blocks in their default states, destroying
       // each with drops, and stops at the first other block.
       while (world.func_180495_p(blockpos) == ModBlocks.MI_ANCHOR.get().func_176223_P() ||
               world.func_180495_p(blockpos) == ModBlocks.MI_RADAR.get().func_176223_P()) {
           world.func_175655_b(blockpos, true);
           blockpos = blockpos.func_177984_a();
        }
    }
   
   @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
       // Plays the power-off sound at volume 0.5 and pitch 0.9, then continues with the superclass
       // handling.
       world.func_184133_a(player, pos, ModSounds.SFX_POWEROFF.get(), SoundCategory.BLOCKS, 0.5F, 0.9F);
       super.func_176208_a(world, pos, state, player);
    }
}
