// Stand-in for Minecraft's CropsBlock: an age property 0..7 advanced by random ticks and growth; see README.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class CropsBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_0_7;

    public CropsBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(AGE, 0));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(AGE);
    }

    public int func_185526_g() {
        return 7;
    }

    protected int func_185527_x(BlockState state) {
        return state.func_177229_b(AGE);
    }

    public BlockState func_185528_e(int age) {
        return this.func_176223_P().func_206870_a(AGE, age);
    }

    public boolean func_185525_y(BlockState state) {
        return func_185527_x(state) >= func_185526_g();
    }

    // Ground the crop may stand on.
    protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos) {
        return state.func_203425_a(Blocks.field_150458_ak);
    }

    // A crop stands on its ground.
    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        BlockPos below = pos.func_177977_b();
        return func_200014_a_(world.func_180495_p(below), world, below);
    }

    // Stages added by one growth step (bone meal).
    protected int func_185529_b(World world) {
        return 2 + world.field_73012_v.nextInt(4);
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return !func_185525_y(state);
    }

    // Plain growth: with enough light, one stage with a one-in-five chance per random tick.
    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int age = func_185527_x(state);
        // The chance is a fixed one in five here. Minecraft instead scales it by the moisture of
        // the farmland and the crops around it.
        if (age < func_185526_g() && world.func_226659_b_(pos, 0) >= 9 && random.nextInt(5) == 0) {
            world.func_180501_a(pos, func_185528_e(age + 1), 2);
        }
    }

    // One growth step (as bone meal gives).
    public void func_225535_a_(ServerWorld world, Random random, BlockPos pos, BlockState state) {
        int age = Math.min(func_185527_x(state) + func_185529_b(world), func_185526_g());
        world.func_180501_a(pos, func_185528_e(age), 2);
    }
}
