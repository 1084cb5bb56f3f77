/*
 * Adds a trident-like item whose main-hand attributes are a fixed +2 damage and -2.9 speed
 * modifier pair, built once in the constructor. Right-click starts a long use only when the stack
 * is not nearly broken and its enchantment-level check allows it. Release after at least 10 ticks
 * does one of two things depending on that level j. At 0 the server throws a vanilla TridentEntity
 * carrying the stack. At a positive level it launches the player along the look direction with a
 * level-based sound. Hits and block breaks cost durability.
 */
package item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.IVanishable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ItemMiSpear extends Item implements IVanishable {
    /**
     * Immutable, shared by every stack of this item, and returned only for the main-hand slot.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public ItemMiSpear(Item.Properties properties) {
       super(properties);
       ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
       builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", (double)2, AttributeModifier.Operation.ADDITION));
       builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", (double)-2.9F, AttributeModifier.Operation.ADDITION));
       this.defaultModifiers = builder.build();
    }
    public boolean func_195938_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {
        // Blocks cannot be broken with this item by a player for whom the check returns true.
        return !player.func_184812_l_();
     }
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.SPEAR;
     }

     /**
      * How long it takes to use or consume an item
      */
     public int func_77626_a(ItemStack stack) {
        // A use length of 72000 means the use effectively lasts until the player releases it.
        return 72000;
     }

     /**
      * Called when the player stops using an Item (stops holding the right mouse button).
      */
     public void func_77615_a(ItemStack stack, World world, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
           PlayerEntity playerentity = (PlayerEntity)entityLiving;
           // Ticks held equal the full use length minus the ticks left; for example, 72000 - 71985
           // gives 15, which passes the 10-tick minimum.
           int i = this.func_77626_a(stack) - timeLeft;
           if (i >= 10) {
              int j = EnchantmentHelper.func_203190_g(stack);
              // A positive level proceeds only when the player check holds, while a level of 0
              // always proceeds.
              if (j <= 0 || playerentity.func_70026_G()) {
                 if (!world.field_72995_K) {
                	 stack.func_222118_a(1, playerentity, (entity) -> {
                    entity.func_213334_d(entityLiving.func_184600_cs());
                 });
                    if (j == 0) {
                       TridentEntity tridententity = new TridentEntity(world, playerentity, stack);
                       // Speed is 2.5 + j*0.5, but this branch runs only for j == 0, so it is
                       // always 2.5, with inaccuracy 1.0.
                       tridententity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, 2.5F + (float)j * 0.5F, 1.0F);
                       if (playerentity.field_71075_bZ.field_75098_d) {
                          // Creative throws leave a trident that only creative players can pick
                          // up, and the stack stays in the inventory.
                          tridententity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                       }

                       world.func_217376_c(tridententity);
                       world.func_217384_a((PlayerEntity)null, tridententity, SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
                       if (!playerentity.field_71075_bZ.field_75098_d) {
                          // Outside creative mode, the stack leaves the inventory because the
                          // thrown entity now holds it.
                          playerentity.field_71071_by.func_184437_d(stack);
                       }
                    }
                 }

                 // The use statistic counts every qualifying release, both the throw and the
                 // launch.
                 playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                 if (j > 0) {
                    float f7 = playerentity.field_70177_z;
                    float f = playerentity.field_70125_A;
                    // The next lines turn yaw and pitch in degrees into a look vector, and the
                    // resulting length is used to rescale it.
                    float f1 = -MathHelper.func_76126_a(f7 * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(f * ((float)Math.PI / 180F));
                    float f2 = -MathHelper.func_76126_a(f * ((float)Math.PI / 180F));
                    float f3 = MathHelper.func_76134_b(f7 * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(f * ((float)Math.PI / 180F));
                    float f4 = MathHelper.func_76129_c(f1 * f1 + f2 * f2 + f3 * f3);
                    // Launch speed is 3 * (1 + j) / 4, so levels 1, 2 and 3 give 1.5, 2.25 and
                    // 3.0.
                    float f5 = 3.0F * ((1.0F + (float)j) / 4.0F);
                    f1 = f1 * (f5 / f4);
                    f2 = f2 * (f5 / f4);
                    f3 = f3 * (f5 / f4);
                    playerentity.func_70024_g((double)f1, (double)f2, (double)f3);
                    // Called with 20 after the velocity is added.
                    playerentity.func_204803_n(20);
                    if (playerentity.func_233570_aj_()) {
                       // When this player check holds, the player is first moved 1.2 blocks up by
                       // self-movement before the launch.
                       playerentity.func_213315_a(MoverType.SELF, new Vector3d(0.0D, (double)1.2F, 0.0D));
                    }

                    SoundEvent soundevent;
                    // Level 3 or higher picks the first sound, level 2 the second, and level 1 the
                    // third.
                    if (j >= 3) {
                       soundevent = SoundEvents.field_203273_io;
                    } else if (j == 2) {
                       soundevent = SoundEvents.field_203272_in;
                    } else {
                       soundevent = SoundEvents.field_203271_im;
                    }

                    world.func_217384_a((PlayerEntity)null, playerentity, soundevent, SoundCategory.PLAYERS, 1.0F, 1.0F);
                 }
              }
           }
        }

     }

     /**
      * Called to trigger the item's "innate" right click behavior.
      */
     public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        // Use is refused when the stack is one point from breaking; with a maximum of 250, damage
        // 249 fails.
        if (itemstack.func_77952_i() >= itemstack.func_77958_k() - 1) {
           return ActionResult.func_226251_d_(itemstack);
        } else if (EnchantmentHelper.func_203190_g(itemstack) > 0 && !player.func_70026_G()) {
           return ActionResult.func_226251_d_(itemstack);
        } else {
           player.func_184598_c(hand);
           // Starting the use here is what lets the release method run later with the remaining
           // ticks.
           return ActionResult.func_226249_b_(itemstack);
        }
     }

     public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each hit costs 1 durability and reports a main-hand break if the stack breaks.
        stack.func_222118_a(1, attacker, (entity) -> {
           entity.func_213361_c(EquipmentSlotType.MAINHAND);
        });
        return true;
     }

     public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        // Blocks with zero hardness cost nothing, and any other block costs 2 durability.
        if ((double)state.func_185887_b(world, pos) != 0.0D) {
           stack.func_222118_a(2, entityLiving, (entity) -> {
              entity.func_213361_c(EquipmentSlotType.MAINHAND);
           });
        }

        return true;
     }

     @Override
     public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        // Other slots fall back to the superclass defaults.
        return slot == EquipmentSlotType.MAINHAND ? this.defaultModifiers : super.func_111205_h(slot);
     }

     /**
      * Return the enchantability factor of the item.
      */
     public int func_77619_b() {
        return 1;
     }

}
