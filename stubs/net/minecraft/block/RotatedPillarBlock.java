// Stand-in for Minecraft's RotatedPillarBlock: a block with an axis property (default y); see README.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;

public class RotatedPillarBlock extends Block {
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;

    public RotatedPillarBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(AXIS, Direction.Axis.Y));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(AXIS);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // along the clicked face: a pillar placed on the ground stands upright
        return this.func_176223_P().func_206870_a(AXIS, context.func_196000_l().func_176740_k());
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        if (rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90) {
            Direction.Axis a = state.func_177229_b(AXIS);
            if (a == Direction.Axis.X) {
                return state.func_206870_a(AXIS, Direction.Axis.Z);
            }
            if (a == Direction.Axis.Z) {
                return state.func_206870_a(AXIS, Direction.Axis.X);
            }
        }
        return state;
    }
}
