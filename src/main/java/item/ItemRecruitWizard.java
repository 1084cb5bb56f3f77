/*
 * Item used on an entity to give an owned Mi the "Gem" Weapon value and a MITOPIUM_GEM stack in
 * its main hand, with a tooltip that adds one translated line before the inherited lines. The
 * change happens only for an EntityMi whose owner is the using player, that is not an object and
 * that passes the Weapon test, and only when the world's field_72995_K flag is false; it then
 * takes one item from the used hand and returns CONSUME, otherwise PASS.
 */
package item;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemRecruitWizard extends Item{


	public ItemRecruitWizard(Item.Properties properties){
        super(properties);
    }

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_wizard"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	//Turns an owned Mi into a Wizard and gives it a Mitopium Gem
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand) {
		if(entity.field_70170_p.field_72995_K) {
			return ActionResultType.PASS;
		}
		if (entity instanceof EntityMi) {
			EntityMi target = (EntityMi) entity;
			// A Mi whose getOwner() is not this exact player object, null included, fails this
			// test.
			if(target.getOwner()==playerIn && target.Weapon != "Gem" && !target.isObject()) {
				target.Weapon="Gem";
				target.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
				playerIn.func_184586_b(hand).func_190918_g(1);
				return ActionResultType.CONSUME;
			}
		}
        return ActionResultType.PASS;
	}
}
