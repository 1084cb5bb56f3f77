// Stand-in for Minecraft's EntityPredicates: shared entity tests; see README.
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public final class EntityPredicates {
    // anything but a spectating or creative player (null passes)
    public static final Predicate<Entity> field_188444_d = e -> !(e instanceof PlayerEntity)
            || !((PlayerEntity) e).func_175149_v() && !((PlayerEntity) e).func_184812_l_();
}
