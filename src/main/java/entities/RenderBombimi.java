/*
 * Client-only renderer that draws an EntityBombimi as a ModelMi body with one extra ModelMiGel
 * layer, shrunk to nine tenths of model size. On each render call the override sets the shadow
 * size and then defers to MobRenderer, which runs the scaling hook on the matrix stack before
 * drawing and asks the texture method which image to bind.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderBombimi extends MobRenderer<EntityBombimi, ModelMi<EntityBombimi>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/loon.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");

    public RenderBombimi(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi<>(16), 0.75F);
        // The gel layer is drawn after the base model on every frame.
        this.func_177094_a(new ModelMiGel<>(this));
    }

    @Override
	public void func_225623_a_(EntityBombimi entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Replaces the 0.75 given to the constructor on each render call, so the shadow stays
        // small.
        this.field_76989_e = 0.10F;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void func_225620_a_(EntityBombimi entity, MatrixStack matrixStack, float partialTicks) {
        float f = 0.999F;
        matrixStack.func_227862_a_(0.9F, 0.9F, 0.9F);
        // This lift is applied inside the 0.9-scaled space, so it moves the model up by about
        // 0.0009 units.
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
    }

    @Override
	public ResourceLocation func_110775_a(EntityBombimi entity) {
        // Only the tame flag is read here; no colour variant is chosen.
        if (entity.isTame()) {
            return FRIENDLY_LOCATION;
        } else {
            return SLIME_LOCATION;
        }
    }
}
