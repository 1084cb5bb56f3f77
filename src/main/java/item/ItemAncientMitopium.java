/*
 * Turns a column of three stacked TUBIAN_OBELISK blocks into TUBIAN_OBELISK_ACTIVE blocks when
 * this item is used on the top one, plays MUSIC_THREAT there and takes one item from the stack.
 * The use handler reads the clicked block and the two below it and changes them only when all
 * three match; any other use returns PASS. The tooltip shows one of two translation keys.
 */
package item;

import block.ModBlocks;

import com.mimedex.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemAncientMitopium extends Item {

	public ItemAncientMitopium(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn,
			List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// Screen.func_231173_s_() picks the key: the plain key while it returns false, the other
		// key while it returns true.
		if (!Screen.func_231173_s_()) {
			tooltip.add(new TranslationTextComponent("tooltip.mimedex.ancient_mitopium"));	
		} else {
			tooltip.add(new TranslationTextComponent("tooltip.mimedex.qancient_mitopium"));	
		}
		
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	public ActionResultType func_195939_a(ItemUseContext context)
    {
		World world = context.func_195991_k();
		BlockPos blockpos = context.func_195995_a();
		BlockState blockstate = world.func_180495_p(blockpos);
		// The clicked block must be the top of the column. Clicking at y 64 checks y 64, 63 and
		// 62, so clicking the middle of a three-high column fails on the block beneath the bottom.
		BlockState blockstate2 = world.func_180495_p(blockpos.func_177977_b());
		BlockState blockstate3 = world.func_180495_p(blockpos.func_177979_c(2));

		if (blockstate.func_203425_a(ModBlocks.TUBIAN_OBELISK.get()) 
				&& blockstate2.func_203425_a(ModBlocks.TUBIAN_OBELISK.get())
				&& blockstate3.func_203425_a(ModBlocks.TUBIAN_OBELISK.get())) {
			// When field_72995_K is set, the method reports SUCCESS without touching the blocks,
			// the sound or the stack. All of those changes happen only in the other branch.
			if (world.field_72995_K) {
				return ActionResultType.SUCCESS;
				} else {
					world.func_180501_a(blockpos, ModBlocks.TUBIAN_OBELISK_ACTIVE.get().func_176223_P(), 3);
					world.func_180501_a(blockpos.func_177977_b(), ModBlocks.TUBIAN_OBELISK_ACTIVE.get().func_176223_P(), 3);
					world.func_180501_a(blockpos.func_177979_c(2), ModBlocks.TUBIAN_OBELISK_ACTIVE.get().func_176223_P(), 3);
					
					
					
					context.func_195991_k().func_184148_a((PlayerEntity)null, blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p(), 
							ModSounds.MUSIC_THREAT.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);
					
				   // One item is taken only after all three blocks are replaced and the sound has
				   // started.
				   context.func_195996_i().func_190918_g(1);
				   return ActionResultType.CONSUME;
			}
		}
		return ActionResultType.PASS;
    }
}
