// Stand-in for Minecraft's AbstractArrowEntity: an arrow-like projectile with base damage; hits hurt by speed x damage; see README.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
    public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
    private double baseDamage = 2.0D;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, world);
        this.func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_());
        this.owner = shooter;
        if (shooter instanceof PlayerEntity) {
            this.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
        }
    }

    public void func_70239_b(double damage) {
        this.baseDamage = damage;
    }

    protected void onHitEntityHost(LivingEntity target) {
        // No critical-hit bonus, knockback or fire is applied here, unlike Minecraft.
        float damage = (float) Math.ceil(this.func_213322_ci().func_72433_c() * this.baseDamage);
        DamageSource source;
        if (this.owner instanceof PlayerEntity) {
            source = DamageSource.func_76365_a((PlayerEntity) this.owner);
        } else if (this.owner instanceof LivingEntity) {
            source = DamageSource.func_76358_a((LivingEntity) this.owner);
        } else {
            source = DamageSource.field_76377_j;
        }
        if (target.func_70097_a(source, damage)) {
            this.onHurtHost(target);
        }
        // The arrow is removed whether or not the hit hurt; Minecraft instead bounces an arrow
        // back at a tenth of its speed when the target takes no damage.
        this.afterEntityHitHost();
    }

    // extra effect of a hit that did hurt (arrow effects)
    protected void onHurtHost(LivingEntity target) {
    }

    protected void afterEntityHitHost() {
        this.func_70106_y();
    }

    protected void onHitBlockHost(BlockPos pos) {
        this.stickHost();
    }

    protected void func_70088_a() {
    }

    public void func_213281_b(CompoundNBT nbt) {
        nbt.func_74780_a("damage", this.baseDamage);
        nbt.func_74774_a("pickup", (byte) this.field_70251_a.ordinal());
        nbt.func_74757_a("inGround", this.inGround);
    }

    public void func_70037_a(CompoundNBT nbt) {
        this.baseDamage = nbt.func_74769_h("damage");
        this.field_70251_a = AbstractArrowEntity.PickupStatus.values()[nbt.func_74771_c("pickup") % 3];
        this.inGround = nbt.func_74767_n("inGround");
    }

    public enum PickupStatus {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
