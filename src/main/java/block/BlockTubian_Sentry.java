/*
 * Defines a directional block that stores FACING, owns a tile entity from ModTileEntities.SENTRY
 * and, on the client, spawns redstone particles just outside each face whose neighbour fails
 * func_200015_d. Placement, rotation and mirroring all read or write FACING, which func_206840_a
 * registers.
 */
package block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockTubian_Sentry extends DirectionalBlock {

    public BlockTubian_Sentry(AbstractBlock.Properties properties) {
        super(properties);
        // North only gives the default state a FACING value; placement overrides it.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {

        return ModTileEntities.SENTRY.get().func_200968_a();
    }

    public boolean hasTileEntity(BlockState state) {

        return true;
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        // Faces opposite the direction func_196010_d reports, so a reported north yields a sentry
        // facing south.
        return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d());
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // Turns the mirror into a rotation for the current facing and applies it to the whole
        // state.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // FACING must be registered here, or setting it in the constructor and during placement
        // would fail.
        builder.func_206894_a(FACING);
    }

    /**
     * Reuses DirectionalBlock's property, so all six directions are allowed.
     */
    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;


    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        spawnParticles(worldIn, pos);
    }

    private static void spawnParticles(World worldIn, BlockPos pos) {
        Random random = worldIn.field_73012_v;

        for(Direction direction : Direction.values()) {
            BlockPos blockpos = pos.func_177972_a(direction);
            if (!worldIn.func_180495_p(blockpos).func_200015_d(worldIn, blockpos)) {
                Direction.Axis direction$axis = direction.func_176740_k();
                // On the face's axis the offset is 0.5 + 0.5625 times the direction's step: +1
                // gives 1.0625 and -1 gives -0.0625, one sixteenth of a block past either face,
                // centred on the block. The other axes take a random 0..1 value.
                double d1 = direction$axis == Direction.Axis.X ? 0.5 + 0.5625 * (double)direction.func_82601_c() : (double)random.nextFloat();
                double d2 = direction$axis == Direction.Axis.Y ? 0.5 + 0.5625 * (double)direction.func_96559_d() : (double)random.nextFloat();
                double d3 = direction$axis == Direction.Axis.Z ? 0.5 + 0.5625 * (double)direction.func_82599_e() : (double)random.nextFloat();
                worldIn.func_195594_a(RedstoneParticleData.field_197564_a, (double)pos.func_177958_n() + d1, (double)pos.func_177956_o() + d2, (double)pos.func_177952_p() + d3, 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
