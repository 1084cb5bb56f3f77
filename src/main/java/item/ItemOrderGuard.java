/*
 * Orders an owned train to guard a saved block: sneak-using the item on any block writes its
 * coordinates to TargetX, TargetY and TargetZ in the stack's tag, and a plain right-click on the
 * train then sets its objective to Guard at that position. Nothing happens on the client.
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
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemOrderGuard extends Item
{
	public ItemOrderGuard(Properties properties)
	{
		super(properties);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.order_guard"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	public net.minecraft.util.ActionResultType func_111207_a(ItemStack stack, net.minecraft.entity.player.PlayerEntity playerIn, LivingEntity entity, Hand hand)
	{
		if(entity.field_70170_p.field_72995_K) return ActionResultType.PASS;
		// Sneaking while clicking the train does nothing, and trains owned by anyone else are left
		// alone.
		if(entity instanceof EntityTrain && !playerIn.func_225608_bj_())
		{
			EntityTrain target = (EntityTrain) entity;
			if(target.getOwner() == playerIn)
			{
				// The position is rebuilt from the tag at each order; unset keys come back as 0,
				// giving (0, 0, 0) if no block was saved.
				BlockPos location = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY"), stack.func_196082_o().func_74762_e("TargetZ"));
				// Sound is played only when this order differs from the current one, so clicking
				// again with the same target stays quiet.
				if(target.Objective != "Guard" || !location.equals(target.ObjectiveTarget)) playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.MI_YES.get(), SoundCategory.NEUTRAL, 1f, (field_77697_d.nextFloat() * 0.1f + 0.95f));
	    		target.Objective = "Guard";
	    		target.ObjectiveTarget = location;
				return ActionResultType.SUCCESS;
			}
		}
		return ActionResultType.PASS;
	}
	
	// Sneak-using on a block stores it as the guard target
	@Override
	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context)
	{
		World world = context.func_195991_k();
		if (!world.field_72995_K && context.func_195999_j().func_225608_bj_())
		{
			// Saving a new block replaces the target for future orders but does not change trains
			// already guarding.
			BlockPos there = context.func_195995_a();
			stack.func_196082_o().func_74768_a("TargetX", there.func_177958_n());
			stack.func_196082_o().func_74768_a("TargetY", there.func_177956_o());
			stack.func_196082_o().func_74768_a("TargetZ", there.func_177952_p());
			context.func_195999_j().field_70170_p.func_217384_a(null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0f, (field_77697_d.nextFloat() * 0.1f + 0.95f));
			return ActionResultType.SUCCESS;
		}
		return ActionResultType.PASS;
	}
}
