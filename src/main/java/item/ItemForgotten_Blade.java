/*
 * A sword whose main-hand attributes, mining speed, harvest rule and hit effect are set here. The
 * constructor stores damage plus the tier's bonus and builds an immutable modifier map once;
 * func_200894_d and func_111205_h then return those stored values. Each hit costs one durability
 * and applies an effect. Breaking a block with non-zero hardness costs two.
 */
package item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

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

public class ItemForgotten_Blade extends SwordItem {
	/**
	 * Flat damage plus the tier bonus, fixed at construction.
	 */
	private final float attackDamage;
	/**
	 * Built once and shared, and returned only for the main hand.
	 */
	private final Multimap<Attribute, AttributeModifier> defaultModifiers;

	@Override
	public void func_77624_a(final ItemStack stack, final @Nullable World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.forgotten_blade"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	public ItemForgotten_Blade(final IItemTier tier, final int damage, final float speed, final Item.Properties properties) {
		super(tier, damage, speed, properties);
		// Example: damage 3 with a tier bonus of 2.0 gives 5.0. That is both the added
		// attack-damage modifier and the value func_200894_d reports.
		this.attackDamage = damage + tier.func_200929_c();
		final ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.<Attribute, AttributeModifier>builder();
		builder.put(Attributes.field_233823_f_,
				new AttributeModifier(ItemForgotten_Blade.field_111210_e, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
		// Speed is added unchanged as an ADDITION modifier; both modifiers use static IDs
		// inherited from a superclass.
		builder.put(Attributes.field_233825_h_,
				new AttributeModifier(ItemForgotten_Blade.field_185050_h, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
		this.defaultModifiers = builder.build();
	}

	@Override
	public float func_200894_d() {
		return this.attackDamage;
	}

	@Override
	public boolean func_195938_a(final BlockState state, final World worldIn, final BlockPos pos, final PlayerEntity player) {
		// Block breaking is refused only when func_184812_l_ returns true for the player.
		return !player.func_184812_l_();
	}

	@Override
	public float func_150893_a(final ItemStack stack, final BlockState state) {
		final Material material = state.func_185904_a();
		// Returns 1.75 if the block's material is any of the six listed or the block carries the
		// BlockTags.field_206952_E tag, and 1.0 for everything else.
		return material != Material.field_151578_c && material != Material.field_151575_d && material != Material.field_151585_k && material != Material.field_151582_l
				&& material != Material.field_151589_v && !state.func_235714_a_(BlockTags.field_206952_E) && material != Material.field_151572_C ? 1.0F : 1.75F;
	}

	@Override
	public boolean func_77644_a(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
		// Costs one durability; if the stack breaks, the callback runs func_213361_c for the main
		// hand.
		stack.func_222118_a(1, attacker, (entity) -> {
			entity.func_213361_c(EquipmentSlotType.MAINHAND);
		});
		// The effect lasts 100 ticks (5 seconds at 20 per second) at amplifier 0, flagged ambient
		// with particles hidden.
		target.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 0, true, false));
		return true;
	}

	@Override
	public boolean func_179218_a(final ItemStack stack, final World worldIn, final BlockState state, final BlockPos pos, final LivingEntity entity) {
		// Blocks with zero hardness cost no durability; any other block costs two.
		if (state.func_185887_b(worldIn, pos) != 0.0F)
			stack.func_222118_a(2, entity, (user) -> {
				user.func_213361_c(EquipmentSlotType.MAINHAND);
			});
		return true;
	}

	@Override
	public boolean func_150897_b(final BlockState state) {
		// Only the Blocks.field_196553_aF block counts as harvestable by this sword.
		return state.func_203425_a(Blocks.field_196553_aF);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> func_111205_h(final EquipmentSlotType slot) {
		// Other slots fall back to the inherited modifiers, so the stored map applies only while
		// the sword is held in the main hand.
		return slot == EquipmentSlotType.MAINHAND ? this.defaultModifiers : super.func_111205_h(slot);
	}
}
