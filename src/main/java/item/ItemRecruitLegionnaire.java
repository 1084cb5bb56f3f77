/*
 * Item used on an entity to make an owned Mi a spear fighter, with a tooltip that adds one
 * translated line before the inherited lines. The entity-use method acts only on an EntityMi owned
 * by the using player that is not an object and passes the "Spear" Weapon test. It then sets
 * Weapon to "Spear", puts a MISTRUM_SPEAR stack in the main hand and an Items.field_185159_cQ
 * stack in the off hand, takes one item and returns CONSUME; every other case returns PASS.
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

public class ItemRecruitLegionnaire extends Item{


	public ItemRecruitLegionnaire(Item.Properties properties){
        super(properties);
    }

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_legionnaire"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	//Turns an owned Mi into a Legionnaire with a spear and a shield
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand) {
		// Nothing changes when the entity's world has field_72995_K set; the conversion only runs
		// when it is false.
		if(entity.field_70170_p.field_72995_K) {
			return ActionResultType.PASS;
		}
		if (entity instanceof EntityMi) {
			EntityMi target = (EntityMi) entity;
			if(target.getOwner()==playerIn && target.Weapon != "Spear" && !target.isObject()) {
				target.Weapon="Spear";
				target.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get()));
				target.func_184201_a(EquipmentSlotType.OFFHAND,new ItemStack(Items.field_185159_cQ));
				// The item comes from the player's stack in the used hand, not from the stack
				// parameter.
				playerIn.func_184586_b(hand).func_190918_g(1);
				return ActionResultType.CONSUME;
			}
		}
        return ActionResultType.PASS;
	}
}
