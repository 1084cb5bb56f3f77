/*
 * Item whose tooltip uses one translation key normally and a second key while shift is held, with
 * the inherited tooltip lines added after it.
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

public class ItemThreateningLetter extends Item {
	
    public ItemThreateningLetter(Properties properties)
    {
        super(properties);
    }
    
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) 
    {
    	// Screen.func_231173_s_ is checked on every tooltip rebuild, so the text changes as soon
    	// as the key is pressed or released; the negation puts the normal key in the first branch.
    	if(!Screen.func_231173_s_()) {
    		tooltip.add(new TranslationTextComponent("tooltip.mimedex.threatening_letter"));
    	} else {
    		tooltip.add(new TranslationTextComponent("tooltip.mimedex.qthreatening_letter"));
    	}
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

}
