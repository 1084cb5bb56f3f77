/*
 * Client-only renderer for EntityRelicoid that passes RenderAbstractRelicoid three ModelRelicoid
 * instances, the first built with 0 and false and the other two with 0.5 and true, and scales the
 * drawn model.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderRelicoid extends RenderAbstractRelicoid<EntityRelicoid, ModelRelicoid<EntityRelicoid>> {

    public RenderRelicoid(EntityRendererManager renderManager) {
        super(renderManager, new ModelRelicoid<>(0F, false), new ModelRelicoid<>(0.5F, true), new ModelRelicoid<>(0.5F, true));
    }
    
    @Override
    protected void func_225620_a_(EntityRelicoid entitylivingbaseIn, MatrixStack matrixStackIn, float partialTickTime) {
        // This uniform scale is the only transform here, so the model is drawn 1.5 times its size
        // on every axis.
        matrixStackIn.func_227862_a_(1.5F, 1.5F, 1.5F);
    }

}
