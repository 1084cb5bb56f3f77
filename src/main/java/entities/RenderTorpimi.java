/*
 * Draws the torpimi mob on the client as a base model with one gel layer. The render method
 * shrinks the shadow to 0.1 on each frame. The scaling hook shrinks the body uniformly to 0.7, and
 * the texture is the friendly loon skin when tamed and the plain loon skin otherwise, with no
 * colour variants.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class RenderTorpimi extends MobRenderer<EntityTorpimi, ModelMi<EntityTorpimi>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/loon.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");

    public RenderTorpimi(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi(16), 0.75F);
        this.func_177094_a(new ModelMiGel(this));
    }

    public void func_225623_a_(EntityTorpimi entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Replaces the 0.75 shadow size passed to the constructor with 0.1 each frame, before the
        // base renderer draws the shadow.
        this.field_76989_e = 0.1f;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    protected void func_225620_a_(EntityTorpimi entity, MatrixStack matrixStack, float partialTickTime) {
        float f = 0.999F;
        // A uniform 0.7 scale followed by the small upward shift puts model point (0,1,0) at (0,
        // 0.7007, 0), because the shift is applied inside the scaled space.
        matrixStack.func_227862_a_(0.7F, 0.7F, 0.7F);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
    }

    public ResourceLocation func_110775_a(EntityTorpimi entity) {
        return entity.isTame() ? FRIENDLY_LOCATION : SLIME_LOCATION;
    }
}
