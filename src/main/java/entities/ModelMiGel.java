/*
 * Holds a second ModelMi of size 0. Each frame it takes the parent model's attributes, runs the
 * same animation inputs, and renders through a translucent buffer bound to the entity's own
 * texture.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the outer gel see-through over the body, in the same texture and pose.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMiGel<T extends LivingEntity> extends LayerRenderer<T, ModelMi<T>> {
	private final ModelMi<T> model = new ModelMi<>(0);

	public ModelMiGel(IEntityRenderer<T, ModelMi<T>> renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer, int packedLight, T entity,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Invisible entities get no gel layer at all.
		if (!entity.func_82150_aj()) {
			// The model copies from the parent model first and then animates, so both models share
			// this frame's state.
			this.func_215332_c().func_217111_a(this.model);
			this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			IVertexBuilder builder = renderTypeBuffer.getBuffer(RenderType.func_228644_e_(this.func_229139_a_(entity)));
			// The overlay from LivingRenderer, with a white-flash amount of 0, lets hurt tinting
			// show on the gel too; the colour and alpha multipliers stay at 1.
			this.model.func_225598_a_(matrixStack, builder, packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
		}
	}
}
