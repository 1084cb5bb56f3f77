/*
 * Applies two potion effects, on the server only, to untamed EntityMi that walk onto this block;
 * other entities and tamed EntityMi are left alone.
 */
package block;

import entities.EntityMi;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTubian_Scarstone extends Block {
    public BlockTubian_Scarstone(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    /**
     * Static, so it needs no block instance; each call adds fresh 50-tick effects, the first at
     * amplifier 2 (level III) and the second at amplifier 0.
     */
    public static void affectTarget(Entity entityIn)
    {
        LivingEntity target = null;

        if(entityIn instanceof EntityMi)
        {
            target = (LivingEntity)entityIn;
            if(!((EntityMi) target).isTame())
            {
                target.func_195064_c(new EffectInstance(Effects.field_82731_v, 50, 2));
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 50, 0));
            }
        }
    }

    @Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
        // The super call is inside the server check too, so the client skips the base behaviour as
        // well.
        if (!worldIn.field_72995_K) {
            affectTarget(entityIn);
            super.func_176199_a(worldIn, pos, entityIn);
        }

    }

}
