/*
 * Block that mobs cannot path through and that slows wild Mi standing on it; the effect is applied
 * on the server only.
 */
package block;

import entities.EntityMi;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.pathfinding.PathType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockTubian_Wardstone extends Block {

	public BlockTubian_Wardstone(AbstractBlock.Properties properties) {
		super(properties);
	}

	// Cannot be pathed through
	@Override
	public boolean func_196266_a(BlockState state, IBlockReader world, BlockPos pos, PathType type) {
		// Returns false for every path type, so navigation treats the block as impassable.
		return false;
	}

	// Handler for affecting a target
	public static void affectTarget(Entity entity) {
		LivingEntity target = null;

		// Only EntityMi are affected; any other entity, or a tamed Mi, passes unchanged.
		if (entity instanceof EntityMi) {
			// If Mi and Wild then get Slowness
			target = (EntityMi) entity;
			if (!((EntityMi) target).isTame()) {
				// Slowness for 50 ticks at amplifier 3 (level IV); each step call re-applies it,
				// so the effect lasts while the Mi stays on the block.
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 50, 3));
			}
		}
	}

	// When an Entity walks on top, apply Slowness
	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
		if (!worldIn.field_72995_K) {
			this.affectTarget(entityIn);
			super.func_176199_a(worldIn, pos, entityIn);
		}
	}

}
