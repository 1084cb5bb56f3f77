/*
 * Recruits a commando from a plant block. Using the item on a BlockMiPlant asks that block to
 * spawn a commando at the clicked position. It then takes one item from the player's hand and
 * tames the new commando to that player.
 */
package item;

import block.BlockMiPlant;

import entities.EntityCommando;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemRecruitCommando extends Item
{
	public ItemRecruitCommando(Item.Properties properties)
	{
		super(properties);
	}

    @SuppressWarnings("deprecation")
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // Adds one translated tooltip line ahead of the inherited lines.
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_commando"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

	/**
     * Called when this item is used when targetting a Block
     */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context)
    {
    	PlayerEntity player = context.func_195999_j();
    	// The hand comes from the context, so the shrink hits the stack that was actually used.
    	Hand hand = context.func_221531_n();
    	World world = context.func_195991_k();
    	BlockPos pos = context.func_195995_a();
    	BlockState state = world.func_180495_p(pos);
    	// Any other block leaves the item unused and returns PASS.
    	if(state.func_177230_c() instanceof BlockMiPlant)
    	{
    		EntityCommando commando = ((BlockMiPlant)state.func_177230_c()).spawnCommando(world, pos);
	        player.func_184586_b(hand).func_190918_g(1);
	        // Taming uses the player from the context, so the commando belongs to whoever clicked.
	        commando.tame(player);
		    return ActionResultType.CONSUME;
    	}
		return ActionResultType.PASS;
    }
}
