// Stand-in for Minecraft's PotionEntity: a thrown potion that splashes (effects of its potion to living entities within 4 blocks) on impact; see README.
package net.minecraft.entity.projectile;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraft.potion.Potions;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PotionEntity extends ProjectileEntity {
    public static final EntityType<PotionEntity> HOST_TYPE = EntityType.Builder.<PotionEntity>func_220322_a(PotionEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("minecraft:potion");
    private ItemStack stack = ItemStack.field_190927_a;

    public PotionEntity(EntityType<? extends PotionEntity> type, World world) {
        super(type, world);
    }

    public PotionEntity(World world, LivingEntity thrower) {
        this(HOST_TYPE, world);
        this.func_70107_b(thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1D, thrower.func_226281_cx_());
        this.owner = thrower;
    }

    public void func_213884_b(ItemStack stack) {
        this.stack = stack.func_77946_l();
    }

    public ItemStack hostStack() {
        return stack;
    }

    protected void onHitEntityHost(LivingEntity target) {
        this.splashHost();
    }

    protected void onHitBlockHost(BlockPos pos) {
        this.splashHost();
    }

    private void splashHost() {
        List<EffectInstance> effects = this.hostEffects();
        if (!effects.isEmpty()) {
            List<LivingEntity> list = this.field_70170_p.func_175647_a(LivingEntity.class, this.func_174813_aQ().func_72314_b(4.0D, 2.0D, 4.0D),
                    e -> e.func_70089_S() && this.func_70068_e(e) < 16.0D);
            // Every entity in range gets the full effect; Minecraft scales durations by 1 -
            // distance/4, except for the entity hit directly, and gives instant effects that same
            // proportional strength.
            for (LivingEntity e : list) {
                for (EffectInstance effect : effects) {
                    e.func_195064_c(new EffectInstance(effect));
                }
            }
        }
        this.func_70106_y();
    }

    // effects of the Potions constant named in the stack's "Potion" tag (as PotionUtils stores it)
    private List<EffectInstance> hostEffects() {
        String name = this.stack.func_77942_o() ? this.stack.func_77978_p().func_74779_i("Potion") : "";
        for (Field f : Potions.class.getFields()) {
            try {
                Object v = f.get(null);
                if (v instanceof Potion && ((Potion) v).getHostName().equals(name)) {
                    return ((Potion) v).func_185170_a();
                }
            } catch (IllegalAccessException e) {
                // not readable: skip
            }
        }
        return Collections.emptyList();
    }

    protected void func_70088_a() {
    }

    public void func_213281_b(CompoundNBT nbt) {
        nbt.func_218657_a("Item", this.stack.hostWrite());
    }

    public void func_70037_a(CompoundNBT nbt) {
        this.stack = ItemStack.hostRead(nbt.func_74775_l("Item"));
    }
}
