/*
 * Draws the tonk mob on the client as a base model with gel, arm and head layers stacked over it.
 * On each frame the render method sets the shadow size and hands off to the base renderer. That
 * renderer then calls the scaling hook to stretch the body and the texture lookup to choose a skin
 * from the mob's tame state and colour.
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
public class RenderTonk extends MobRenderer<EntityTonk, ModelMi<EntityTonk>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/tonk.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");
    private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/loon_friendly_yellow.png");

    public RenderTonk(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi(16), 0.75F);
        // Layers are added in this order (gel, arm, head) and the base renderer draws them over
        // the body in the same order.
        this.func_177094_a(new ModelMiGel(this));
        this.func_177094_a(new ModelMiArm(this));
        this.func_177094_a(new ModelMiHead(this));
    }

    public void func_225623_a_(EntityTonk entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Replaces the 0.75 shadow size given to the constructor with 1 on every frame, before the
        // base renderer draws the shadow.
        this.field_76989_e = 1f;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    protected void func_225620_a_(EntityTonk entity, MatrixStack matrixStack, float partialTickTime) {
        float f = 0.999F;
        // Steps combine into one transform. The near-unit scale and the small upward nudge apply
        // to everything, then the body is stretched to 3.75 wide, 2.25 tall and 5 deep. For
        // example, model point (1,1,1) lands at about (3.746, 2.249, 4.995).
        matrixStack.func_227862_a_(f, f, f);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        matrixStack.func_227862_a_(3.75F, 2.25F, 5f);
    }

    public ResourceLocation func_110775_a(EntityTonk entity) {
        if (entity.isTame()) {
            // Colours 1, 2 and 3 pick the blue, green and yellow tame skins. Any other colour,
            // including 0, falls through to the plain tame skin. An untamed tonk uses the tonk
            // texture whatever its colour.
            switch (entity.getColor()) {
                case 1:
                    return FRIENDLY_LOCATION1;
                case 2:
                    return FRIENDLY_LOCATION2;
                case 3:
                    return FRIENDLY_LOCATION3;
            }
            return FRIENDLY_LOCATION;
        }
        return SLIME_LOCATION;
    }
}
