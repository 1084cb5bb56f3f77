// Stand-in for Minecraft's StairsBlock: horizontal facing, built on a base block state; see README.
package net.minecraft.block;

import java.util.function.Supplier;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;

/**
 * Unlike Minecraft's StairsBlock, this stub has only the facing property, with no half, shape or
 * waterlogged state, and it never reads baseState.
 */
public class StairsBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    private final Supplier<BlockState> baseState;

    public StairsBlock(Supplier<BlockState> baseState, AbstractBlock.Properties properties) {
        super(properties);
        this.baseState = baseState;
        this.func_180632_j(this.func_176223_P().func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        Direction d = context.func_196010_d();
        if (d.func_176740_k() == Direction.Axis.Y) {
            return this.func_176223_P();
        }
        return this.func_176223_P().func_206870_a(FACING, d);
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        return state.func_206870_a(FACING, rotation.func_185831_a(state.func_177229_b(FACING)));
    }
}
