/*
 * Records a block position on the stack, then gives an owned EntityTrain an "Operate" order aimed
 * at that position. Using the item on a block while the player's func_225608_bj_ is true stores
 * the coordinates under TargetX, TargetY and TargetZ. Using it on the train while that is false
 * reads them back into the train's Objective and ObjectiveTarget. The stack tag is the only state
 * the two paths share, so a block must be marked before a train is ordered.
 */
package item;

import block.ModBlocks;

import com.mimedex.ModSounds;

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

public class ItemOrderOperate extends Item{
    
    public ItemOrderOperate (Item.Properties properties) {
        super(properties);
    }
    
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.order_operate"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
       }
    
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand){
        // Returns PASS whenever the entity's world has field_72995_K set; onItemUseFirst applies
        // the same test to its own world.
        if(entity.field_70170_p.field_72995_K){
            return ActionResultType.PASS;
        }
        
        // Requires func_225608_bj_ to be false, the opposite of the marking path in
        // onItemUseFirst, so one use can never both mark a block and order a train.
        if(entity instanceof EntityTrain && !playerIn.func_225608_bj_()){
            EntityTrain target = (EntityTrain)entity;
            if(target.getOwner() == playerIn){
                // Rebuilds the position from the three stored ints on every use, so re-marking a
                // block changes what later trains receive.
                BlockPos location = new BlockPos(stack.func_196082_o().func_74762_e("TargetX"), stack.func_196082_o().func_74762_e("TargetY"), stack.func_196082_o().func_74762_e("TargetZ"));
                // The sound plays only when the order is new or the position differs. Reissuing
                // the identical order is silent, but it still overwrites the fields and returns
                // SUCCESS.
                if(!"Operate".equals(target.Objective) || !location.equals(target.ObjectiveTarget)){
                    playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.MI_YES.get(), SoundCategory.NEUTRAL, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
                }
                target.Objective = "Operate";
                target.ObjectiveTarget = location;
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.PASS;
    }
    
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context){
        World world = context.func_195991_k();
        
        // Marking happens only where field_72995_K is false.
        if(world.field_72995_K)return ActionResultType.PASS;
        if(context.func_195999_j().func_225608_bj_()){
            // The coordinates are written before the block is checked, so any use on any block
            // with func_225608_bj_ true replaces the stored target, even when the method ends with
            // PASS.
            BlockPos there = context.func_195995_a();
            stack.func_196082_o().func_74768_a("TargetX", there.func_177958_n());
            stack.func_196082_o().func_74768_a("TargetY", there.func_177956_o());
            stack.func_196082_o().func_74768_a("TargetZ", there.func_177952_p());
            // Each test compares by identity with the default state of one of seven ModBlocks
            // entries, so those blocks in any other state do not match. A match plays SFX_CONFIRM
            // and returns SUCCESS.
            if(context.func_195991_k().func_180495_p(there)==ModBlocks.MITOPIUM_MINER.get().func_176223_P()||
                    context.func_195991_k().func_180495_p(there)==ModBlocks.MITOPIUM_MORTAR.get().func_176223_P()||
                    context.func_195991_k().func_180495_p(there)==ModBlocks.MITOPIUM_MORTAR_INACTIVE.get().func_176223_P()||
                    context.func_195991_k().func_180495_p(there)==ModBlocks.MITOPIUM_PORTER.get().func_176223_P()||
                    context.func_195991_k().func_180495_p(there)==ModBlocks.MITOPIUM_PORTER_INACTIVE.get().func_176223_P()||
                    context.func_195991_k().func_180495_p(there)==ModBlocks.MITOPIUM_CONTROLS.get().func_176223_P()||
                    context.func_195991_k().func_180495_p(there)==ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get().func_176223_P()){
                context.func_195999_j().field_70170_p.func_217384_a(null, context.func_195999_j(), ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0F, field_77697_d.nextFloat() * 0.1F + 0.95F);
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.PASS;
    }
}
