/*
 * Renders the Mi as a size-16 ModelMi with three layers on top of it. Each frame it scales the
 * body by a squish value interpolated between the previous and current tick. It picks the texture
 * from the taming state and a colour index.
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

/**
 * Mi renderer with gel, arm and head layers, a squash-and-stretch body, and tame textures in four
 * colors.
 */
@OnlyIn(Dist.CLIENT)
public class RenderMi extends MobRenderer<EntityMi, ModelMi<EntityMi>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/mi.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/mi_friendly.png");
    private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mimedex:textures/entity/mi_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mimedex:textures/entity/mi_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mimedex:textures/entity/mi_friendly_yellow.png");

    public RenderMi(EntityRendererManager renderManager) {
        // 0.25 is the shadow radius handed to MobRenderer; func_225623_a_ overwrites it with 0.4
        // before every draw.
        super(renderManager, new ModelMi<>(16), 0.25F);
        // Layers are drawn in the order they are added: gel first, then held items, then the head
        // layer.
        this.func_177094_a(new ModelMiGel<>(this));
        this.func_177094_a(new ModelMiArm<>(this));
        this.func_177094_a(new ModelMiHead<>(this));
    }

    @Override
    public void func_225623_a_(EntityMi entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        this.field_76989_e = 0.4F;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void func_225620_a_(EntityMi entity, MatrixStack matrixStack, float partialTicks) {
        // The body shrinks by a thousandth and lifts a thousandth of a block before the 1.5 times
        // enlargement.
        matrixStack.func_227862_a_(0.999F, 0.999F, 0.999F);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
        // Narrower and taller by the same factor as squish grows, so the volume is kept.
        float f1 = MathHelper.func_219799_g(partialTicks, entity.oSquish, entity.squish) / 2.0F;
        // For example, a squish that lerps to 0.5 gives f1 0.25 and f2 0.8, so width and depth
        // scale by 0.8 and height by 1.25. A squish of -0.5 gives f2 about 1.33 and height 0.75,
        // which is wider and flatter.
        float f2 = 1.0F / (f1 + 1.0F);
        matrixStack.func_227862_a_(f2, 1.0F / f2, f2);
    }

    @Override
    public ResourceLocation func_110775_a(EntityMi entity) {
        // Tame Mi pick by getColor(): 1 is blue, 2 green and 3 yellow, while 0 or any other value
        // gets the plain friendly texture. Every wild Mi uses mi.png.
        if (entity.isTame()) {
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
