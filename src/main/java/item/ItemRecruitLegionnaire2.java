/*
 * Item used on an entity to re-arm an owned Mi with a Miridium spear, following the same flow as
 * ItemRecruitLegionnaire but with the "SpearMiridium" Weapon value and a MIRIDIUM_SPEAR stack. The
 * tooltip method adds the t2 translated line before the inherited lines. A conversion needs an
 * EntityMi whose owner is the using player, that is not an object and that passes the Weapon test;
 * it then sets Weapon, fills both hand slots, takes one item from the used hand and returns
 * CONSUME.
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
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemRecruitLegionnaire2 extends Item{


	public ItemRecruitLegionnaire2(Item.Properties properties){
        super(properties);
    }

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_legionnaire_t2"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	//Turns an owned Mi into a Miridium Legionnaire with a spear and a shield
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand) {
		// The whole conversion is skipped when the entity's world has field_72995_K set.
		if(entity.field_70170_p.field_72995_K) {
			return ActionResultType.PASS;
		}
		if (entity instanceof EntityMi) {
			EntityMi target = (EntityMi) entity;
			if(target.getOwner()==playerIn && target.Weapon != "SpearMiridium" && !target.isObject()) {
				// This Weapon value is one of the two that ItemSpawnEgg pairs with PowerLevel 3,
				// but this path leaves PowerLevel as it is.
				target.Weapon="SpearMiridium";
				target.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MIRIDIUM_SPEAR.get()));
				target.func_184201_a(EquipmentSlotType.OFFHAND,new ItemStack(Items.field_185159_cQ));
				// The item is taken from the player's held stack in the given hand, not from the
				// stack parameter.
				playerIn.func_184586_b(hand).func_190918_g(1);
				return ActionResultType.CONSUME;
			}
		}
        return ActionResultType.PASS;
	}
}
