/*
 * Client-only renderer for EntityLegacian that passes RenderAbstractLegacy three ModelLegacy
 * instances: the first built with 0 and false, the other two with 0.5 and true.
 */
package entities;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderLegacian extends RenderAbstractLegacy<EntityLegacian, ModelLegacy<EntityLegacian>> {
    public RenderLegacian(EntityRendererManager renderManager) {
        super(renderManager, new ModelLegacy<>(0, false), new ModelLegacy<>(0.5F, true), new ModelLegacy<>(0.5F, true));
    }

}
