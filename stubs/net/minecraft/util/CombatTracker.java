// Stand-in for Minecraft's CombatTracker: remembers the last damage taken, for the death message; see README.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class CombatTracker {
    private final LivingEntity fighter;
    private DamageSource lastSource;

    public CombatTracker(LivingEntity fighter) {
        this.fighter = fighter;
    }

    public void hostRecord(DamageSource source) {
        this.lastSource = source;
    }

    /**
     * Plain text here; Minecraft builds translated, cause-specific death messages.
     */
    public ITextComponent func_151521_b() {
        String name = fighter.hostName().getString();
        Entity killer = lastSource == null ? null : lastSource.func_76346_g();
        if (killer != null) {
            return new StringTextComponent(name + " was slain by " + killer.hostName().getString());
        }
        return new StringTextComponent(name + " died");
    }
}
