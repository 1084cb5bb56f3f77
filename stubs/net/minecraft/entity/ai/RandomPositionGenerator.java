// Stand-in for Minecraft's RandomPositionGenerator: a random standable spot near the mob; see README.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class RandomPositionGenerator {
    // up to 10 tries: random column within xz, highest spot within y of the mob with solid
    // ground below and room to stand
    public static Vector3d func_191377_b(CreatureEntity mob, int xz, int y) {
        Random r = mob.func_70681_au();
        World w = mob.field_70170_p;
        BlockPos origin = mob.func_233580_cy_();
        for (int i = 0; i < 10; i++) {
            int x = origin.func_177958_n() + r.nextInt(2 * xz + 1) - xz;
            int z = origin.func_177952_p() + r.nextInt(2 * xz + 1) - xz;
            for (int yy = origin.func_177956_o() + y; yy >= origin.func_177956_o() - y; yy--) {
                BlockPos pos = new BlockPos(x, yy, z);
                if (!solid(w, pos) && !solid(w, pos.func_177984_a()) && solid(w, pos.func_177977_b())) {
                    // Takes the first spot found; Minecraft keeps the best-weighted of its tries.
                    return new Vector3d(x + 0.5D, yy, z + 0.5D);
                }
            }
        }
        return null;
    }

    private static boolean solid(World w, BlockPos pos) {
        return w.func_180495_p(pos).func_185904_a().func_76230_c();
    }
}
