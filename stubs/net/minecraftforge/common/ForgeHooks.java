// Stand-in for Forge's ForgeHooks: the spawn and crop hooks with the game's defaults; see README.
package net.minecraftforge.common;

import net.minecraft.block.BlockState;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ForgeHooks {
    // -1 denies the spawn, 1 forces it, 0 leaves it to the game; nothing here denies.
    public static int canEntitySpawn(MobEntity entity, World world, double x, double y, double z, Object spawner, SpawnReason reason) {
        return 0;
    }

    public static boolean onCropsGrowPre(World world, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    public static void onCropsGrowPost(World world, BlockPos pos, BlockState state) {
    }
}
