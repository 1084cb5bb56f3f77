// Stand-in for Minecraft's EntityModel: a model posed from an entity's state; see README.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    // hands this model's pose state to another model; the stand-in keeps no pose state beyond the parts
    public void func_217111_a(EntityModel<T> other) {
    }

    public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch);
}
