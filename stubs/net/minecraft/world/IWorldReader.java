// Stand-in for Minecraft's IWorldReader: sky, light, heights, biome and dimension of a world; see README.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

public interface IWorldReader extends IBlockReader {
    boolean func_226660_f_(BlockPos pos);

    int func_226658_a_(LightType type, BlockPos pos);

    int func_226659_b_(BlockPos pos, int amount);

    float func_205052_D(BlockPos pos);

    BlockPos func_205770_a(Heightmap.Type type, BlockPos pos);

    Biome func_226691_t_(BlockPos pos);

    DimensionType func_230315_m_();

    boolean func_201670_d();

    boolean func_217344_a(int x1, int y1, int z1, int x2, int y2, int z2);

    boolean isAreaLoaded(BlockPos center, int range);
}
