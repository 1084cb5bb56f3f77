// Stand-in for Minecraft's BowItem: arrows as ammunition, charge to velocity; shooting is the mobs' own code; see README.
package net.minecraft.item;

import java.util.function.Predicate;

import net.minecraft.entity.projectile.AbstractArrowEntity;

/**
 * Use action and duration fall back to Item (NONE, 0) here; Minecraft's bow gives BOW and 72000
 * ticks.
 */
public class BowItem extends ShootableItem {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    // Charge ticks to a velocity factor in 0..1 (full after a second).
    public static float func_185059_b(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public Predicate<ItemStack> func_220006_d() {
        return ARROWS;
    }

    public AbstractArrowEntity customArrow(AbstractArrowEntity arrow) {
        return arrow;
    }
}
