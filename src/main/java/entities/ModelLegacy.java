package entities;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelLegacy<T extends EntityLegacian> extends BipedModel<T> {
	/**
	 * Armour models pass true and get the 64x32 armour texture layout.
	 */
	public ModelLegacy(float modelSize, boolean armor) {
		// The texture is 64 wide: 32 high for armour, 64 for the full skin.
		super(modelSize, 0.0F, 64, armor ? 32 : 64);
	}
}
