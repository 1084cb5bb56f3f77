/*
 * Draws whatever the entity wears in its head slot on top of a ModelMi model, inside one matrix
 * push/pop pair so its transforms stay local to this layer. Skull blocks go through the skull
 * renderer, using a profile taken from the stack's SkullOwner tag. Any other item that is not
 * head-slot armor is drawn with the head item transform, after a scale and offset chosen by the
 * entity's class. Head-slot armor gets no drawing here.
 */
package entities;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.UUID;

import net.minecraft.block.AbstractSkullBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.SkullTileEntityRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BannerItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.SkullTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.StringUtils;

/**
 * This renders items and other model renderer objects on top of given models,
 * in this case the model head (lookAt).
 */
@OnlyIn(Dist.CLIENT)
public class ModelMiHead<T extends LivingEntity> extends LayerRenderer<T, ModelMi<T>> {
	/**
	 * Uniform scale applied before either branch; at 1.0 on every axis it leaves the stack
	 * unchanged.
	 */
	private final float scaleX = 1.0F;
	private final float scaleY = 1.0F;
	private final float scaleZ = 1.0F;

	public ModelMiHead(IEntityRenderer<T, ModelMi<T>> renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer, int packedLight, T entity,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch) {
		ItemStack itemstack = entity.func_184582_a(EquipmentSlotType.HEAD);
		// An empty head slot skips everything, including the push and pop.
		if (!itemstack.func_190926_b()) {
			Item item = itemstack.func_77973_b();
			// Pushed here and popped at the end of this block, so every branch, even the one that
			// draws nothing, leaves the stack balanced.
			matrixStack.func_227860_a_();
			matrixStack.func_227862_a_(this.scaleX, this.scaleY, this.scaleZ);

			// Villagers and zombie villagers get a different offset due to their noses.
			boolean flag = (boolean) (entity instanceof VillagerEntity) || entity instanceof ZombieVillagerEntity;

			// Adding in the different heights of each robot.
			boolean tonk = (boolean) (entity instanceof EntityTonkTurret);
			boolean tonkhull = (boolean) (entity instanceof EntityTonk);
			boolean billoo = (boolean) (entity instanceof EntityBilloo);
			boolean sub = (boolean) (entity instanceof EntitySubmirine);
			boolean plane = (boolean) (entity instanceof EntityPlane);
			boolean carrymi = (boolean) (entity instanceof EntityCarrymi);

			if (item instanceof BlockItem && ((BlockItem) item).func_179223_d() instanceof AbstractSkullBlock) {
				// The negative y and z factors flip the skull on those axes. The villager shift of
				// -0.6 is applied inside this scaled frame, so it lands as +0.36 on the unscaled y
				// axis.
				matrixStack.func_227862_a_(0.6F, -0.6F, -0.6F);
				if (flag) {
					matrixStack.func_227861_a_(0D, -0.6D, 0D);
				}

				GameProfile gameprofile = null;
				if (itemstack.func_77942_o()) {
					CompoundNBT compoundnbt = itemstack.func_77978_p();
					// Tag type 10 is a compound holding a full profile; type 8 is a bare name
					// string.
					if (compoundnbt.func_150297_b("SkullOwner", 10)) {
						gameprofile = NBTUtil.func_152459_a(compoundnbt.func_74775_l("SkullOwner"));
					} else if (compoundnbt.func_150297_b("SkullOwner", 8)) {
						String s = compoundnbt.func_74779_i("SkullOwner");
						// A blank name leaves gameprofile null. A resolved profile is written back
						// into the stack's tag as a compound, so later renders take the type-10
						// branch instead of resolving the name again.
						if (!StringUtils.isBlank(s)) {
							gameprofile = SkullTileEntity.func_174884_b(new GameProfile((UUID) null, s));
							compoundnbt.func_218657_a("SkullOwner", NBTUtil.func_180708_a(new CompoundNBT(), gameprofile));
						}
					}
				}
				// Shifts half a unit on x and z in the flipped frame, then hands off with no
				// direction, rotation 180 and limbSwing as the skull's animation value.
				matrixStack.func_227861_a_(-0.5D, 0D, -0.5D);
				SkullTileEntityRenderer.func_228879_a_((Direction) null, 180.0F,
						((AbstractSkullBlock) ((BlockItem) item).func_179223_d()).func_196292_N_(), gameprofile,
						limbSwing, matrixStack, renderTypeBuffer, packedLight);
			} else if (!(item instanceof ArmorItem)
					|| ((ArmorItem) item).func_185083_B_() != EquipmentSlotType.HEAD) {
				// Reached for every non-skull item except armor whose slot is HEAD; that armor
				// falls straight through to the pop without drawing.
				float f1 = 0.315F; // Scale

				// Translate, rotate, then scale with y and z negated. Every later offset is
				// applied inside this scaled frame: for example, the villager 0.075 shift becomes
				// 0.075 × -0.315, about -0.024, along the frame's y.
				matrixStack.func_227861_a_(0D, 1.2D, 0D);
				matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));
				matrixStack.func_227862_a_(f1, -f1, -f1);

				if (flag) {
					matrixStack.func_227861_a_(0D, 0.075D, 0D);
				}
				// Entity types are tested in order and the first match wins. Only the turret
				// branch also applies to banners; a banner on any other entity gets no extra scale
				// or offset.
				if (f1 != 1) {
					if (tonk) {
						// For the turret the combined factors are 0.315 × 1.5 ≈ 0.47 on x and
						// 0.315 × 2.0 = 0.63 on y (sign flipped), and the 0.1 shift becomes about
						// -0.063.
						matrixStack.func_227862_a_(1.5F, 2.0F, 1.5F);
						matrixStack.func_227861_a_(0D, 0.10000000000000001D, 0D);
					} else if (tonkhull && !(item instanceof BannerItem)) {
						matrixStack.func_227862_a_(2.0F, 1.4F, 1.4F);
						matrixStack.func_227861_a_(0D, -0.20000000000000001D, 0D);
					} else if (billoo && !(item instanceof BannerItem)) {
						matrixStack.func_227862_a_(2.3F, 1.9F, 1.0F);
						matrixStack.func_227861_a_(0D, -0.30000000000000001D, 0D);
					} else if (sub && !(item instanceof BannerItem)) {
						matrixStack.func_227862_a_(2.2F, 1.8F, 0.90F);
						matrixStack.func_227861_a_(0D, -0.25D, 0D);
					} else if (plane && !(item instanceof BannerItem)) {
						// Gives about 1.51 on x overall against about 0.19 on y, so the item is
						// stretched far wider than tall.
						matrixStack.func_227862_a_(4.8F, 0.60F, 0.70F);
						matrixStack.func_227861_a_(0D, -0.25D, -0.4D);
					} else if (carrymi && !(item instanceof BannerItem)) {
						matrixStack.func_227862_a_(2.2F, 1.0F, 2.2F);
						matrixStack.func_227861_a_(0D, -0.25D, 0D);
					} else {
						if (!(item instanceof BannerItem)) {
							matrixStack.func_227862_a_(1.4F, 1.4F, 1.4F);
							matrixStack.func_227861_a_(0D, 0.10000000000000001D, 0D);
						}
					}
				}

				// Render the ItemStack on the head
				Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, itemstack,
						ItemCameraTransforms.TransformType.HEAD, false, matrixStack, renderTypeBuffer, packedLight);
			}
			// Pops the push from the top of this block; without it this layer's transforms would
			// stay on the stack for later rendering.
			matrixStack.func_227865_b_();
		}
	}
}
