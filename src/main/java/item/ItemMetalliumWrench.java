/*
 * Lets the owner pack a nearly full-health vehicle entity back into its hull item. On the server,
 * right-clicking an owned EntityMi whose health is within one point of its maximum drops the hull
 * that matches its concrete type at the entity's position. The entity is then taken out of the
 * world. The type checks run in a fixed order and the first match wins. A ridden EntityCarrymi,
 * another player's entity or an unlisted type falls through to PASS.
 */
package item;

import entities.EntityBilloo;
import entities.EntityCarrymi;
import entities.EntityLoon;
import entities.EntityMi;
import entities.EntityPlane;
import entities.EntitySubmirine;
import entities.EntityTonk;
import entities.EntityTonkTurret;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemMetalliumWrench extends Item {
	public ItemMetalliumWrench(final Item.Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(final ItemStack stack, final @Nullable World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.metallium_wrench"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public ActionResultType func_111207_a(final ItemStack stack, final PlayerEntity playerIn, final LivingEntity entity, final Hand hand) {
		// Client calls pass; drops and removal happen only on the server.
		if (entity.field_70170_p.field_72995_K)
			return ActionResultType.PASS;
		// Only EntityMi instances are considered; other living entities pass at once.
		if (entity instanceof EntityMi) {
			final EntityMi target = (EntityMi) entity;
			// The owner is compared by reference. Health example: with a maximum of 20, health
			// 19.5 gives 20.5 > 20 and passes, while 19 gives exactly 20 and fails, so health must
			// be above the maximum minus one.
			if (target.getOwner() == playerIn && target.func_110143_aJ() + 1 > target.func_110138_aP()) {
				if (target instanceof EntityLoon) {
					// The one-item hull stack lands at the entity's exact coordinates, not a block
					// centre.
					target.field_70170_p.func_217376_c(
							new ItemEntity(target.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), ModItems.LOON_HULL.get().func_190903_i()));
					target.func_70656_aK();
					target.func_70106_y();
					return ActionResultType.SUCCESS;
				}
				if (target instanceof EntityTonk) {
					target.field_70170_p.func_217376_c(
							new ItemEntity(target.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), ModItems.TONK_HULL.get().func_190903_i()));
					target.func_70656_aK();
					target.func_70106_y();
					return ActionResultType.SUCCESS;
				}
				if (target instanceof EntityTonkTurret) {
					target.field_70170_p.func_217376_c(new ItemEntity(target.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(),
							ModItems.TONK_TURRET.get().func_190903_i()));
					target.func_70656_aK();
					target.func_70106_y();
					return ActionResultType.SUCCESS;
				}
				if (target instanceof EntityBilloo) {
					target.field_70170_p.func_217376_c(
							new ItemEntity(target.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), ModItems.BILLOO_HULL.get().func_190903_i()));
					target.func_70656_aK();
					target.func_70106_y();
					return ActionResultType.SUCCESS;
				}
				// func_184207_aI must be false; otherwise this branch is skipped and the later
				// checks continue.
				if (target instanceof EntityCarrymi && !target.func_184207_aI()) {
					target.field_70170_p.func_217376_c(new ItemEntity(target.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(),
							ModItems.CARRYMI_HULL.get().func_190903_i()));
					target.func_70656_aK();
					target.func_70106_y();
					return ActionResultType.SUCCESS;
				}
				if (target instanceof EntityPlane) {
					target.field_70170_p.func_217376_c(
							new ItemEntity(target.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), ModItems.PLANE_HULL.get().func_190903_i()));
					target.func_70656_aK();
					target.func_70106_y();
					return ActionResultType.SUCCESS;
				}
				if (target instanceof EntitySubmirine) {
					target.field_70170_p.func_217376_c(
							new ItemEntity(target.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), ModItems.SUBMIRINE_HULL.get().func_190903_i()));
					target.func_70656_aK();
					target.func_70106_y();
					return ActionResultType.SUCCESS;
				}
			}
		}
		// Nothing is dropped and the wrench stack is left as it is.
		return ActionResultType.PASS;
	}
}
