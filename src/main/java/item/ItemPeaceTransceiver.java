/*
 * Calms the Mi a player owns near them. On the server, right-clicking a block with this item finds
 * the player's Mi in a large box around the player. It sets each one's aggroID to 1 and passes
 * null to func_70624_b. A sound plays only if at least one Mi was found.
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

public class ItemPeaceTransceiver extends Item
{
	public ItemPeaceTransceiver(Item.Properties properties)
	{
		super(properties);
	}

    @SuppressWarnings("deprecation")
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // Adds one translated tooltip line ahead of the inherited lines.
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.peace_transceiver"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

	
    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context)
    {
    	World world = context.func_195991_k();
    	
    	// Server side?
    	if (!world.field_72995_K)
    	{
    		// This stays false when the search finds nothing; then no sound plays and the click
    		// returns PASS.
    		boolean success = false;
    		List<EntityMi> list = this.findTargets(context.func_195999_j());
    		for(EntityMi mi : list)
    		{
    			mi.aggroID = 1;
    			mi.func_70624_b(null);
    			success = true;
    		}
    		if(success)
    		{
                // Confirmation sound
                context.func_195999_j().field_70170_p.func_217384_a((PlayerEntity)null, context.func_195999_j(), ModSounds.SFX_TRANSCEIVER.get(), SoundCategory.NEUTRAL, 1.0F, 1.0F);
        		return ActionResultType.SUCCESS;
    		}
    	}
    	return ActionResultType.PASS;
    }
    

    private List<EntityMi> findTargets(LivingEntity cast)
    {
    	// The player's bounding box grows by 128 blocks on each horizontal side and by 32 up and
    	// down. The search therefore spans about 256 by 64 by 256 blocks, plus the player's own
    	// size.
    	return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(128.0D, 32.0D, 128.0D), (miEntity) ->
        {
    		return miEntity.getOwner() == cast;
        });
    }
}
