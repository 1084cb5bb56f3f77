/*
 * Slab that gives a brief potion effect to living entities stepping on it, with no client or
 * server check.
 */
package block;

import net.minecraft.block.SlabBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMitopium_Sunstone extends SlabBlock
{
	public BlockMitopium_Sunstone(Properties properties)
	{
		super(properties);
	}
	
    public static void affectTarget(Entity entity)
    {
        LivingEntity living = null;

        if (entity instanceof LivingEntity)
        {
            living = (LivingEntity)entity;
            // The effect lasts 45 ticks at amplifier 2, renewed on each step call while an entity
            // walks on it.
            living.func_195064_c(new EffectInstance(Effects.field_76428_l, 45, 2));
        }
    }

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {

		affectTarget(entityIn);
		super.func_176199_a(worldIn, pos, entityIn);
	}
}
