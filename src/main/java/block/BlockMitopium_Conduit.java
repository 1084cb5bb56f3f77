/*
 * Slab that cancels fall damage for anything landing on it. On the server, it also gives living
 * entities stepping on it a long potion effect.
 */
package block;

import net.minecraft.block.SlabBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMitopium_Conduit extends SlabBlock
{
	public BlockMitopium_Conduit(Properties properties)
	{
		super(properties);
	}
	
	@Override
    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
        // A damage multiplier of 0 lets the fall be processed while dealing no damage. Super is
        // not called, so the default landing damage never applies.
        entity.func_225503_b_(fallDistance, 0.0F);
    }

    public static void affectTarget(Entity entity)
    {
        LivingEntity living = null;

        if (entity instanceof LivingEntity)
        {
            living = (LivingEntity)entity;
            // The effect lasts 200 ticks at amplifier 4, and it is renewed on each step call.
            living.func_195064_c(new EffectInstance(Effects.field_204839_B, 200, 4));
        }
    }
	
	@Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
    {
		// Runs on the server only, so the client never applies its own copy of the effect.
		if (!worldIn.field_72995_K) {
			affectTarget(entityIn);
			super.func_176199_a(worldIn, pos, entityIn);
		}
    }

}
