// Stand-in for Minecraft's EntityType: id, factory, classification and size of a kind of entity; see README.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Keeps what the builder set and creates entities through the factory. The builder's tracking
 * range is dropped in this stub, while Minecraft's entity type keeps it for tracking.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<PlayerEntity> field_200729_aH = new EntityType<>(null, EntityClassification.MISC,
            new EntitySize(0.6F, 1.8F), false, "minecraft:field_200729_aH");

    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final EntitySize size;
    private final boolean immuneToFire;
    private final String id;

    private EntityType(IFactory<T> factory, EntityClassification classification, EntitySize size, boolean immuneToFire, String id) {
        this.factory = factory;
        this.classification = classification;
        this.size = size;
        this.immuneToFire = immuneToFire;
        this.id = id;
    }

    @Nullable
    public T func_200721_a(World world) {
        return factory == null ? null : factory.create(this, world);
    }

    // Spawns as a spawn egg does: create, place on the block, initial-spawn setup, add to the world with its passengers.
    @Nullable
    public T func_220331_a(ServerWorld world, @Nullable ItemStack stack, @Nullable PlayerEntity player, BlockPos pos,
            SpawnReason reason, boolean alignToBlock, boolean offsetUp) {
        // The stack, the player and both flags are ignored in this stub. Minecraft applies the
        // stack's entity tag and custom name, and with offsetUp raises the entity above the block.
        T entity = func_200721_a(world);
        if (entity == null) {
            return null;
        }
        float yaw = entity.func_70681_au().nextFloat() * 360.0F - 180.0F;
        entity.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, 0.0F);
        if (entity instanceof MobEntity) {
            MobEntity mob = (MobEntity) entity;
            mob.field_70759_as = mob.field_70177_z;
            mob.field_70761_aq = mob.field_70177_z;
            mob.func_213386_a(world, world.func_175649_E(pos), reason, null, null);
        }
        world.func_242417_l(entity);
        return entity;
    }

    public EntityClassification getHostClassification() {
        return classification;
    }

    public boolean isHostImmuneToFire() {
        return immuneToFire;
    }

    public EntitySize getHostSize() {
        return size;
    }

    @Override
    public String toString() {
        return id;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private EntitySize size = new EntitySize(0.6F, 1.8F);
        private boolean immuneToFire;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory, classification);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.size = new EntitySize(width, height);
            return this;
        }

        public Builder<T> func_220320_c() {
            this.immuneToFire = true;
            return this;
        }

        public Builder<T> func_233606_a_(int range) {
            return this;
        }

        public Builder<T> func_225435_d() {
            return this;
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, classification, size, immuneToFire, id);
        }
    }
}
