// Stand-in for Minecraft's ShootableItem: a ranged weapon with an ammunition test; see README.
package net.minecraft.item;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;

public abstract class ShootableItem extends Item {
    /**
     * Only this one item counts, unlike Minecraft, which takes any item tagged as arrows.
     */
    public static final Predicate<ItemStack> ARROWS = stack -> stack.func_77973_b() == Items.field_151032_g;

    public ShootableItem(Item.Properties properties) {
        super(properties);
    }

    public abstract Predicate<ItemStack> func_220006_d();

    // Ammunition held in either hand that passes the test, else empty.
    public static ItemStack func_220005_a(LivingEntity entity, Predicate<ItemStack> isAmmo) {
        if (isAmmo.test(entity.func_184586_b(Hand.OFF_HAND))) {
            return entity.func_184586_b(Hand.OFF_HAND);
        }
        return isAmmo.test(entity.func_184586_b(Hand.MAIN_HAND)) ? entity.func_184586_b(Hand.MAIN_HAND) : ItemStack.field_190927_a;
    }
}
