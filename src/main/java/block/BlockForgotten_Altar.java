/*
 * An altar block with two boolean state properties and its own tile entity. Right-clicking it
 * shows particles on the client side. On the server it hands the player to the tile entity, but
 * only when the state is lit and not yet active. The return value lets a held placeable block item
 * go ahead with its own placement.
 */
package block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.RedstoneTorchBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockForgotten_Altar extends Block {
    /**
     * LIT reuses the redstone torch's lit property, and ACT reuses a shared property from
     * BlockStateProperties, so no new property objects are made.
     */
    public static final BooleanProperty LIT = RedstoneTorchBlock.field_196528_a;
    public static final BooleanProperty ACT = BlockStateProperties.field_208197_x;

    public BlockForgotten_Altar(AbstractBlock.Properties properties) {
        super(properties);
        // The second call builds on the default state the first one just set, so the final default
        // has both LIT and ACT false.
        this.func_180632_j(this.func_176223_P().func_206870_a(LIT, false));
        this.func_180632_j(this.func_176223_P().func_206870_a(ACT, false));
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Together with hasTileEntity returning true, this gives every altar its own altar tile
        // entity.
        return ModTileEntities.FORGOTTEN_ALTAR.get().func_200968_a();
    }

    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
      // The client only shows particles, and the server alone decides whether the tile entity
      // activates.
      if (world.field_72995_K) {
            spawnParticles(world, pos);

      } else {
         interact(state, world, pos, player);
      }

      ItemStack itemstack = player.func_184586_b(hand);
      // PASS when the held item is a block item that could be placed at the hit position, so
      // placement can happen. Otherwise SUCCESS, which ends the click here.
      return itemstack.func_77973_b() instanceof BlockItem && (new BlockItemUseContext(player, hand, itemstack, hit)).func_196011_b() ? ActionResultType.PASS : ActionResultType.SUCCESS;
    }

    private static void spawnParticles(World world, BlockPos pos) {
        Random random = world.field_73012_v;
        
        // A particle appears only on faces whose neighbor is not an opaque cube.
        for(Direction direction : Direction.values()) {
           BlockPos blockpos = pos.func_177972_a(direction);
           if (!world.func_180495_p(blockpos).func_200015_d(world, blockpos)) {
              Direction.Axis direction$axis = direction.func_176740_k();
              // On the face's own axis the offset is 0.5 + 0.5625 × direction, so for up it is
              // 1.0625, a sixteenth outside the block. The other two axes are random within the
              // block.
              double d1 = direction$axis == Direction.Axis.X ? 0.5D + 0.5625D * (double)direction.func_82601_c() : (double)random.nextFloat();
              double d2 = direction$axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double)direction.func_96559_d() : (double)random.nextFloat();
              double d3 = direction$axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double)direction.func_82599_e() : (double)random.nextFloat();
              world.func_195594_a(ParticleTypes.field_197623_p, (double)pos.func_177958_n() + d1, (double)pos.func_177956_o() + d2, (double)pos.func_177952_p() + d3, 0.0D, 0.0D, 0.0D);
           }
        }
     }

    // Activates the altar's tile entity when lit and not yet active.
    private static void interact(BlockState state, World world, BlockPos pos, PlayerEntity pl) {
        // Requires LIT true and ACT false, and casts the tile entity at this position to the altar
        // type before calling Activate.
        if (state.func_177229_b(LIT) && !state.func_177229_b(ACT)) {
            ((TileEntityForgottenAltar) world.func_175625_s(pos)).Activate(pl);
        }
    }

    /**
     * Both properties must be registered here, or the with calls in the constructor could not set
     * them.
     */
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(LIT);
        builder.func_206894_a(ACT);
    }

}
