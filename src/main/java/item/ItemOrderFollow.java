/*
 * Right-clicking an owned train on the server sets it to follow, clearing any stored target;
 * unlike the alarm and guard orders, sneaking is not checked.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityTrain;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemOrderFollow extends Item
{
	public ItemOrderFollow(Properties properties)
	{
		super(properties);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.order_follow"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	public net.minecraft.util.ActionResultType func_111207_a(ItemStack stack, net.minecraft.entity.player.PlayerEntity playerIn, LivingEntity entity, Hand hand)
	{
		// Clients return PASS at once; the change is made only on the server.
		if(entity.field_70170_p.field_72995_K) return ActionResultType.PASS;
		if(entity instanceof EntityTrain)
		{
			EntityTrain target = (EntityTrain) entity;
			if(target.getOwner() == playerIn)
			{
				// The acknowledgement sounds only when the train wasn't already following, with
				// pitch randomised between 0.95 and 1.05.
				if(target.Objective != "Follow") playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.MI_YES.get(), SoundCategory.NEUTRAL, 1f, (field_77697_d.nextFloat() * 0.1f + 0.95f));
	    		target.Objective = "Follow";
	    		// The target is set to null, so a previous alarm or guard position is dropped.
	    		target.ObjectiveTarget = null;
				return ActionResultType.SUCCESS;
			}
		}
		return ActionResultType.PASS;
	}
}
