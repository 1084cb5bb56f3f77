/*
 * Draws the tonk turret mob on the client as a base model with gel and head layers, and no arm
 * layer. Each frame it forces the shadow size to 1, then the base renderer calls the scaling hook,
 * which squashes the body to 2.25 by 1.25 by 2.25. The texture lookup then picks a skin: the loon
 * texture when untamed, or a colour-specific friendly loon texture when tamed.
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
public class RenderTonkTurret extends MobRenderer<EntityTonkTurret, ModelMi<EntityTonkTurret>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/loon.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/loon_friendly.png");
    private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/loon_friendly_yellow.png");

    public RenderTonkTurret(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi(16), 0.75F);
        // Gel is added before head, so the head layer is drawn over the gel.
        this.func_177094_a(new ModelMiGel(this));
        this.func_177094_a(new ModelMiHead(this));
    }

    public void func_225623_a_(EntityTonkTurret entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // The 0.75 shadow size from the constructor is overwritten with 1 on every frame, before
        // the base renderer uses it.
        this.field_76989_e = 1f;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    protected void func_225620_a_(EntityTonkTurret entity, MatrixStack matrixStack, float partialTickTime) {
        float f = 0.999F;
        // The near-unit scale and the tiny lift come first, then the non-uniform stretch. For
        // example, model point (1,1,1) ends at about (2.248, 1.250, 2.248), since 0.999 times 2.25
        // is 2.24775 and 0.999 times (1.25 plus 0.001) is about 1.2497.
        matrixStack.func_227862_a_(f, f, f);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        matrixStack.func_227862_a_(2.25F, 1.25F, 2.25f);
    }

    public ResourceLocation func_110775_a(EntityTonkTurret entity) {
        if (entity.isTame()) {
            // Colour values 1 to 3 select the blue, green or yellow friendly texture. Every other
            // value, including 0 or a negative, gets the plain friendly texture.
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
