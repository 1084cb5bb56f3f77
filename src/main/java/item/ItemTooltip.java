/*
 * Reusable item whose tooltip translation keys come from the constructor: tool is shown normally
 * and toolshift while shift is held, followed by the inherited tooltip lines.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemTooltip extends Item {
	
	String tool;
	String toolshift;
	
	public ItemTooltip(String tip, String tip2, Properties properties) {
		super(properties);
		tool = tip;
		toolshift = tip2;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) 
	{
	    // A null toolshift turns off the shift variant, so passing null as tip2 makes the item
	    // always show tool, shift or not.
	    if(Screen.func_231173_s_() && toolshift != null) {
	    	tooltip.add(new TranslationTextComponent(toolshift));
	    } else {
		    tooltip.add(new TranslationTextComponent(tool));
	    }
	    super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
}
