/*
 * Client-only renderer that draws an EntitySubmirine as a ModelMi body with gel, arm and head
 * layers, enlarged into a long, large shape. On each render call the override sets the shadow size
 * and hands off to MobRenderer. MobRenderer applies the scaling hook to the matrix stack before
 * the model is drawn and then asks the texture method which image to bind. Untamed entities use
 * their own texture, while tame ones use the friendly loon images chosen by colour number.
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
public class RenderSubmirine extends MobRenderer<EntitySubmirine, ModelMi<EntitySubmirine>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/submirine.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");
    private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/loon_friendly_yellow.png");

    public RenderSubmirine(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi<>(16), 0.75F);
        this.func_177094_a(new ModelMiGel<>(this));
        this.func_177094_a(new ModelMiArm<>(this));
        this.func_177094_a(new ModelMiHead<>(this));
    }

    @Override
	public void func_225623_a_(EntitySubmirine entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Replaces the constructor's 0.75 on each render call, widening the shadow for the
        // enlarged body.
        this.field_76989_e = 1.8F;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void func_225620_a_(EntitySubmirine entity, MatrixStack matrixStack, float partialTicks) {
        float f = 0.999F;
        matrixStack.func_227862_a_(0.999F, 0.999F, 0.999F);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        // Together with the 0.999 above, the body is 4.995 times size in x, 2.997 in y and 9.99 in
        // z. The 0.001 lift comes earlier, so it is not enlarged.
        matrixStack.func_227862_a_(5.0F, 3.0F, 10.0F);
    }

    @Override
	public ResourceLocation func_110775_a(EntitySubmirine entity) {
        if (entity.isTame()) {
            // Colours 1 to 3 pick the blue, green and yellow images; any other value uses the
            // default friendly texture.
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
