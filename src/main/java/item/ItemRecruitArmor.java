/*
 * Gives an owned Mi plating armor and a health boost, once, with a right-click on the server. It
 * sets MiridiumArmor, puts plating on the Mi's head if that slot is empty, raises health to a
 * value that depends on the Mi's type, and takes one item from the player's hand. A Mi that
 * already has this armor or the forgotten armor is refused.
 */
package item;

import block.ModBlocks;

import entities.EntityBilloo;
import entities.EntityCommando;
import entities.EntityGoob;
import entities.EntityMi;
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

public class ItemRecruitArmor extends Item
{
	public ItemRecruitArmor(Item.Properties properties)
	{
		super(properties);
	}

    @SuppressWarnings("deprecation")
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // Adds one translated tooltip line ahead of the inherited lines.
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.recruit_armor"));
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
        		if(!target.MiridiumArmor && !target.ForgottenArmor)
        		{
        			target.MiridiumArmor = true;
            		// An occupied head slot is left as it is, but the flag and the health are
            		// still set.
            		if(!target.func_190630_a(EquipmentSlotType.HEAD)) // Doesn't have an existing item
            		{
                		target.func_184201_a(EquipmentSlotType.HEAD, new ItemStack((IItemProvider)ModBlocks.MIRIDIUM_PLATING.get()));
            		}
        			
            		// Buff health
            		if(target instanceof EntityTonk)
            		{
            			// Branches are tried from top to bottom, and the first matching type wins.
            			// Each branch writes one number both to the attribute's base and to the
            			// current health; a tonk, for example, ends with 75 for both.
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(75.0D);
                		target.func_70606_j(75.0F);
            		}
            		else if(target instanceof EntityTonkTurret)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(55.0D);
                		target.func_70606_j(55.0F);
            		}
            		else if(target instanceof EntityBilloo)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(80.0D);
                		target.func_70606_j(80.0F);
            		}
            		else if(target instanceof EntitySubmirine)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(50.0D);
                		target.func_70606_j(50.0F);
            		}
            		else if(target instanceof EntityGoob)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(50.0D);
                		target.func_70606_j(50.0F);
            		}
            		else if(target instanceof EntityCommando)
            		{
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(30.0D);
                		target.func_70606_j(30.0F);
            		}
            		else // Everything else
            		{
            			// Any Mi type not matched above gets 25, the lowest value in this table.
            			target.func_110148_a(Attributes.field_233818_a_).func_111128_a(25.0D);
                		target.func_70606_j(25.0F);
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
