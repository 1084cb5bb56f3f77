/*
 * Item that starts an encounter when used on a Memory Vault block and returns PASS on any other
 * block. On a vault it returns SUCCESS when the world's field_72995_K flag is set; otherwise it
 * calls func_175655_b on the vault position and the one below it, passes the encounter sound at
 * the vault position, and takes one item. The tooltip shows one of two translated lines depending
 * on Screen.func_231173_s_().
 */
package item;

import block.ModBlocks;

import com.mimedex.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemResistance extends Item{

	public ItemResistance(Item.Properties properties){
        super(properties);
    }
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// The "qtooltip" key is used when Screen.func_231173_s_() is true and the regular key
		// otherwise; exactly one line is added either way, before the inherited lines.
		if(!Screen.func_231173_s_()) {
			tooltip.add(new TranslationTextComponent("tooltip.mimedex.fragment_of_resistance"));
		}
		else {
			tooltip.add(new TranslationTextComponent("qtooltip.mimedex.fragment_of_resistance"));
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	//If Right Clicking on the Memory Vault, Trigger the encounter
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();
	    BlockPos blockpos = context.func_195995_a();
	    BlockState blockstate = world.func_180495_p(blockpos);
	    if (blockstate.func_203425_a(ModBlocks.MEMORY_VAULT.get()))
	    {
	        
	        if (world.field_72995_K)
	        {
	            return ActionResultType.SUCCESS;
	        }
	        else
	        {
	            world.func_175655_b(blockpos, false);
	            // The same call with false is made for the position directly below the vault,
	            // before the sound.
	            world.func_175655_b(blockpos.func_177977_b(), false);
	            // The call gets a null first argument, the vault position, the encounter sound in
	            // the BLOCKS category and the floats 2.0 and 0.9.
	            world.func_184133_a(null, blockpos, ModSounds.MUSIC_ENCOUNTER.get(), SoundCategory.BLOCKS, 2.0F, 0.9F);
	            // Only this branch takes an item, so a use with field_72995_K set or on another
	            // block never costs one.
	            context.func_195996_i().func_190918_g(1);
	            return ActionResultType.CONSUME;

	         }
	    }
	    else
	    {
	    	return ActionResultType.PASS;

	    }
	}
}
