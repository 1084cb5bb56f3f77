// Stand-in for Minecraft's LivingRenderer: keeps its model and layers in order, draws nothing; see README.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements IEntityRenderer<T, M> {
    protected M field_77045_g;
    protected final List<LayerRenderer<T, M>> layers = new ArrayList<>();

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return layers.add(layer);
    }

    public List<LayerRenderer<T, M>> hostLayers() {
        return Collections.unmodifiableList(layers);
    }

    @Override
    public M func_217764_d() {
        return field_77045_g;
    }

    // packed overlay coordinates for the hurt flash; nothing is drawn, so always none
    public static int func_229117_c_(LivingEntity entity, float uOffset) {
        return 0;
    }

    protected void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime) {
    }
}
