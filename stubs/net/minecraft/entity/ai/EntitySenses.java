// Stand-in for Minecraft's EntitySenses: line of sight asked of the mob; see README.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class EntitySenses {
    private final MobEntity mob;

    public EntitySenses(MobEntity mob) {
        this.mob = mob;
    }

    public boolean func_75522_a(Entity target) {
        // No per-tick cache of results here, unlike Minecraft.
        return target != null && mob.func_70685_l(target);
    }
}
