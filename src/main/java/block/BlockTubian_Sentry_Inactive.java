/*
 * Defines a directional block with FACING handling but no tile entity or particles: it is placed
 * facing opposite the direction the placement context reports, and it follows rotation and
 * mirroring.
 */
package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

public class BlockTubian_Sentry_Inactive extends DirectionalBlock {


    public BlockTubian_Sentry_Inactive(AbstractBlock.Properties properties) {
        super(properties);
        // North is only the default; func_196258_a replaces it on placement.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d());
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Registering FACING here is what allows the constructor and the methods above to set it.
        builder.func_206894_a(FACING);
    }

    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;


}
