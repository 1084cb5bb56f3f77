/*
 * Adds a gun item whose right-click uses the first ammo found in the inventory and damages the
 * nearest living entity inside a narrow look cone within range. Bullets give range 16, a 120-tick
 * cooldown and splash damage to every other living entity in the search box. The other ammo type
 * gives range 24, an 80-tick cooldown and no splash. nearbyTarget filters the box through
 * isLookingAtMe and keeps the closest entity, while nearbyTargets returns the whole box for
 * splash. Each shot with ammo costs 3 durability, pushes the player backward, spawns client-side
 * particles and counts a use.
 */
package item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemMiridiumPistol extends Item {

   String tool;
   String toolshift;
    /**
     * Only the default key is set here, so toolshift stays null.
     */
    public ItemMiridiumPistol(String tip,Item.Properties properties) {
		super(properties);
		tool=tip;
	}
	
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
          tooltip.add(new TranslationTextComponent(tool));

      super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        ItemStack itemstack1 = null;
        // A short 10-tick cooldown is set first, so even an attempt with no ammo makes the player
        // wait; a successful shot replaces it below.
        player.func_184811_cZ().func_185145_a(this, 10);
        // These defaults apply to bullets, and the other ammo type overrides all three.
        int Cool=120;
        boolean Splash=true;
        double Range=16.0D;
        
        // first Miridium bullet or iron nugget in the inventory is used as ammo
        for(int i=0; i<player.field_71071_by.func_70302_i_(); ++i) {
        	if(player.field_71071_by.func_70301_a(i).func_77973_b() instanceof ItemMiridiumBullet) {
        		itemstack1=player.field_71071_by.func_70301_a(i);
        		// Setting the index past any inventory size ends the scan at the first matching
        		// slot.
        		i=9999;
        	} else if(player.field_71071_by.func_70301_a(i).func_77973_b()==Items.field_191525_da) {
        		itemstack1=player.field_71071_by.func_70301_a(i);
        		Range=24.0D;
        		Splash=false;
        		Cool=80;
        		i=9999;
        	}
        }
        // With no ammo, the shot is refused after a sound with a randomized pitch, and no
        // durability or cooldown beyond the initial 10 ticks is applied.
        if(itemstack1==null) {
			world.func_184148_a((PlayerEntity)null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
					SoundEvents.field_187576_at, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
            return ActionResult.func_226251_d_(itemstack);        	
        } 
        // One ammo item is used per shot; in the shown code the stack shrinks before any target is
        // checked.
        itemstack1.func_190918_g(1);
        
        world.func_184148_a((PlayerEntity)null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
     	     		   SoundEvents.field_187523_aM, SoundCategory.NEUTRAL, 1.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
		
        player.func_184811_cZ().func_185145_a(this, Cool);
        
        LivingEntity target=nearbyTarget(world,player.func_233580_cy_(),player,Range);
		// This unfiltered list still holds the target and the player, which the next step removes
		// so that neither takes splash damage.
		List<LivingEntity> lo=nearbyTargets(world,player.func_233580_cy_(),Range);
		if(target!=null && !lo.isEmpty()) {
			lo.remove(target); lo.remove(player);
			
			float str=(float) Math.sqrt(player.func_70032_d(target));
			// Damage is 7 + 10/sqrt(d) + 4/d for distance d; at d=4 this gives 7+5+1=13, and at
			// d=16 it gives 7+2.5+0.25=9.75.
			float dmg=7+10/str+4/(float)player.func_70032_d(target);
        target.func_70097_a(DamageSource.func_76365_a(player), dmg);
        // The target's motion is replaced by the player's normalized look vector scaled by 0.7.
        target.func_213317_d(player.func_70676_i(1.0F).func_72432_b().func_216372_d(0.7d, 0.7d, 0.7d));
        
        if(Splash) {
        // The splash divisor grows with crowd size by integer division; for example, 5 bystanders
        // give 2+1=3, so each takes a third of the damage.
        int spl=2+lo.size()/3;
        for(LivingEntity li : lo) {
        	li.func_70097_a(DamageSource.func_76365_a(player), dmg/spl); 
        	li.func_213317_d(player.func_70676_i(1.0F).func_72432_b().func_216372_d(0.4d, 0.4d, 0.4d));
        	}
        }
        
		}
    	  // Every shot with ammo costs 3 durability, even a miss.
    	  itemstack.func_222118_a(3, player, (p) -> p.func_213334_d(hand));

        // Recoil sets the player's motion opposite the look vector at scale 0.7.
        player.func_213317_d(player.func_70676_i(1.0F).func_72432_b().func_216372_d(-0.7d, -0.7d, -0.7d));
  
          // The offset 0.4 along the look vector places the muzzle particles just ahead of the
          // player, 1 block above the base position.
          Vector3d vec = player.func_70676_i(1.0F).func_72432_b().func_216372_d(0.4d, 0.4d, 0.4d);

          // Particles are spawned only on the client side, with 15 pairs of two types, each given
          // a small Gaussian spread around the look vector.
          if (world.func_201670_d()) {
	        	for(int i = 0; i < 15; i++) {

	               world.func_195594_a(ParticleTypes.field_197631_x,player.func_226277_ct_() + vec.field_72450_a, player.func_226278_cu_() + vec.field_72448_b + 1.0D, 
	            		   player.func_226281_cx_() + vec.field_72449_c, vec.field_72450_a + player.func_70681_au().nextGaussian() * 0.04D - 0.02D,
	                       vec.field_72448_b + player.func_70681_au().nextGaussian() * 0.04D - 0.02D, vec.field_72449_c + player.func_70681_au().nextGaussian() * 0.04D - 0.02D);

	               world.func_195594_a(ParticleTypes.field_197594_E, player.func_226277_ct_() + vec.field_72450_a, player.func_226278_cu_() + vec.field_72448_b + 1.0D, 
	            		   player.func_226281_cx_() + vec.field_72449_c, vec.field_72450_a + player.func_70681_au().nextGaussian() * 0.1D - 0.05D,
	                       vec.field_72448_b + player.func_70681_au().nextGaussian() * 0.1D - 0.05D, vec.field_72449_c + player.func_70681_au().nextGaussian() * 0.1D - 0.05D);

	                    }
	        }  
	        
        player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        // The result is built from the client flag, so the two sides report different success
        // results for the same shot.
        return ActionResult.func_233538_a_(itemstack, world.func_201670_d());
     }

    private LivingEntity nearbyTarget(World world, BlockPos pos, PlayerEntity player, double  Range)
    {
	       int k = pos.func_177958_n();
	       int l = pos.func_177956_o();
	       int i1 = pos.func_177952_p();
	       // The search box is the player's one-block cell grown by Range on each side, so range
	       // 16 spans 33 blocks per axis.
	       AxisAlignedBB axisalignedbb = (new AxisAlignedBB((double)k, (double)l, (double)i1, (double)(k + 1), (double)(l + 1), (double)(i1 + 1))).func_186662_g(Range);
	       List<LivingEntity> list = world.func_217357_a(LivingEntity.class, axisalignedbb);        
	       List<LivingEntity> list2 = new ArrayList<>();
	       for(LivingEntity t : list) {
	    	   if(this.isLookingAtMe(player,t) && t!=player)
	    	   list2.add(t);
	       }
	       if(list2.isEmpty()) return null;
	      // Any entity in the box is well under 999 away, so the first candidate always replaces
	      // this starting value.
	      double disto=999.0D;
	      LivingEntity tar=null;
	       for(LivingEntity t : list2) {
	    	   // Keeps the candidate at the strictly smallest distance, so on ties the first one
	    	   // in list order wins.
	    	   if(player.func_70032_d(t)<disto) {disto=player.func_70032_d(t); tar=t;}
	       }
		return tar;
	}
    
    private List<LivingEntity> nearbyTargets(World world, BlockPos pos, double  Range)
    {
	       int k = pos.func_177958_n();
	       int l = pos.func_177956_o();
	       int i1 = pos.func_177952_p();
	       AxisAlignedBB axisalignedbb = (new AxisAlignedBB((double)k, (double)l, (double)i1, (double)(k + 1), (double)(l + 1), (double)(i1 + 1))).func_186662_g(Range);
	       List<LivingEntity> list = world.func_217357_a(LivingEntity.class, axisalignedbb);        
	       return list;
	}

	   // true if the entity lies within a narrow cone along the player's look direction and is visible
	   private boolean isLookingAtMe(PlayerEntity player, LivingEntity entity) {
		   
	       Vector3d vector3d = player.func_70676_i(1.0F).func_72432_b();
	       // The offset vector runs from the player to the entity on each axis, and the Y values
	       // come from a second position accessor.
	       Vector3d vector3d1 = new Vector3d(entity.func_226277_ct_() - player.func_226277_ct_(), entity.func_226280_cw_() - player.func_226280_cw_(), entity.func_226281_cx_() - player.func_226281_cx_());
	       double d0 = vector3d1.func_72433_c();
	        vector3d1 = vector3d1.func_72432_b();
	        // The dot product of two unit vectors is the cosine of the angle between the look
	        // direction and the entity.
	        double d1 = vector3d.func_72430_b(vector3d1);
	        // The cone tightens with distance: at distance 1 the cosine must exceed 0.9, and at 10
	        // it must exceed 0.99. Only then is line of sight checked.
	        return d1 > 1.0D - 0.1D / d0 ? player.func_70685_l(entity) : false;
	   }


    }
