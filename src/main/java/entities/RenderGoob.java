/*
 * Client-only renderer that draws an EntityGoob as a ModelMi body with gel, arm and head layers,
 * enlarged about 3.5 times and deformed by the entity's squish. On each render call the override
 * sets the shadow size and hands off to MobRenderer. MobRenderer runs the scaling hook on the
 * matrix stack before drawing, then asks the texture method for an image. Tame entities get a
 * friendly texture chosen by colour number, and untamed ones get a single texture.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderGoob extends MobRenderer<EntityGoob, ModelMi<EntityGoob>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/mi.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/mi_friendly.png");
    private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/mi_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/mi_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/mi_friendly_yellow.png");

    public RenderGoob(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi<>(16), 0.75F);
        this.func_177094_a(new ModelMiGel<>(this));
        this.func_177094_a(new ModelMiArm<>(this));
        // Added last, so the head layer draws after the gel and arm layers.
        this.func_177094_a(new ModelMiHead<>(this));
    }

    @Override
	public void func_225623_a_(EntityGoob entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Replaces the constructor's 0.75 on each render call.
        this.field_76989_e = 1.0F;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void func_225620_a_(EntityGoob entity, MatrixStack matrixStack, float partialTicks) {
        float f = 0.999F;
        matrixStack.func_227862_a_(0.999F, 0.999F, 0.999F);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        // After the 0.999 above, the body is about 3.4965 times model size on every axis before
        // the squish step.
        matrixStack.func_227862_a_(3.5F, 3.5F, 3.5F);
        float f1 = MathHelper.func_219799_g(partialTicks, entity.oSquish, entity.squish) / 2.0F;
        float f2 = 1.0F / (f1 + 1.0F);
        // With zero squish f2 is 1 and the shape is unchanged. With a squish of -0.5, f1 is -0.25
        // and f2 is about 1.333, so x and z widen to 1.333 while y drops to 0.75.
        matrixStack.func_227862_a_(f2, 1.0F / f2, f2);
    }

    @Override
	public ResourceLocation func_110775_a(EntityGoob entity) {
        if (entity.isTame()) {
            // Colour 1 picks blue, 2 green and 3 yellow; any other value uses the default friendly
            // image.
            switch (entity.getColor()) {
                case 1:
                    return FRIENDLY_LOCATION1;
                case 2:
                    return FRIENDLY_LOCATION2;
                case 3:
                    return FRIENDLY_LOCATION3;
                default:
                    return FRIENDLY_LOCATION;
            }
        } else {
            return SLIME_LOCATION;
        }
    }
}
