/*
 * Right-clicking with this gem raises a friendly core's capacity or turns a Mitopium altar into a
 * Mistrum pillar that yields an ancient Mitopium item, consuming one gem each time. Both changes
 * happen only on the server; the client just reports success, and any other block gets PASS so
 * default handling continues.
 */
package item;

import block.ModBlocks;
import block.TileEntityFriendlyCore;

import com.mimedex.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.ItemEntity;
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

public class ItemMitopiumGem extends Item
{
	public ItemMitopiumGem(Properties properties)
	{
		super(properties);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
	    tooltip.add(new TranslationTextComponent("tooltip.mimedex.mitopium_gem"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) 
	{
		World world = context.func_195991_k();
		BlockPos blockpos = context.func_195995_a();
		BlockState blockstate = world.func_180495_p(blockpos);

		if(blockstate.func_203425_a(ModBlocks.FRIENDLY_CORE.get()))
		{
			if (world.field_72995_K) return ActionResultType.SUCCESS;
			TileEntityFriendlyCore core = (TileEntityFriendlyCore)world.func_175625_s(blockpos);
			// Each gem raises maxMi by 8 and maxSize by 2, so a core at 16 and 4 becomes 24 and 6;
			// no upper bound is applied here.
			core.maxMi += 8;
			core.maxSize += 2;
	        context.func_195991_k().func_184148_a((PlayerEntity)null, blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p(), ModSounds.SFX_POWERON.get(), SoundCategory.BLOCKS, 1.0F, 1.0F); // play sound
	        context.func_195996_i().func_190918_g(1);
			return ActionResultType.CONSUME;
		}
		
		if(blockstate.func_203425_a(ModBlocks.MITOPIUM_ALTAR.get()))
		{
			if (world.field_72995_K) return ActionResultType.SUCCESS;
			
			BlockPos pos = blockpos;
			// The altar is replaced first, and the reward item is spawned at the block's
			// horizontal centre one block up, so it appears on top of the new pillar.
			world.func_180501_a(pos, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
			world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.0D, pos.func_177952_p() + 0.5D, ModItems.ANCIENT_MITOPIUM.get().func_190903_i()));
	    	
	        // A music track rather than the power-on effect marks the altar conversion, played at
	        // the block's corner coordinates.
	        context.func_195991_k().func_184148_a((PlayerEntity)null, blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p(), ModSounds.MUSIC_MEMORY.get(), SoundCategory.BLOCKS, 1.0F, 1.0F); // play sound
	    	context.func_195996_i().func_190918_g(1);
	    	return ActionResultType.CONSUME;
		}
		
		return ActionResultType.PASS;
	}
}
