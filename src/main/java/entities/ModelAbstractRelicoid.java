/*
 * Poses a biped model for Relicoid entities. The base pose is set first, then one state flag on
 * the entity picks a single static pose that overwrites some head or arm angles. Each static
 * animate helper takes the parts to move plus a parent part. It writes angles as fixed offsets
 * added to the parent's field_78796_g and field_78795_f, so the pose turns with the parent.
 * Subclasses supply isAggressive.
 */
package entities;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class ModelAbstractRelicoid<T extends EntityRelicoid> extends BipedModel<T> {
	protected ModelAbstractRelicoid(float modelSize, float yOffset, int textureWidth, int textureHeight) {
		super(modelSize, yOffset, textureWidth, textureHeight);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// The base call runs first so that the pose chosen below overwrites its angles; if no flag
		// is set, the base pose is left as is.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Flags are tested in a fixed order and only the first true one applies. A dying entity
		// that is also shielding shows the death pose, and isDying2 wins over isDying.
		if (((EntityRelicoid) entity).isDying2()) {
			animateDeath2(this.field_78116_c, this.field_78115_e, false);
		} else if (((EntityRelicoid) entity).isDying()) {
			animateDeath(this.field_78116_c, this.field_78115_e, false);
		} else if (((EntityRelicoid) entity).isAdvancing()) {
			animateHold(this.field_178723_h, this.field_178724_i, this.field_78115_e, false);
		} else if (((EntityRelicoid) entity).isShielding()) {
			animateAegis(this.field_178723_h, this.field_178724_i, this.field_78115_e, false);
		} else if (((EntityRelicoid) entity).isPointing()) {
			animatePointing(this.field_178723_h, this.field_178724_i, this.field_78115_e, false);
		}
	}
	
	public abstract boolean isAggressive(T entity);

	/**
	 * With mirror false, secondArm gets a +0.3 yaw offset and a pitch of -PI/2 + 0.1 (about
	 * -1.47), while firstArm gets -0.6 and -1.5. Mirror true swaps which arm gets each pair and
	 * flips the signs of the yaw offsets.
	 */
	public static void animateHold(ModelRenderer firstArm, ModelRenderer secondArm, ModelRenderer parent, boolean mirror) {
		ModelRenderer modelrenderer = mirror ? firstArm : secondArm;
		ModelRenderer modelrenderer1 = mirror ? secondArm : firstArm;
		modelrenderer.field_78796_g = (mirror ? -0.3F : 0.3F) + parent.field_78796_g;
		modelrenderer1.field_78796_g = (mirror ? 0.6F : -0.6F) + parent.field_78796_g;
		modelrenderer.field_78795_f = -((float) Math.PI / 2F) + parent.field_78795_f + 0.1F;
		modelrenderer1.field_78795_f = -1.5F + parent.field_78795_f;
	}
	
	/**
	 * Both arms get a pitch 1.85 below the parent's and yaw offsets of equal size and opposite
	 * sign: +0.45 on secondArm and -0.45 on firstArm.
	 */
	public static void animateAegis(ModelRenderer firstArm, ModelRenderer secondArm, ModelRenderer parent, boolean mirror) {
		ModelRenderer modelrenderer = secondArm;
		ModelRenderer modelrenderer1 = firstArm;
		modelrenderer.field_78796_g = (mirror ? 0.45F : 0.45F) + parent.field_78796_g;
		modelrenderer1.field_78796_g = (mirror ? -0.45F : -0.45F) + parent.field_78796_g;
		modelrenderer.field_78795_f = (mirror ? -1.85F : -1.85F) + parent.field_78795_f;
		modelrenderer1.field_78795_f = -1.85F + parent.field_78795_f;
	}
	
	/**
	 * Only secondArm is moved: it keeps the parent's yaw and pitches 1.3 below the parent's, and
	 * firstArm keeps whatever the base pose gave it.
	 */
	public static void animatePointing(ModelRenderer firstArm, ModelRenderer secondArm, ModelRenderer parent, boolean mirror) {
		ModelRenderer modelrenderer = secondArm;
		modelrenderer.field_78796_g = (mirror ? 0.0F : 0.0F) + parent.field_78796_g;
		modelrenderer.field_78795_f = mirror ? -1.3F + parent.field_78795_f : -1.3F + parent.field_78795_f;
	}

	/**
	 * Gives the head the parent's yaw and a pitch 0.9 above the parent's; animateDeath2 differs
	 * only by using -0.9.
	 */
	public static void animateDeath(ModelRenderer head, ModelRenderer parent, boolean mirror) {
		ModelRenderer modelrenderer = head;
		modelrenderer.field_78796_g = (mirror ? -0.0F : 0.0F) + parent.field_78796_g;
		modelrenderer.field_78795_f = (mirror ? 0.9F : 0.9F) + parent.field_78795_f;
	}

	public static void animateDeath2(ModelRenderer head, ModelRenderer parent, boolean mirror) {
		ModelRenderer modelrenderer = head;
		modelrenderer.field_78796_g = (mirror ? 0.0F : 0.0F) + parent.field_78796_g;
		modelrenderer.field_78795_f = (mirror ? -0.9F : -0.9F) + parent.field_78795_f;
	}
}
