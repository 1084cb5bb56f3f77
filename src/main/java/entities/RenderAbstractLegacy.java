/*
 * Biped renderer base for Legacian entities. It draws a 0.5 shadow, adds an armor layer built from
 * the given inner and outer models, and gives every entity the one legacian texture.
 */
package entities;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class RenderAbstractLegacy<T extends EntityLegacian, M extends ModelLegacy<T>> extends BipedRenderer<T, M> {
	private static final ResourceLocation ZOMBIE_LOCATION = new ResourceLocation("mimedex:textures/entity/legacian.png");

	protected RenderAbstractLegacy(EntityRendererManager context, M model, M innerModel, M outerModel) {
		super(context, model, 0.5F);
		this.func_177094_a(new BipedArmorLayer<>(this, innerModel, outerModel));
	}

	@Override
	public ResourceLocation func_110775_a(EntityLegacian entity) {
		// The entity argument is not read, so subclasses share this texture unless they override
		// the method.
		return ZOMBIE_LOCATION;
	}
}
