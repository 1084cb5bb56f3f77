// Stand-in for Minecraft's DamageSource: the kind of damage and who caused it; see README.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    /**
     * Type names here are minecraft: plus the field name, not Minecraft's short unprefixed words.
     */
    public static final DamageSource field_76368_d = new DamageSource("minecraft:field_76368_d");
    public static final DamageSource field_76377_j = new DamageSource("minecraft:field_76377_j");
    public static final DamageSource field_76376_m = new DamageSource("minecraft:field_76376_m", true);

    private final String damageType;
    private final boolean magic;

    public DamageSource(String damageType) {
        this(damageType, false);
    }

    protected DamageSource(String damageType, boolean magic) {
        this.damageType = damageType;
        this.magic = magic;
    }

    public static DamageSource func_76358_a(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(PlayerEntity player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_76354_b(Entity source, @Nullable Entity indirect) {
        return new IndirectEntityDamageSource("indirectMagic", source, indirect, true);
    }

    @Nullable
    public Entity func_76346_g() {
        return null;
    }

    public boolean func_76347_k() {
        // Only these three names count; Minecraft reads a per-source fire flag, which fireball and
        // hot-floor damage also set.
        return damageType.equals("onFire") || damageType.equals("inFire") || damageType.equals("lava");
    }

    public boolean func_82725_o() {
        return magic;
    }

    public String getHostType() {
        return damageType;
    }

    // The kill command's damage ("outOfWorld") gets through invulnerability.
    public boolean hostBypassesInvulnerability() {
        return damageType.equals("outOfWorld");
    }

    @Override
    public String toString() {
        return "DamageSource(" + damageType + ")";
    }
}
