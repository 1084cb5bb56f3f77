/*
 * Client-only renderer that draws an EntityCarrymi as a ModelMi body with gel and head layers,
 * stretched into a wide, flat shape. On each render call the override fixes the shadow size and
 * hands off to MobRenderer, which applies the scaling hook to the matrix stack before the model is
 * drawn and then asks the texture method for an image. Tame entities get one of four friendly
 * textures picked by colour number, while untamed ones all share a single texture.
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
public class RenderCarrymi extends MobRenderer<EntityCarrymi, ModelMi<EntityCarrymi>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/tonk.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");
    private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/loon_friendly_yellow.png");

    public RenderCarrymi(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi<>(16), 0.75F);
        this.func_177094_a(new ModelMiGel<>(this));
        // Layers draw in the order they are added, so the head goes on after the gel.
        this.func_177094_a(new ModelMiHead<>(this));
    }

    @Override
	public void func_225623_a_(EntityCarrymi entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Overrides the constructor's 0.75 on each render call so the shadow covers the enlarged
        // body.
        this.field_76989_e = 1.75F;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void func_225620_a_(EntityCarrymi entity, MatrixStack matrixStack, float partialTicks) {
        matrixStack.func_227862_a_(0.999F, 0.999F, 0.999F);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        // Combined with the 0.999 above, the model ends up 4.995 times wide and deep and 2.4975
        // times tall; the 0.001 lift comes before this scale, so it is not enlarged by it.
        matrixStack.func_227862_a_(5.0F, 2.5F, 5.0F);
    }

    @Override
	public ResourceLocation func_110775_a(EntityCarrymi entity) {
        if (entity.isTame()) {
            // Colours 1 to 3 select the blue, green and yellow images; any other value, such as 0
            // or a negative number, falls through to the default friendly texture.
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
