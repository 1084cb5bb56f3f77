package entities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelRelicoid<T extends EntityRelicoid> extends ModelAbstractRelicoid<T> {
	/**
	 * Armour models pass true and get the 64x32 armour texture layout.
	 */
	public ModelRelicoid(float modelSize, boolean armor) {
		super(modelSize, 0.0F, 64, armor ? 32 : 64);
	}

	/**
	 * The aggressive pose follows the entity's func_213398_dR value.
	 */
	@Override
	public boolean isAggressive(T entity) {
		return entity.func_213398_dR();
	}
}
