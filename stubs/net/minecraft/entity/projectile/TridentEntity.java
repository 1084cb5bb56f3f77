// Stand-in for Minecraft's TridentEntity: a thrown trident holding its stack; it stays where it stops; see README.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class TridentEntity extends AbstractArrowEntity {
    public static final EntityType<TridentEntity> HOST_TYPE = EntityType.Builder.<TridentEntity>func_220322_a(TridentEntity::new, EntityClassification.MISC)
            .func_220321_a(0.5F, 0.5F).func_206830_a("minecraft:trident");
    private ItemStack stack = ItemStack.field_190927_a;

    public TridentEntity(EntityType<? extends TridentEntity> type, World world) {
        super(type, world);
        this.func_70239_b(8.0D);
    }

    public TridentEntity(World world, LivingEntity thrower, ItemStack stack) {
        super(HOST_TYPE, thrower, world);
        this.func_70239_b(8.0D);
        // Only the stack is copied; Minecraft's constructor also reads the loyalty level and the
        // enchantment glint from it, and nothing here makes the trident fly back.
        this.stack = stack.func_77946_l();
    }

    public ItemStack hostStack() {
        return stack;
    }

    protected void afterEntityHitHost() {
        this.stickHost();
    }

    protected int hostDespawnTicks() {
        return -1;
    }

    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_218657_a("Trident", this.stack.hostWrite());
    }

    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        this.stack = ItemStack.hostRead(nbt.func_74775_l("Trident"));
    }
}
