/*
 * Right-clicking a block with this item either switches an inactive Tubian sentry to its active
 * form, keeping its facing, or adds resources to a friendly core's tile entity, using up one item
 * each time. The tooltip swaps between two translation keys depending on whether Shift is held,
 * and any other block gets PASS.
 */
package item;

import block.ModBlocks;
import block.TileEntityFriendlyCore;

import com.mimedex.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemMistrum extends Item
{
	public ItemMistrum(Properties properties)
	{
		super(properties);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
	    // Without Shift the plain key is shown; holding Shift shows the alternate key instead, and
	    // the superclass lines are appended either way.
	    if(!Screen.func_231173_s_())
	    	tooltip.add(new TranslationTextComponent("tooltip.mimedex.mitium"));
	    else
	    	tooltip.add(new TranslationTextComponent("tooltip.mimedex.qmitium"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) 
	{
		World world = context.func_195991_k();
		BlockPos blockpos = context.func_195995_a();

		BlockState blockstate = world.func_180495_p(blockpos);
		if(blockstate.func_203425_a(ModBlocks.TUBIAN_SENTRY_INACTIVE.get()))
		{
			// The client reports success at once, while only the server replaces the block, plays
			// the sound and shrinks the stack.
			if (world.field_72995_K) return ActionResultType.SUCCESS;
			// The facing is read before the swap and copied onto the active block's default state,
			// so the sentry keeps pointing the same way; flag 3 updates neighbours and sends the
			// change to clients.
			Direction dirr = world.func_180495_p(blockpos).func_177229_b(DirectionalBlock.field_176387_N);
			world.func_180501_a(blockpos, ModBlocks.TUBIAN_SENTRY.get().func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, dirr), 3);
	        context.func_195991_k().func_184148_a((PlayerEntity)null, blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p(), ModSounds.SFX_POWERON.get(), SoundCategory.BLOCKS, 1.0F, 1.0F); // play sound
	        context.func_195996_i().func_190918_g(1);
			return ActionResultType.CONSUME;
		}

		if(blockstate.func_203425_a(ModBlocks.FRIENDLY_CORE.get()))
		{
			// Each use adds 3 to the core's Resources, so a core holding 5 goes to 8, and removes
			// one item from the stack.
			TileEntityFriendlyCore core = (TileEntityFriendlyCore)world.func_175625_s(blockpos);
			core.Resources += 3;
	    	context.func_195996_i().func_190918_g(1);
			return ActionResultType.SUCCESS;
		}
		return ActionResultType.PASS;
	}
}
