/*
 * Item used on an entity to re-arm a Mi, with a tooltip method that adds one translated line
 * before the inherited lines. The entity-use method changes the target only when it is an EntityMi
 * owned by the using player that is not an object and that passes the "ForgottenArt" Weapon test.
 * A change writes the Weapon string first, then fills the main hand slot, then takes one item; any
 * failed condition returns PASS and changes nothing.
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

public class ItemRecruitForgottenArt extends Item{


	public ItemRecruitForgottenArt(Item.Properties properties){
        super(properties);
    }

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_forgotten_art"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	//Turns an owned Mi into a Forgotten Art wielder and gives it the Forgotten Blade
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand) {
		// Returning PASS here means the rest of the method runs only when the entity's world has
		// its field_72995_K flag false.
		if(entity.field_70170_p.field_72995_K) {
			return ActionResultType.PASS;
		}
		if (entity instanceof EntityMi) {
			EntityMi target = (EntityMi) entity;
			// Ownership is a reference check against the using player, so a Mi whose getOwner() is
			// any other object, null included, is left alone.
			if(target.getOwner()==playerIn && target.Weapon != "ForgottenArt" && !target.isObject()) {
				target.Weapon="ForgottenArt";
				target.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.FORGOTTEN_BLADE.get()));
				// The item is taken from the player's stack in the hand that was used, not from
				// the stack parameter.
				playerIn.func_184586_b(hand).func_190918_g(1);
				return ActionResultType.CONSUME;
			}
		}
        return ActionResultType.PASS;
	}
}
