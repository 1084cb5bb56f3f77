/*
 * Renders EntityBilloo with a ModelMi model, stretching it with a fixed scale and adding gel, arm
 * and head-item layers in that order. The texture depends on whether the entity is tame and on its
 * color value.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Connects the assigned model and the rendering layers to the entity.
 */
@OnlyIn(Dist.CLIENT)
public class RenderBilloo extends MobRenderer<EntityBilloo, ModelMi<EntityBilloo>> {
	private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/loon.png");
	private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");
	private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/loon_friendly_blue.png");
	private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/loon_friendly_green.png");
	private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/loon_friendly_yellow.png");

	public RenderBilloo(EntityRendererManager context) {
		super(context, new ModelMi<>(16), 0.75F);
		this.func_177094_a(new ModelMiGel<>(this));
		this.func_177094_a(new ModelMiArm<>(this));
		this.func_177094_a(new ModelMiHead<>(this));
	}

	/**
	 * Sets the shadow size to 2 on every render call before drawing, replacing the 0.75 passed to
	 * the constructor.
	 */
	public void func_225623_a_(EntityBilloo entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
			IRenderTypeBuffer renderTypeBuffer, int packedLight) {
		// Shadow size
		this.field_76989_e = 2;
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, renderTypeBuffer, packedLight);
	}

	protected void func_225620_a_(EntityBilloo entity, MatrixStack matrixStack, float partialTicks) {
		// The near-1 scale and the 0.001 lift come first. The later (6, 4, 12) scale multiplies
		// them to about 5.994 × 3.996 × 11.988, stretching the model most along z.
		float f = 0.999F;
		matrixStack.func_227862_a_(f, f, f);
		matrixStack.func_227861_a_(0D, (double) 0.001F, 0D);
		float f1 = 6;
		matrixStack.func_227862_a_(f1, 4f, 12.0F);
	}

	@Override
	public ResourceLocation func_110775_a(EntityBilloo entity) {
		// A tame entity with color 1, 2 or 3 gets the blue, green or yellow texture, and any other
		// value, including 0, gets the plain friendly one. Untamed entities use the loon texture.
		if (entity.isTame()) {
			int old = entity.getColor();
			switch (old) {
			case 1:
				return FRIENDLY_LOCATION1;
			case 2:
				return FRIENDLY_LOCATION2;
			case 3:
				return FRIENDLY_LOCATION3;
			default:
				return FRIENDLY_LOCATION;
			}
		}
		return SLIME_LOCATION;
	}
}
