/*
 * Slab that gives a short potion effect to any living entity stepping on it. The step handler has
 * no client or server check.
 */
package block;

import net.minecraft.block.SlabBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMistrum_Phantomrock extends SlabBlock
{
	public BlockMistrum_Phantomrock(Properties properties)
	{
		super(properties);
	}
	
    public static void affectTarget(Entity entity)
    {
        LivingEntity living = null;

        if (entity instanceof LivingEntity)
        {
            living = (LivingEntity)entity;
            // The effect lasts 25 ticks at amplifier 2. Entities that are not living are ignored,
            // and the step call to super runs either way.
            living.func_195064_c(new EffectInstance(Effects.field_76441_p, 25, 2));
        }
    }

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {

		affectTarget(entityIn);
		super.func_176199_a(worldIn, pos, entityIn);
	}
}
