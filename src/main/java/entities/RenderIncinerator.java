/*
 * Client-only renderer that draws an EntityIncinerator as a ModelMi body with gel, arm and head
 * layers, enlarged about 3.5 times. On each render call the override sets the shadow size and
 * defers to MobRenderer, which runs the scaling hook before drawing. The texture method returns
 * one fixed image, whatever the entity's tame state or colour.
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
public class RenderIncinerator extends MobRenderer<EntityIncinerator, ModelMi<EntityIncinerator>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mimedex:textures/entity/mi_incinerator.png");

    public RenderIncinerator(EntityRendererManager renderManager) {
        super(renderManager, new ModelMi<>(16), 0.75F);
        this.func_177094_a(new ModelMiGel<>(this));
        this.func_177094_a(new ModelMiArm<>(this));
        this.func_177094_a(new ModelMiHead<>(this));
    }

    @Override
	public void func_225623_a_(EntityIncinerator entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Overrides the 0.75 from the constructor on each render call.
        this.field_76989_e = 1.0F;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void func_225620_a_(EntityIncinerator entity, MatrixStack matrixStack, float partialTicks) {
        float f = 0.999F;
        matrixStack.func_227862_a_(0.999F, 0.999F, 0.999F);
        matrixStack.func_227861_a_(0.0D, (double)0.001F, 0.0D);
        // No squish step follows, so the drawn size does not change while the entity moves.
        matrixStack.func_227862_a_(3.5F, 3.5F, 3.5F);
    }

    @Override
	public ResourceLocation func_110775_a(EntityIncinerator entity) {
           // Every incinerator gets this one image, tame or not.
           return SLIME_LOCATION;
    }
}
