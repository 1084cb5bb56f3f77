// Stand-in for Minecraft's LayerRenderer: a layer drawn over a renderer's model; draws nothing here; see README.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Unlike Minecraft's LayerRenderer, this stub has none of the static helpers for drawing a cutout
 * or tinted copy of the model.
 */
public abstract class LayerRenderer<T extends Entity, M extends EntityModel<T>> {
    private final IEntityRenderer<T, M> renderer;

    public LayerRenderer(IEntityRenderer<T, M> renderer) {
        this.renderer = renderer;
    }

    public IEntityRenderer<T, M> hostRenderer() {
        return renderer;
    }

    public M func_215332_c() {
        return renderer.func_217764_d();
    }

    protected ResourceLocation func_229139_a_(T entity) {
        return renderer.func_110775_a(entity);
    }

    public abstract void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);
}
