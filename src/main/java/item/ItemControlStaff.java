/*
 * Links a player's entities and beacon blocks to a FRIENDLY_CORE block, whose position the staff
 * stores in the stack's tag under TargetX, TargetY and TargetZ. A sneaking use on a core records
 * its coordinates. A sneaking use on a FRIENDLY_BEACON adds the beacon to the stored core's rom
 * list and points the beacon back at the core. A non-sneaking interaction with an owned
 * EntityTrain sends it to the stored core and lists it among the core's denizens. A core must be
 * recorded first; until then the coordinates read as 0, 0, 0.
 */
package item;

import block.ModBlocks;
import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;

import com.mimedex.ModSounds;

import entities.EntityLoon;
import entities.EntityMi;
import entities.EntityTonkTurret;
import entities.EntityTrain;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemControlStaff extends Item {

	public ItemControlStaff(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn,
			List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.control_staff"));		
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand) {
		// The staff acts only when field_72995_K is false on the entity's world; every branch that
		// does not match falls through to PASS.
		if (entity.field_70170_p.field_72995_K) 
			return ActionResultType.PASS;
		if (entity instanceof EntityTrain) {
			if(!playerIn.func_225608_bj_() && !(entity instanceof EntityLoon))  {									
				if(!(entity instanceof EntityTonkTurret)) {
					EntityTrain target = (EntityTrain)entity;
					TileEntityFriendlyCore home = null;
					BlockPos location = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY"), stack.func_196082_o().func_74762_e("TargetZ"));			
					// The stored position must still hold a FRIENDLY_CORE. If it does not, the
					// interaction passes without changing the entity.
					if (entity.field_70170_p.func_180495_p(location).func_203425_a(ModBlocks.FRIENDLY_CORE.get())) {
						home = (TileEntityFriendlyCore)entity.field_70170_p.func_175625_s(location);								
					} else {
						return ActionResultType.PASS;						
					}
					if (target.getOwner() == playerIn) {
						// The confirmation sound plays only when the entity was not already on one
						// of the two facility objectives, so reassigning it is silent.
						if (!(target.Objective == "FacilityScout") && !(target.Objective == "FacilityGroup")) {
							playerIn.field_70170_p.func_217384_a((PlayerEntity)null, playerIn, ModSounds.MI_YES.get(), 
									 SoundCategory.NEUTRAL, 1.0F, 0.95F + (field_77697_d.nextFloat() * 0.1F));
						}
						target.Objective = "FacilityGroup";
						target.ObjectiveTarget = location;
						target.friendlyHome = location;						
					    // The ID is reset to 0 on every assignment, and the contains check keeps
					    // the same entity from being listed twice.
					    target.friendlyFacilityID = 0;			    
					    if(!home.denizens.contains((EntityMi)entity)) {
					    	home.denizens.add((EntityMi)entity);
					    }
						return ActionResultType.SUCCESS;
					}
				}
			}
		}
		
		return ActionResultType.PASS;
	}
	
	@Override
	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
		World world = context.func_195991_k();
		if (world.field_72995_K) {
			return ActionResultType.PASS;
		} else {
			// Non-sneaking block uses pass straight through.
			if (!context.func_195999_j().func_225608_bj_()) 
				return ActionResultType.PASS;			
			BlockPos there = context.func_195995_a();

			// Comparing against the default state with == matches only a core in its default
			// state. A match overwrites any previously stored core.
			if (context.func_195991_k().func_180495_p(there) == ModBlocks.FRIENDLY_CORE.get().func_176223_P()) {
				stack.func_196082_o().func_74768_a("TargetX", there.func_177958_n());
				stack.func_196082_o().func_74768_a("TargetY", there.func_177956_o());
				stack.func_196082_o().func_74768_a("TargetZ", there.func_177952_p());
				
				context.func_195999_j().field_70170_p.func_217384_a((PlayerEntity)null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), 
						 SoundCategory.BLOCKS, 1.0F, 0.95F + (field_77697_d.nextFloat() * 0.1F));
				return ActionResultType.SUCCESS;
			}
			
			if (context.func_195991_k().func_180495_p(there) == ModBlocks.FRIENDLY_BEACON.get().func_176223_P()) {
				BlockPos location = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY"), stack.func_196082_o().func_74762_e("TargetZ"));
				if (context.func_195991_k().func_180495_p(location) == ModBlocks.FRIENDLY_CORE.get().func_176223_P()) {
					TileEntityFriendlyCore home = (TileEntityFriendlyCore)context.func_195991_k().func_175625_s(location);
					TileEntityFriendlyBeacon beacon = (TileEntityFriendlyBeacon)context.func_195991_k().func_175625_s(there);
					// A beacon already in the core's rom list is not added again and the use
					// returns PASS, so the confirmation sound marks only a new link.
					if (!home.rom.contains(there)) {
						home.rom.add(there);
						beacon.Home = location;

						context.func_195999_j().field_70170_p.func_217384_a((PlayerEntity)null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), 
								 SoundCategory.BLOCKS, 1.0F, 0.95F + (field_77697_d.nextFloat() * 0.1F));
						return ActionResultType.SUCCESS;
					}
				}
				
			}
				
		}
		return ActionResultType.PASS;
		
	}
}
