/*
 * Adds a sword whose special use and sneaking-style hit can spawn a tamed EntityMi companion that
 * takes a copy of the blade. On block use, the server path runs only when the player passes the
 * first check on the player and lacks a given status effect. It then spawns the mob from
 * ModEntities.MI at the clicked spot, sets Objective to "Follow" and Weapon to
 * "MetalliumGreatsword", and adds 10 damage to the stack. It hands the mob a copy, shrinks the
 * stack by one, and applies that same effect to the player. The hit path repeats these steps at
 * the target's position without the effect check.
 */
package item;

import com.google.common.collect.ImmutableMultimap;

import entities.EntityMi;
import entities.ModEntities;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ItemMetallium_Greatsword extends SwordItem {

   private final float attackDamage;

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
      // The translated line is added before the superclass lines, so it appears first among this
      // item's tooltip additions.
      tooltip.add(new TranslationTextComponent("tooltip.mimedex.metallium_greatsword"));
      super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
    
    public ItemMetallium_Greatsword(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties properties)
    {
       super(tier, attackDamageIn, attackSpeedIn, properties);
       
               // Stored damage is the constructor value plus the tier's float bonus; for example 3
               // plus 2.0 gives 5.0.
               this.attackDamage = (float)attackDamageIn + tier.func_200929_c();
               ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
               builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Weapon modifier", (double)this.attackDamage, AttributeModifier.Operation.ADDITION));
               builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Weapon modifier", (double)attackSpeedIn, AttributeModifier.Operation.ADDITION));
       
    }
    
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (!(world instanceof ServerWorld)) {
           // The client does not spawn anything; it evaluates the same condition as the server so
           // that it reports SUCCESS exactly when the server branch would act, and PASS otherwise.
           return context.func_195999_j().func_225608_bj_() && !context.func_195999_j().func_70644_a(Effects.field_76419_f) ? ActionResultType.SUCCESS : ActionResultType.PASS;
        } else {
           if (context.func_195999_j().func_225608_bj_() && !context.func_195999_j().func_70644_a(Effects.field_76419_f)) {
              ItemStack itemstack = context.func_195996_i();
              BlockPos blockpos = context.func_195995_a();
              Direction direction = context.func_196000_l();
              BlockState blockstate = world.func_180495_p(blockpos);
              
              // spawn inside the clicked block if it has no collision, otherwise on the clicked face
              BlockPos blockpos1;
              if (blockstate.func_196952_d(world, blockpos).func_197766_b()) {
                 blockpos1 = blockpos;
              } else {
                 blockpos1 = blockpos.func_177972_a(direction);
              }

              EntityType<?> entitytype =ModEntities.MI.get() ;
              // The final flag is true only when the spawn point was moved to the adjacent face,
              // so a mob placed inside a non-colliding block gets false.
              EntityMi mia =  (EntityMi) entitytype.func_220331_a((ServerWorld)world,itemstack, context.func_195999_j(), blockpos1, SpawnReason.CONVERSION, true, !Objects.equals(blockpos, blockpos1));
              mia.tame(context.func_195999_j());
              mia.Objective = "Follow";
              mia.Weapon = "MetalliumGreatsword";
              // The 10 extra damage is applied before the copy on the next line, so both the mob's
              // copy and the player's stack carry it.
              itemstack.func_196085_b(itemstack.func_77952_i()+10);
              mia.func_184201_a(EquipmentSlotType.MAINHAND, context.func_195996_i().func_77946_l());
              // Shrinking after copying leaves the mob holding a full copy; with a stack of one,
              // the player's hand is left empty.
              itemstack.func_190918_g(1);
              
              // At 20 ticks per second, 140 ticks is 7 seconds at amplifier 5, with both flags
              // false. Because the same effect is tested above, further block uses are refused
              // while it lasts.
              context.func_195999_j().func_195064_c(new EffectInstance(Effects.field_76419_f, 140, 5, false, false));
              return ActionResultType.CONSUME;
           } else {
              return ActionResultType.PASS;
           }
        }
  	}
    
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each hit costs 1 durability; the callback runs only when that damage breaks the stack,
        // reporting a main-hand break.
        stack.func_222118_a(1, attacker, (entity) -> {
           entity.func_213361_c(EquipmentSlotType.MAINHAND);
        });
        if(attacker instanceof PlayerEntity) {
        	PlayerEntity pp=(PlayerEntity) attacker;
        	if(pp.func_225608_bj_()) {
	        	  ItemStack itemstack = stack;
	              BlockPos blockpos = target.func_233580_cy_();
	              
	              BlockPos blockpos1;
	              // The spawn point always equals the target position, so the final spawn flag on
	              // the spawn call here is always false.
	              blockpos1=blockpos;

	              EntityType<?> entitytype =ModEntities.MI.get() ;
	              EntityMi mia =  (EntityMi) entitytype.func_220331_a((ServerWorld)pp.field_70170_p,itemstack, pp, blockpos1, SpawnReason.CONVERSION, true, !Objects.equals(blockpos, blockpos1));
	              mia.tame(pp);
	              mia.Objective = "Follow";
	              mia.Weapon = "MetalliumGreatsword";
	              itemstack.func_196085_b(itemstack.func_77952_i()+10);
	              mia.func_184201_a(EquipmentSlotType.MAINHAND, itemstack.func_77946_l());
	              itemstack.func_190918_g(1);
	              
	              pp.func_195064_c(new EffectInstance(Effects.field_76419_f, 140, 5, false, false));
        }
        }
        // Returns true for every hit, whether or not a mob was spawned.
        return true;
        }

  
    
 }
