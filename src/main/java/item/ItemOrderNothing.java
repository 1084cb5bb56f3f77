/*
 * Cancels an EntityMi's current order when its owner uses the item on it. The entity-use override
 * clears Objective and ObjectiveTarget and sets allowMove and canAttack back to true, so the
 * entity is left free to move and attack.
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
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemOrderNothing extends Item{
    
    public ItemOrderNothing (Item.Properties properties) {
        super(properties);
    }
    
    /**
     * Adds the order_nothing translation line ahead of whatever lines the base Item adds.
     */
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.order_nothing"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
       }
    
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand){
        // Returns PASS whenever the entity's world has field_72995_K set, so the order is only
        // changed where that flag is false.
        if(entity.field_70170_p.field_72995_K){
            return ActionResultType.PASS;
        }
        
        if(entity instanceof EntityMi){
            EntityMi target = (EntityMi)entity;
            // Identity check against the owner; any other player falls through to PASS and the
            // entity keeps its order.
            if(target.getOwner() == playerIn){
                if(target.Objective!=null){
                    // The sound plays only if there was an order to drop. The last argument is
                    // nextFloat()*0.1+0.95, so a draw of 0.5 gives 1.0 and the value stays within
                    // 0.95 to 1.05.
                    playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.MI_YES.get(), SoundCategory.NEUTRAL, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
                }
                target.Objective = null;
                target.allowMove = true;
                target.canAttack = true;
                target.ObjectiveTarget = null;
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.PASS;
    }
}
