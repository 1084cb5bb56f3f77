/*
 * On a non-sneaking use, this item plays a hit sound and goes on a 30000-tick cooldown. When
 * field_72995_K is false it also spawns three or four EntityLegacian above the player, each pushed
 * back against the look direction and given a fade of 2400. The item is never used up; only the
 * use stat is recorded. Sneaking returns the unchanged stack with no effect.
 */
package item;

import com.mimedex.ModSounds;

import entities.EntityLegacian;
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
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemBrokenStandard extends Item {

	String tool;
	String toolshift;
	
	public ItemBrokenStandard(String tip, Item.Properties properties) {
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
		if (player.func_225608_bj_()) {
         
      } else {	  	  
    	  world.func_184148_a((PlayerEntity)null, player.func_226277_ct_(), player.func_226278_cu_(), 
    			  player.func_226281_cx_(), ModSounds.TUBIAN_HIT.get(), 
    			  SoundCategory.NEUTRAL, 2.0F, 0.8F);
    	  player.func_184811_cZ().func_185145_a(this, 30000);
          if (!world.field_72995_K) {
        	  // nextInt(2) yields 0 or 1, so three or four entities are spawned.
        	  int count = (3 + world.field_73012_v.nextInt(2));
        	  
        	  for (int i = 0; i < count; i++) {
        		EntityLegacian legacian = ModEntities.LEGACIAN.get()
                		.func_200721_a(world);	
            	legacian.func_233576_c_(player.func_213303_ch().func_72441_c(0.0D, 1.0D, 0.0D));
            	world.func_217376_c(legacian);
            	legacian.fade = 2400;
            	// Each axis of the unit look vector gets its own factor in (-0.7, -0.3], which
            	// sends every spawn backwards with some spread. Looking straight along +x with a
            	// factor of 0.5 gives a motion of (-0.5, 0, 0).
            	Vector3d move = player.func_70676_i(1.0F).func_72432_b().func_216372_d(
              		  -(0.3 + world.field_73012_v.nextFloat() * 0.4), 
              		  -(0.3 + world.field_73012_v.nextFloat() * 0.4), 
              		  -(0.3 + world.field_73012_v.nextFloat() * 0.4));
            	legacian.func_213317_d(move);
              
        		  // Takes the func_175649_E value at the player's block position, one block below
        		  // where the entity appears.
        		  legacian.func_180481_a(world.func_175649_E(player.func_233580_cy_()));
        	  }
            
          }

          player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
      }
	  return ActionResult.func_233538_a_(itemstack, world.func_201670_d());
	}
}
