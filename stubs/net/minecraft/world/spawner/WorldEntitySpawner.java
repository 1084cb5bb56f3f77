// Stand-in for Minecraft's WorldEntitySpawner: only the empty-spawn-block test; see README.
package net.minecraft.world.spawner;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class WorldEntitySpawner {
    // A mob may stand in the block: nothing to collide with and no fluid.
    public static boolean func_234968_a_(IBlockReader world, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
        return !state.hostHasCollision() && fluid.func_206888_e();
    }
}
