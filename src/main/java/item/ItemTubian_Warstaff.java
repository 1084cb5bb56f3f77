/*
 * Sword-type weapon whose main-hand damage is its constructor attack plus the tier bonus. Each hit
 * costs one durability and gives the wielder brief jump and speed boosts; Mi it hits are also
 * weakened and heavily slowed. Breaking a block with nonzero hardness costs two durability. It
 * mines listed materials faster and counts only one block type as harvestable.
 */
package item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemTubian_Warstaff extends SwordItem {
	
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) 
    {
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.tubian_warstaff"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
    
    public ItemTubian_Warstaff(IItemTier tier, int attack, float speed, Item.Properties properties)
    {
        super(tier, attack, speed, properties);
        // For example, attack 3 on ModItemTier.TUBIAN, whose bonus is 5.0, gives 8.0, which
        // becomes the main-hand damage modifier below.
        this.attackDamage = (float)attack + tier.func_200929_c();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // With Operation ADDITION, attackDamage and speed are added as flat amounts to the
        // holder's attributes, and speed is used as passed, so a negative value slows attacks.
        builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Weapon modifier", (double)this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Weapon modifier", (double)speed, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public float func_200894_d() {
        return this.attackDamage;
    }

    public boolean func_195938_a(BlockState state, World world, BlockPos pos, PlayerEntity player)
    {
        // Returns false for players in creative mode, so swinging the staff there breaks no
        // blocks.
        return !player.func_184812_l_();
    }

    public float func_150893_a(ItemStack stack, BlockState state)
    {
    	Material material = state.func_185904_a();
    	// Blocks made of any of the six listed materials, or in tag BlockTags.field_206952_E, mine
    	// at speed 1.75; every other block mines at 1.0.
    	return material != Material.field_151578_c && material != Material.field_151575_d && material != Material.field_151585_k && material != Material.field_151582_l && material != Material.field_151589_v && !state.func_235714_a_(BlockTags.field_206952_E) && material != Material.field_151572_C ? 1.0F : 1.75F;
    }

    public boolean func_77644_a(ItemStack stack, LivingEntity entity, LivingEntity user)
    {
        // The hit costs one durability. The callback runs only when the stack breaks and plays the
        // main-hand break effect for the holder.
        stack.func_222118_a(1, user, (LivingEntity owner) -> {
            owner.func_213361_c(EquipmentSlotType.MAINHAND);
        });
        // The attacker gets 60-tick (three-second) effects: jump boost at amplifier 1 and speed at
        // amplifier 0, both marked ambient and shown without particles.
        user.func_195064_c(new EffectInstance(Effects.field_76430_j, 60, 1, true, false));
        user.func_195064_c(new EffectInstance(Effects.field_76424_c, 60, 0, true, false));
        if(entity instanceof EntityMi) {
        	entity.func_195064_c(new EffectInstance(Effects.field_76437_t, 60, 0, true, false));
            entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 3, true, false));
        }
        return true;
    }

    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity)
    {
        // Blocks with zero hardness break instantly and cost no durability; any other block costs
        // two.
        if (state.func_185887_b(world, pos) != 0.0F)
        {
            stack.func_222118_a(2, entity, (LivingEntity owner) -> {
                owner.func_213361_c(EquipmentSlotType.MAINHAND);
            });
        }
        return true;
    }

    public boolean func_150897_b(BlockState state)
    {
        // Only the single block Blocks.field_196553_aF counts as correctly harvested; every other
        // state returns false.
        return state.func_203425_a(Blocks.field_196553_aF);
    }
    
    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        // Any other slot falls back to the inherited modifiers, so these bonuses apply only while
        // the staff is held in the main hand.
        return slot == EquipmentSlotType.MAINHAND ? this.defaultModifiers : super.func_111205_h(slot);
    }
	
}
