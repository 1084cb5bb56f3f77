/*
 * Turns an owned Mi into an archer with a right-click on the server. It sets the Mi's Weapon to
 * "Bow", puts a new Items.field_151031_f stack in its main hand, and takes one item from the
 * player's hand.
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

public class ItemRecruitArcher extends Item
{
	public ItemRecruitArcher(Item.Properties properties)
	{
		super(properties);
	}

    @SuppressWarnings("deprecation")
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // Adds one translated tooltip line ahead of the inherited lines.
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_archer"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

	
    // When given an order with right-click
    @Override
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand)
    {
    	// Know the difference between server and client
    	if (entity.field_70170_p.field_72995_K)
    	{
    		// Client-side calls return PASS; the change and the item cost both happen on the
    		// server.
    		return ActionResultType.PASS;
    	}
    	
    	// Is it an entity Mi?
        if (entity instanceof EntityMi)
        {
        	EntityMi target = (EntityMi)entity;
        	// Is the tamer the Owner?
        	if (target.getOwner() == playerIn)
        	{
        		// Don't waste an item
        		if(target.Weapon != "Bow" && !target.isObject()) // Just replace the old weapon item
        		{
            		target.Weapon = "Bow";
            		target.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
        			// The stack is shrunk through the hand the player used, not through the stack
        			// parameter.
        			playerIn.func_184586_b(hand).func_190918_g(1); // Remove item
            		return ActionResultType.CONSUME;
        		}
        	}
        }
        return ActionResultType.PASS;
    }
}
