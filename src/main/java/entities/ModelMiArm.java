/*
 * A layer on the Mi model that draws the main-hand stack and then the offhand stack through
 * renderItem. For each stack, renderItem offsets, turns and scales the shared matrix stack, makes
 * one call to the client's held-item renderer, and then pops what it pushed.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the held items at the sides of the body: the main hand on the right, the offhand on the
 * left.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMiArm<T extends LivingEntity> extends LayerRenderer<T, ModelMi<T>> {

	public ModelMiArm(IEntityRenderer<T, ModelMi<T>> renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer, int packedLight, T entity,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Both calls share one matrix stack, and renderItem pops what it pushes, so the offhand
		// item starts from the body pose rather than from the main-hand offset.
		renderItem(entity, entity.func_184582_a(EquipmentSlotType.MAINHAND), ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, matrixStack, renderTypeBuffer, packedLight);
		renderItem(entity, entity.func_184582_a(EquipmentSlotType.OFFHAND), ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, true, matrixStack, renderTypeBuffer, packedLight);
	}

	private void renderItem(T entity, ItemStack itemstack, ItemCameraTransforms.TransformType transform, boolean left,
			MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer, int packedLight) {
		// An empty stack draws nothing and leaves the matrix stack untouched.
		if (!itemstack.func_190926_b()) {
			matrixStack.func_227860_a_();
			// Left items move 0.35 toward positive x and right items 0.35 toward negative x; both
			// move 1.3 up.
			matrixStack.func_227861_a_(left ? 0.35D : -0.35D, 1.3D, 0.0D);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));
			// This halves the size, and the negative factors flip the y and z axes.
			matrixStack.func_227862_a_(0.5F, -0.5F, -0.5F);
			Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, itemstack, transform, left, matrixStack,
					renderTypeBuffer, packedLight);
			matrixStack.func_227865_b_();
		}
	}
}
