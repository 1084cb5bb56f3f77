// Stand-in for Minecraft's EntityDamageSource: damage caused directly by an entity; see README.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    @Nullable
    private final Entity source;

    public EntityDamageSource(String damageType, @Nullable Entity source) {
        this(damageType, source, false);
    }

    protected EntityDamageSource(String damageType, @Nullable Entity source, boolean magic) {
        super(damageType, magic);
        this.source = source;
    }

    @Nullable
    @Override
    public Entity func_76346_g() {
        return source;
    }
}
