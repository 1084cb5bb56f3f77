/*
 * Adds a plain item with two translation keys set at construction. The tooltip shows the second
 * key when a static Screen key-state check holds and that key is non-null; otherwise it shows the
 * first.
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

public class ItemMiridiumController extends Item {


   /**
    * Translation key shown by default.
    */
   String tool;
   /**
    * Optional alternate key; when null, the default key is always shown.
    */
   String toolshift;
    public ItemMiridiumController(String tip, String tip2,Item.Properties properties) {
		super(properties);
		tool=tip;
		toolshift=tip2;
	}
	
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
 	  if (Screen.func_231173_s_() && toolshift!=null)	
       {
          tooltip.add(new TranslationTextComponent(toolshift));
       } else {
          tooltip.add(new TranslationTextComponent(tool));
       }
      // Superclass tooltip lines follow the chosen key.
      super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
    }
