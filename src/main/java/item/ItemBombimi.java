/*
 * On a non-sneaking use, this item plays a sound, goes on a 60-tick cooldown and launches a tamed
 * EntityBombimi, set as a grenade, along the player's look direction. The sound, cooldown and stat
 * run whatever field_72995_K is, but the entity is spawned only when it is false. One item is used
 * up unless field_71075_bZ.field_75098_d is set.
 */
package item;

import entities.EntityBombimi;
import entities.ModEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemBombimi extends Item {

	String tool;
	String toolshift;
	
	public ItemBombimi(String tip, Item.Properties properties) {
		super(properties);
		this.tool = tip;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn,
			List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent(tool));		
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack itemstack = player.func_184586_b(hand);
		// Sneaking makes the use do nothing, but the result at the end is still returned with the
		// unchanged stack.
		if (player.func_225608_bj_()) {
         
      } else {	  	  
    	  // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and 0.5.
    	  world.func_184148_a((PlayerEntity)null, player.func_226277_ct_(), player.func_226278_cu_(), 
    			  player.func_226281_cx_(), SoundEvents.field_187904_gd, SoundCategory.NEUTRAL, 
    			  0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
    	  player.func_184811_cZ().func_185145_a(this, 60);
          if (!world.field_72995_K && !player.func_225608_bj_()) {
        	  EntityBombimi bombimi = ModEntities.BOMBIMI.get()
            		.func_200721_a(world);	
              // The entity appears one block above the player's position and is tamed to the
              // player before it is added to the world.
              bombimi.func_233576_c_(player.func_213303_ch().func_72441_c(0.0D, 1.0D, 0.0D));
              bombimi.tame(player);
              bombimi.setGrenade();
              // The look vector is normalised, so the launch speed is one unit whichever way the
              // player faces.
              Vector3d move = player.func_70676_i(1.0F).func_72432_b();
              bombimi.func_213317_d(move);
            world.func_217376_c(bombimi);
          }

          player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
          if (!player.field_71075_bZ.field_75098_d) {
             itemstack.func_190918_g(1);
          }
      }
		return ActionResult.func_233538_a_(itemstack, world.func_201670_d());
	}
}
