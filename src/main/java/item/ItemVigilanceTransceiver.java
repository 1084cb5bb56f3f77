/*
 * Item that, when used on a block on the server side, finds every Mi owned by the user within 128
 * blocks horizontally and 32 vertically. Each match gets aggroID 0 and has its attack target
 * cleared. A sound plays and SUCCESS is returned only if at least one Mi matched. Otherwise, and
 * always on the client, the use returns PASS.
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

public class ItemVigilanceTransceiver extends Item {
	
    public ItemVigilanceTransceiver(Properties properties)
    {
        super(properties);
    }
    
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) 
    {
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.vigilance_transceiver"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
    
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) 
    {
    	World world = context.func_195991_k();
        if(!world.field_72995_K) {
            boolean success = false;
        	List<EntityMi> list = findTargets(context.func_195999_j());
        	for(EntityMi mi : list) {
        		// Clearing the target along with setting the aggroID means no matched Mi is left
        		// with the target it had before.
        		mi.aggroID = 0;
        		mi.func_70624_b((LivingEntity) null);
        		success = true;
        	}
            if(success) {
                context.func_195999_j().field_70170_p.func_217384_a((PlayerEntity)null, context.func_195999_j(), ModSounds.SFX_TRANSCEIVER.get(), SoundCategory.NEUTRAL, 1.0F, 1.0F);
            	return ActionResultType.SUCCESS;
            }
        }
    	return ActionResultType.PASS;
    }
    
    private List<EntityMi> findTargets(LivingEntity cast) {

    	List<EntityMi> list = cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(128D, 32D, 128D), (entity) -> {
			// Owners are compared by reference, so only Mi whose getOwner returns this exact user
			// entity are selected.
			return entity.getOwner() == cast;
    	});
    	
    	return list;
    }
}
