/*
 * Gives an owned Mi forgotten-brick armor and a larger health boost with a right-click on the
 * server. It sets ForgottenArmor, always puts the bricks in the head slot, raises health to a
 * value that depends on the Mi's type, and takes one item. Only ForgottenArmor is checked, so this
 * armor can go on over MiridiumArmor. ItemRecruitArmor, in turn, refuses any Mi that already has
 * it.
 */
package item;

import block.ModBlocks;

import entities.EntityBilloo;
import entities.EntityCarrymi;
import entities.EntityCommando;
import entities.EntityGoob;
import entities.EntityMi;
import entities.EntityPlane;
import entities.EntitySubmirine;
import entities.EntityTonk;
import entities.EntityTonkTurret;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemRecruitForgottenArmor extends Item
{
	public ItemRecruitForgottenArmor(Item.Properties properties)
	{
		super(properties);
	}

    @SuppressWarnings("deprecation")
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // Adds one translated tooltip line ahead of the inherited lines.
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_forgotten_armor"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

	
    // When given an order with right-click
    @Override
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand)
    {
    	// Know the difference between server and client
    	if (entity.field_70170_p.field_72995_K)
    	{
    		// Client-side calls return PASS; the armor is applied on the server.
    		return ActionResultType.PASS;
    	}
    	
    	// Is it an entity Mi?
        if (entity instanceof EntityMi)
        {
        	EntityMi target = (EntityMi)entity;
        	// Is the tamer the Owner?
        	if (target.getOwner() == playerIn)
        	{
        		// Don't waste an item
        		if(!target.ForgottenArmor)
        		{
        			target.ForgottenArmor = true;
        			// The head slot is overwritten even when it already holds plating or another
        			// item, unlike with the plating item.
        			target.func_184201_a(EquipmentSlotType.HEAD, new ItemStack((IItemProvider)ModBlocks.FORGOTTEN_BRICKS.get()));
            		
            		// Buff health
            		if(target instanceof EntityTonk)
            		{
            			// Branches are tried from top to bottom, and the first matching type wins.
            			// Each branch writes one number to both the attribute's base and the
            			// current health, so a tonk ends at 100 for both.
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(100.0D);
                		target.func_70606_j(100.0F);
            		}
            		else if(target instanceof EntityTonkTurret)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(70.0D);
                		target.func_70606_j(70.0F);
            		}
            		else if(target instanceof EntityCarrymi)
            		{
            			// The carrymi gets the largest value in this table, 120.
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(120.0D);
                		target.func_70606_j(120.0F);
            		}
            		else if(target instanceof EntityPlane)
            		{
            			// Planes and commandos share the same value, 45.
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(45.0D);
                		target.func_70606_j(45.0F);
            		}
            		else if(target instanceof EntityBilloo)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(100.0D);
                		target.func_70606_j(100.0F);
            		}
            		else if(target instanceof EntitySubmirine)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(65.0D);
                		target.func_70606_j(65.0F);
            		}
            		else if(target instanceof EntityGoob)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(70.0D);
                		target.func_70606_j(70.0F);
            		}
            		else if(target instanceof EntityCommando)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(45.0D);
                		target.func_70606_j(45.0F);
            		}
            		else // Everything else
            		{
            			// Any unlisted Mi type gets 35, the lowest value here and 10 above the
            			// plating's 25.
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(35.0D);
                		target.func_70606_j(35.0F);
            		}
        	        // The item is taken through the hand the player used, after the Mi has been
        	        // changed.
        	        playerIn.func_184586_b(hand).func_190918_g(1); // Remove item
            		return ActionResultType.CONSUME;
        		}
        	}
        }
        return ActionResultType.PASS;
    }
}
