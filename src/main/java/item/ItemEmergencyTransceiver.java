/*
 * Used on any block, this item makes every EntityMi owned by the user within range switch to the
 * Follow objective, aimed at the user's current block position. It then plays a transceiver sound
 * if at least one entity changed. Nothing happens unless field_72995_K is false.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemEmergencyTransceiver extends Item {

	public ItemEmergencyTransceiver(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn,
			List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.emergency_transceiver"));		
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
		World world = context.func_195991_k();
		if (world.field_72995_K) {
			return ActionResultType.PASS;
		} else {
			// success stays false when no entity matches, so the use passes and no sound plays.
			boolean success = false;
			List<EntityMi> list = findTargets(context.func_195999_j());
			 for(EntityMi mi : list)
		      {
		         mi.Objective = "Follow";
		         mi.action = context.func_195999_j().func_233580_cy_();
		         success = true;
		      }
			 if (success) {
				 context.func_195999_j().field_70170_p.func_217384_a((PlayerEntity)null, context.func_195999_j(), ModSounds.SFX_TRANSCEIVER.get(), 
						 SoundCategory.NEUTRAL, 1.0F, 1.0F);
				return ActionResultType.SUCCESS;
			 }
				
		}
		return ActionResultType.PASS;
		
	}
	
	/**
	 * Searches the user's bounding box grown by 128 blocks on each horizontal side and 32
	 * vertically. It keeps entities owned by this user that are not already on Follow. For a
	 * player standing at y 70, this covers roughly y 38 to 104.
	 */
	private List<EntityMi> findTargets(LivingEntity cast)
	   {

	      List<EntityMi> list = cast.field_70170_p.func_175647_a(EntityMi.class, 
	    		  cast.func_174813_aQ().func_72314_b(128.0D, 32D, 128.0D), 
	    		  (mi) -> {
		            if (mi.getOwner() == cast) {
		            	return (mi.Objective != "Follow");
		            }
		            return false;
	      });
	      return list;
	   }
}
