/*
 * Lets a player mark two corner blocks and then order an owned train to build a wall between them.
 * On the server, sneaking right-clicks on blocks alternate between the first and the second
 * corner, using a Status flag in the stack's tag to track which comes next. A plain right-click on
 * a train the player owns copies both corners into its objective fields. The tag is the only state
 * the two handlers share.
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

public class ItemOrderWall extends Item
{
	public ItemOrderWall(Item.Properties properties)
	{
		super(properties);
	}
	
    @SuppressWarnings("deprecation")
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // Adds one translated tooltip line ahead of the inherited lines.
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.order_wall"));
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
    	    	// Sneaking clicks and trains owned by another player fall through to PASS.
    	    	EntityTrain target = (EntityTrain)entity;
    	    	if (target.getOwner() == playerIn)
            	{
            		// Confirmation sound
    	    		BlockPos location = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY"), stack.func_196082_o().func_74762_e("TargetZ"));
    	    		// The second corner comes from the Target2 keys, which are written on every
    	    		// other marking click.
    	    		BlockPos location2 = new BlockPos(stack.func_196082_o().func_74762_e("Target2X"), stack.func_196082_o().func_74762_e("Target2Y"), stack.func_196082_o().func_74762_e("Target2Z"));
    	    		// The order is silent when the objective and both corners already match; any
    	    		// difference plays the acknowledgement.
    	    		if(!"Wall".equals(target.Objective) || !location.equals(target.ObjectiveTarget) || !location2.equals(target.ObjectiveTarget2))
    	    		{
			    		// Pitch is nextFloat() * 0.1 + 0.95, so it lands between 0.95 and 1.05.
			    		playerIn.field_70170_p.func_217384_a((PlayerEntity)null, playerIn, ModSounds.MI_YES.get(), SoundCategory.NEUTRAL, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
    	    		}
            		target.Objective = "Wall";
            		target.ObjectiveTarget = location;
            		target.ObjectiveTarget2 = location2;
            		// Unlike the tunnel order, this one writes no progress or direction.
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
            // Status toggles on each marking click. A fresh stack reads false and stores the first
            // corner, the next click stores the second corner, and a third click starts over by
            // overwriting the first. Example: clicks on A, then B, then C leave C as the first
            // corner and B as the second.
            if(!stack.func_196082_o().func_74767_n("Status"))
            {
                stack.func_196082_o().func_74768_a("TargetX", there.func_177958_n());
                stack.func_196082_o().func_74768_a("TargetY", there.func_177956_o());
                stack.func_196082_o().func_74768_a("TargetZ", there.func_177952_p());
                stack.func_196082_o().func_74757_a("Status", true);
            }
            else
            {
                stack.func_196082_o().func_74768_a("Target2X", there.func_177958_n());
                stack.func_196082_o().func_74768_a("Target2Y", there.func_177956_o());
                stack.func_196082_o().func_74768_a("Target2Z", there.func_177952_p());
                stack.func_196082_o().func_74757_a("Status", false);
            }
            // Confirmation sound
            context.func_195999_j().field_70170_p.func_217384_a((PlayerEntity)null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
            return ActionResultType.SUCCESS;
    	}
        return ActionResultType.PASS;
    }
}
