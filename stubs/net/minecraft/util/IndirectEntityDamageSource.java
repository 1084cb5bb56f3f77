// Stand-in for Minecraft's IndirectEntityDamageSource: damage by a thing (arrow, spell) sent by an entity; see README.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    @Nullable
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity source, @Nullable Entity indirect) {
        this(damageType, source, indirect, false);
    }

    IndirectEntityDamageSource(String damageType, Entity source, @Nullable Entity indirect, boolean magic) {
        super(damageType, source, magic);
        this.indirectEntity = indirect;
    }

    // The entity that sent the thing (the true source), else the thing itself.
    @Nullable
    @Override
    public Entity func_76346_g() {
        return indirectEntity;
    }
}
