// Stand-in for Minecraft's ArrowEntity: an arrow that may carry potion effects for what it hurts; see README.
package net.minecraft.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity {
    public static final EntityType<ArrowEntity> HOST_TYPE = EntityType.Builder.<ArrowEntity>func_220322_a(ArrowEntity::new, EntityClassification.MISC)
            .func_220321_a(0.5F, 0.5F).func_206830_a("minecraft:arrow");
    private final List<EffectInstance> effects = new ArrayList<>();

    public ArrowEntity(EntityType<? extends ArrowEntity> type, World world) {
        super(type, world);
    }

    public ArrowEntity(World world, LivingEntity shooter) {
        super(HOST_TYPE, shooter, world);
    }

    /**
     * These effects are not written by the inherited save, so a reload loses them; Minecraft
     * stores them under CustomPotionEffects.
     */
    public void func_184558_a(EffectInstance effect) {
        this.effects.add(effect);
    }

    protected void onHurtHost(LivingEntity target) {
        for (EffectInstance e : this.effects) {
            target.func_195064_c(new EffectInstance(e));
        }
    }
}
