/*
 * Places its block like any BlockItem and adds one of two translated tooltip lines, chosen by a
 * static key-state check on Screen. When the check fails it adds the "miplant" key; when it holds,
 * it adds the "qmiplant" key.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemMiSeed extends BlockItem {
	
    
    public ItemMiSeed(Block block, Item.Properties properties) {
		super(block, properties);
	}
	
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
 	  if (!Screen.func_231173_s_())	
       {
          tooltip.add(new TranslationTextComponent("tooltip.mimedex.miplant"));
       }
	  else {
          tooltip.add(new TranslationTextComponent("tooltip.mimedex.qmiplant"));
	  }
      // Superclass tooltip lines are appended after the chosen line.
      super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

}
