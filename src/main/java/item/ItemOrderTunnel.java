/*
 * Lets a player mark a block and then send an owned train to tunnel toward it. On the server, a
 * sneaking right-click on a block writes that block's coordinates and a direction value from the
 * player's facing into the held stack's tag. A plain right-click on a train the player owns then
 * copies those stored values into the train's objective fields. The two handlers share state only
 * through that tag, so the block has to be marked before the order carries a real target.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityTrain;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemOrderTunnel extends Item
{
	public ItemOrderTunnel(Item.Properties properties)
	{
		super(properties);
	}

    @SuppressWarnings("deprecation")
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // Adds one translated line to the tooltip, ahead of whatever the inherited method adds.
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.order_tunnel"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

	
    // When given an order with right-click
    @Override
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand)
    {
    	// Know the difference between server and client
    	if (entity.field_70170_p.field_72995_K)
    	{
    		// Client-side calls return PASS; the order is applied on the server.
    		return ActionResultType.PASS;
    	}
    	
    	// Is it a Train?
        if (entity instanceof EntityTrain)
        {
        	// Not sneaking?
    	    if (!playerIn.func_225608_bj_())
    	    {
    	    	// Sneaking clicks and trains owned by another player fall through to the PASS at
    	    	// the end.
    	    	EntityTrain target = (EntityTrain)entity;
    	    	if (target.getOwner() == playerIn)
            	{
    	    		// Confirmation sound
    	    		BlockPos location = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY"), stack.func_196082_o().func_74762_e("TargetZ"));
    	    		// The sound plays only when the objective or the target changes, so re-issuing
    	    		// the same order is silent, even with a new direction.
    	    		if(!"Tunnel".equals(target.Objective) || !location.equals(target.ObjectiveTarget))
    	    		{
			    		// Pitch is nextFloat() * 0.1 + 0.95, so it lands between 0.95 and 1.05.
			    		playerIn.field_70170_p.func_217384_a((PlayerEntity)null, playerIn, ModSounds.MI_YES.get(), SoundCategory.NEUTRAL, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
    	    		}
    	    		target.Objective = "Tunnel";
    	    		target.ObjectiveTarget = location;
    	    		// Progress restarts at zero on every order, including a repeated one.
    	    		target.ObjectiveProgress = 0;
    	    		// Direction is the float that onItemUseFirst saved when the block was marked.
    	    		target.ObjectiveDirection = stack.func_196082_o().func_74760_g("Direction");
            		return ActionResultType.SUCCESS;
            	}
    	    }
    	}
        return ActionResultType.PASS;
    }
    
    // When given an order with right-click on a block
    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context)
    {
    	World world = context.func_195991_k();
    	
    	// Server side and sneaking?
    	if (!world.field_72995_K && context.func_195999_j().func_225608_bj_())
    	{
    		// Set the block as a target
            BlockPos there = context.func_195995_a();
            // Each mark overwrites the previous coordinates, so a stack holds one target at a
            // time.
            stack.func_196082_o().func_74768_a("TargetX", there.func_177958_n());
            stack.func_196082_o().func_74768_a("TargetY", there.func_177956_o());
            stack.func_196082_o().func_74768_a("TargetZ", there.func_177952_p());
            stack.func_196082_o().func_74776_a("Direction", context.func_195999_j().func_174811_aO().func_185119_l());
            // Confirmation sound
            context.func_195999_j().field_70170_p.func_217384_a((PlayerEntity)null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
            return ActionResultType.SUCCESS;
    	}
        return ActionResultType.PASS;
    }
}
