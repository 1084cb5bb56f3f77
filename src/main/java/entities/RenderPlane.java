/*
 * Client-only renderer that draws an EntityPlane as a ModelMi body with gel, arm and head layers,
 * stretched to twice its width along z. On each render call the override sets the shadow size and
 * defers to MobRenderer. MobRenderer runs the scaling hook on the matrix stack before drawing the
 * model and layers, then asks the texture method for an image. Tame entities get a friendly
 * texture picked by colour number, and untamed ones get a single texture.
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
public class RenderPlane extends MobRenderer<EntityPlane, ModelMi<EntityPlane>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/loon.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");
    private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/loon_friendly_yellow.png");

    public RenderPlane(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi<>(16), 0.75F);
        this.func_177094_a(new ModelMiGel<>(this));
        this.func_177094_a(new ModelMiArm<>(this));
        this.func_177094_a(new ModelMiHead<>(this));
    }

    @Override
	public void func_225623_a_(EntityPlane entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Overrides the constructor's 0.75 on each render call.
        this.field_76989_e = 1.0F;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void func_225620_a_(EntityPlane entity, MatrixStack matrixStack, float partialTicks) {
    	float f = 0.999F;
        matrixStack.func_227862_a_(0.999F, 0.999F, 0.999F);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        // After the 0.999 above, the model is 1.998 times size in x and y and 3.996 times in z, so
        // it is twice as long as it is wide.
        matrixStack.func_227862_a_(2.0F, 2.0F, 4.0F);
    }

    @Override
	public ResourceLocation func_110775_a(EntityPlane entity) {
        if (entity.isTame()) {
            // Colour 1 selects blue, 2 green and 3 yellow; any value outside 1 to 3 gets the
            // default friendly image.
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
            // Any entity that is not tame gets this texture, whatever its colour number.
            return SLIME_LOCATION;
        }
    }
}
