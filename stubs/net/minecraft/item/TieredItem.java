// Stand-in for Minecraft's TieredItem: a tool or weapon of a tier, with attack modifiers and durability costs; see README.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike the game, where TieredItem holds only the tier and swords and tools add the damage,
 * durability costs and mainhand attack modifiers themselves, this stub does all of it here and
 * gives tools no faster mining speed on their effective blocks.
 */
public class TieredItem extends Item {
    private final float attackDamage;
    private final int hitCost;
    private final int breakCost;
    private final Multimap<Attribute, AttributeModifier> modifiers;

    TieredItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties, int hitCost, int breakCost) {
        super(properties.hostDefaultMaxDamage(tier.func_200926_a()));
        this.attackDamage = attackDamage + tier.func_200929_c();
        this.hitCost = hitCost;
        this.breakCost = breakCost;
        this.modifiers = ImmutableMultimap.of(
                Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", this.attackDamage, AttributeModifier.Operation.ADDITION),
                Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
    }

    public float hostAttackDamage() {
        return attackDamage;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.func_222118_a(hitCost, attacker, e -> e.func_213361_c(EquipmentSlotType.MAINHAND));
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
        if (state.func_185887_b(world, pos) != 0.0F) {
            stack.func_222118_a(breakCost, entity, e -> e.func_213361_c(EquipmentSlotType.MAINHAND));
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND ? modifiers : super.func_111205_h(slot);
    }
}
