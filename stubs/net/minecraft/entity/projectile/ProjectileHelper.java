// Stand-in for Minecraft's ProjectileHelper: which hand holds the weapon, and the arrow a mob shoots; see README.
package net.minecraft.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class ProjectileHelper {
    public static Hand getWeaponHoldingHand(LivingEntity shooter, Predicate<Item> isWeapon) {
        return isWeapon.test(shooter.func_184614_ca().func_77973_b()) ? Hand.MAIN_HAND : Hand.OFF_HAND;
    }

    // a plain arrow (base damage 2) at the shooter's eyes, owned by the shooter
    public static AbstractArrowEntity func_221272_a(LivingEntity shooter, ItemStack ammo, float distanceFactor) {
        // Ignores ammo and distanceFactor, which Minecraft uses.
        return new ArrowEntity(shooter.field_70170_p, shooter);
    }
}
