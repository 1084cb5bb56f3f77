/*
 * Client-only renderer that draws an EntityCommando as a ModelMi body with gel and head layers,
 * enlarged 1.8 times and then squashed or stretched by the entity's squish values. On each render
 * call the override sets the shadow size and defers to MobRenderer, which calls the scaling hook
 * before drawing and picks the texture from the tame flag.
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
public class RenderCommando extends MobRenderer<EntityCommando, ModelMi<EntityCommando>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/mi_commando.png");
    private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mimedex:textures/entity/mi_commando_friendly.png");

    public RenderCommando(EntityRendererManager renderManager) {
        // The 0.25 shadow size passed here is replaced by 0.5 on every render call.
        super(renderManager, new ModelMi<>(16), 0.25F);
        this.func_177094_a(new ModelMiGel<>(this));
        this.func_177094_a(new ModelMiHead<>(this));
    }

    @Override
	public void func_225623_a_(EntityCommando entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        this.field_76989_e = 0.5F;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void func_225620_a_(EntityCommando entity, MatrixStack matrixStack, float partialTicks) {
        float f = 0.999F;
        matrixStack.func_227862_a_(0.999F, 0.999F, 0.999F);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        matrixStack.func_227862_a_(1.8F, 1.8F, 1.8F);
        // Blends the previous and current squish by the partial tick, so the shape changes
        // smoothly between game ticks, then halves the result.
        float f1 = MathHelper.func_219799_g(partialTicks, entity.oSquish, entity.squish) / 2.0F;
        float f2 = 1.0F / (f1 + 1.0F);
        // X and z get f2 and y gets its inverse. With a squish of 0.5, f1 is 0.25 and f2 is 0.8,
        // so the body narrows to 0.8 and rises to 1.25 times; a negative squish widens and
        // flattens it instead.
        matrixStack.func_227862_a_(f2, 1.0F / f2, f2);
    }

    @Override
	public ResourceLocation func_110775_a(EntityCommando entity) {
        if (entity.isTame()) {
            return FRIENDLY_LOCATION;
        } else {
            return SLIME_LOCATION;
        }
    }
}
