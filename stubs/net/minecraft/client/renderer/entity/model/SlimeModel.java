// Stand-in for Minecraft's SlimeModel: a cube body (with eyes and mouth when size > 0) built as boxes; see README.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Builds the same boxes as Minecraft's slime model, but keeps no eye or mouth fields and draws
 * nothing.
 */
public class SlimeModel<T extends Entity> extends EntityModel<T> {
    public SlimeModel(int size) {
        ModelRenderer body = new ModelRenderer(this, 0, size);
        if (size > 0) {
            body.addBox(-3.0F, 17.0F, -3.0F, 6.0F, 6.0F, 6.0F);
            new ModelRenderer(this, 32, 0).addBox(-3.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F);
            new ModelRenderer(this, 32, 4).addBox(1.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F);
            new ModelRenderer(this, 32, 8).addBox(0.0F, 21.0F, -3.5F, 1.0F, 1.0F, 1.0F);
        } else {
            body.addBox(-4.0F, 16.0F, -4.0F, 8.0F, 8.0F, 8.0F);
        }
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
    }
}
