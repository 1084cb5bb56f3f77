// Stand-in for Minecraft's SaplingBlock: stage 0..1 on random ticks, then its Tree places a feature; see README.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.trees.Tree;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * Unlike Minecraft's SaplingBlock, this stub has no bone-meal handling and no check on the ground
 * below, so it grows only through random ticks or hostAdvance.
 */
public class SaplingBlock extends Block {
    public static final IntegerProperty STAGE = BlockStateProperties.STAGE_0_1;

    private final Tree tree;

    public SaplingBlock(Tree tree, AbstractBlock.Properties properties) {
        super(properties);
        this.tree = tree;
        this.func_180632_j(this.func_176223_P().func_206870_a(STAGE, 0));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(STAGE);
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return true;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        if (world.func_226659_b_(pos.func_177984_a(), 0) >= 9 && random.nextInt(7) == 0) {
            hostAdvance(world, pos, state, random);
        }
    }

    // One growth step: stage 0 -> 1, then the tree replaces the sapling.
    public void hostAdvance(ServerWorld world, BlockPos pos, BlockState state, Random random) {
        if (state.func_177229_b(STAGE) == 0) {
            world.func_180501_a(pos, state.cycle(STAGE), 4);
        } else {
            tree.hostGrow(world, pos, state, random);
        }
    }
}
