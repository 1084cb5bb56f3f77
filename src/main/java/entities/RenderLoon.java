/*
 * Client-only renderer that draws an EntityLoon as a ModelMi body with gel, arm and head layers,
 * stretched wider than it is tall. On each render call the override sets the shadow size and hands
 * off to MobRenderer. MobRenderer applies the scaling hook to the matrix stack before the model is
 * drawn and then asks the texture method which image to bind. Tame entities get one of four
 * friendly textures chosen by colour number, while untamed ones share one texture.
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
public class RenderLoon extends MobRenderer<EntityLoon, ModelMi<EntityLoon>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/loon.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");
    private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/loon_friendly_yellow.png");

    public RenderLoon(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi<>(16), 0.75F);
        this.func_177094_a(new ModelMiGel<>(this));
        this.func_177094_a(new ModelMiArm<>(this));
        this.func_177094_a(new ModelMiHead<>(this));
    }

    @Override
	public void func_225623_a_(EntityLoon entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Replaces the 0.75 given to the constructor on each render call.
        this.field_76989_e = 1.0F;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void func_225620_a_(EntityLoon entity, MatrixStack matrixStack, float partialTicks) {
    	float f = 0.999F;
        matrixStack.func_227862_a_(0.999F, 0.999F, 0.999F);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        // Together with the 0.999 above, the body is 2.7972 times model size in x and z and 1.998
        // times in y. The 0.001 lift comes earlier, so it is not enlarged.
        matrixStack.func_227862_a_(2.8F, 2.0F, 2.8F);
    }

    @Override
	public ResourceLocation func_110775_a(EntityLoon entity) {
        if (entity.isTame()) {
            // Colours 1, 2 and 3 map to the blue, green and yellow files; 0 and any other number
            // use the default friendly texture.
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
            // Untamed entities get the plain texture, whatever their colour value.
            return SLIME_LOCATION;
        }
    }
}
