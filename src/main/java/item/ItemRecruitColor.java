/*
 * Recolors an owned Mi with the color fixed when this item instance was built; the item is not
 * used up.
 */
package item;

import entities.EntityCommando;
import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemRecruitColor extends Item
{
	/**
	 * Each instance carries a single color, set once by the constructor and handed to setColor.
	 */
	int Kollor = 0;
	
	public ItemRecruitColor(Item.Properties properties, int color)
	{
		super(properties);
		Kollor = color;
	}

    @SuppressWarnings("deprecation")
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // Adds one translated tooltip line ahead of the inherited lines.
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_color"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

	
    // When given an order with right-click
    @Override
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand)
    {
    	// Know the difference between server and client
    	if (entity.field_70170_p.field_72995_K)
    	{
    		// Client-side calls return PASS; the color is set on the server.
    		return ActionResultType.PASS;
    	}
    	
    	// Is it an entity Mi?
        if (entity instanceof EntityMi)
        {
        	EntityMi target = (EntityMi)entity;
        	// Is the tamer the Owner?
        	if (target.getOwner() == playerIn)
        	{
        		// A Mi whose Weapon is "Gem" is skipped, and so is a commando; both fall through
        		// to PASS.
        		if(target.Weapon != "Gem" && !(target instanceof EntityCommando))
        		{
        			target.setColor(Kollor);
            		// This returns SUCCESS without shrinking the stack, so one item can recolor
            		// any number of Mi.
            		return ActionResultType.SUCCESS;
        		}
        	}
        }
        return ActionResultType.PASS;
    }
}
