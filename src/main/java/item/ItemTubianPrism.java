/*
 * Right-click item that, unless the player is sneaking, puts itself on a long cooldown and plays a
 * sound. On the server it also weakens and slows the monsters that nearbyEvil finds around the
 * player. Tame Mi are spared. Its tooltip shows the single translation key passed to the
 * constructor.
 */
package item;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemTubianPrism extends Item {
	
	String tool;
	String toolshift;
	
	public ItemTubianPrism(String tip, Properties properties) {
		super(properties);
		tool = tip;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) 
	{
	    tooltip.add(new TranslationTextComponent(tool));
	    super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        
        // Sneaking skips everything, including the cooldown and the stat, yet the stack is still
        // returned as a sided result below.
        if (!player.func_225608_bj_()) 
        {
        	// The cooldown is 24000 ticks, which is 20 minutes at 20 ticks per second, before this
        	// item can be used again.
        	player.func_184811_cZ().func_185145_a(this, 24000);
        	
            world.func_184148_a((PlayerEntity)null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_206938_K, SoundCategory.NEUTRAL, 2.0F, 0.8F);
            
            // weaken nearby enemies
            if(!world.func_201670_d()) {
            	List<LivingEntity> list = nearbyEvil(world, player.func_233580_cy_());
            	for(LivingEntity entity : list) {
            		entity.func_195064_c(new EffectInstance(Effects.field_76437_t, 1000, 0, false, true));
            		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 1000, 1, false, true));
            	}
            }
            player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        }
        // The stack is returned unchanged, and the result type depends on whether this is the
        // client side.
        return ActionResult.func_233538_a_(stack, world.func_201670_d());
    }

    private List<LivingEntity> nearbyEvil(World world, BlockPos pos) {
    	int x1 = pos.func_177958_n();
    	int y1 = pos.func_177956_o();
    	int z1 = pos.func_177952_p();
    	// A one-block box at the player's position is grown by 64 on every axis into a 129-block
    	// cube. For example, a player at x=10 is scanned from x=-54 to x=75.
    	AxisAlignedBB aabb = new AxisAlignedBB(x1, y1, z1, x1+1, y1+1, z1+1).func_72314_b(64D, 64D, 64D);
    	List<LivingEntity> list = world.func_217357_a(MonsterEntity.class, aabb);
    	List<EntityMi> listmi = world.func_217357_a(EntityMi.class, aabb);
    	for(EntityMi mi : listmi) {
    		// Tame Mi are removed from the monster list. remove does nothing for a Mi that is not
    		// in it, so untamed Mi are targeted only if the monster search already found them.
    		if(mi.isTame()) {
    			list.remove(mi);
    		}
    	}
    	return list;
    }
	
}
