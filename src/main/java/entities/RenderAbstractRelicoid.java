/*
 * Biped renderer base for Relicoid entities, with a 0.5 shadow and an armor layer built from the
 * given inner and outer models. It picks the texture on each call from the entity's shielding
 * flag.
 */
package entities;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class RenderAbstractRelicoid<T extends EntityRelicoid, M extends ModelRelicoid<T>> extends BipedRenderer<T, M> {
	private static final ResourceLocation REC = new ResourceLocation("mimedex:textures/entity/relicoid.png");
	private static final ResourceLocation REC_SHIELD = new ResourceLocation("mimedex:textures/entity/relicoid_shield.png");

	protected RenderAbstractRelicoid(EntityRendererManager context, M model, M innerModel, M outerModel) {
		super(context, model, 0.5F);
		this.func_177094_a(new BipedArmorLayer<>(this, innerModel, outerModel));
	}

	@Override
	public ResourceLocation func_110775_a(EntityRelicoid entity) {
		// Checked on every texture lookup, so the shield texture appears as soon as isShielding
		// turns true and goes away when it clears.
		if (entity.isShielding()) {
			return REC_SHIELD;
		} else
			return REC;
	}
}
