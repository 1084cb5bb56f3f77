// Stand-in for Minecraft's IWorld: writes blocks, adds entities, finds entities and players, plays sounds; see README.
package net.minecraft.world;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * Declares only a few of the game's members; the game's interface and its parents hold many more.
 */
public interface IWorld extends IWorldReader {
    boolean func_180501_a(BlockPos pos, BlockState state, int flags);

    boolean func_217377_a(BlockPos pos, boolean isMoving);

    boolean func_175655_b(BlockPos pos, boolean dropBlock);

    boolean func_217376_c(Entity entity);

    Difficulty func_175659_aa();

    DifficultyInstance func_175649_E(BlockPos pos);

    void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch);

    void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz);

    <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box);

    <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter);

    List<? extends PlayerEntity> func_217369_A();

    @Nullable
    PlayerEntity func_217362_a(Entity entity, double distance);

    @Nullable
    PlayerEntity func_217366_a(double x, double y, double z, double distance, boolean targetableOnly);

    @Nullable
    PlayerEntity func_217371_b(UUID id);
}
