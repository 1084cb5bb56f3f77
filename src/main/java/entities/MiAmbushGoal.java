/*
 * Runs a mob's ambush while its objective is "Assassinate". Every 40 ticks it finds the closest
 * player, paths toward that player's position with attacking turned off, and counts close
 * sightings in a row. On the fourth sighting it plays a note and releases nearby allies on the
 * same objective. Once progress is set, evaluations with no target count down until progress
 * returns to 0.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class MiAmbushGoal extends Goal {
    protected final EntityMi mob;
    /**
     * Tick countdown; it starts at 0, so the first tick evaluates at once.
     */
    private int test;
    /**
     * Counts close sightings before engaging, or targetless evaluations before resetting; it goes
     * back to 4 whenever the streak breaks.
     */
    private int attack = 4;
    private Path path;
    public MiAmbushGoal(EntityMi entity, double speed, boolean flag) {
        mob = entity;
        this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean func_75250_a() {
        if (mob.Objective == "Assassinate") return true;
        return false;
    }

    @Override
    public boolean func_75253_b() {
        return mob.Objective == "Assassinate";
    }

    @Override
    public void func_75249_e() {
    }

    @Override
    public void func_75251_c() {
        // Turns attacking back on when the goal stops, so an ended ambush doesn't leave the mob
        // unable to fight.
        mob.canAttack = true;
    }

    @Override
    public void func_75246_d() {
        // Only re-evaluates every 40 ticks
        if (test-- < 1) {
            test = 40;
            World world = mob.field_70170_p;
            if(mob.ObjectiveProgress == 0) {
                PlayerEntity player = world.func_217362_a(mob, -1);
                if (player == null) return;
                mob.func_195064_c(new EffectInstance(Effects.field_76441_p, 80, 1));
                mob.ObjectiveTarget = player.func_233580_cy_();
                mob.canAttack = false;
                if(mob.ObjectiveTarget == null) {
                    mob.Objective = null;
                    return;
                }
                path = mob.func_70661_as().func_179680_a(mob.ObjectiveTarget, 0);
                mob.func_70661_as().func_75484_a(path, 0.8D);
                // A sighting is within 10 blocks and in line of sight; closer than 6 also stops
                // the path, so the mob waits there.
                if (mob.func_70032_d(player) < 10.0F && mob.func_70685_l(player)) {
                    if (mob.func_70032_d(player) < 6.0F)
                        mob.func_70661_as().func_75499_g();
                    attack--;
                    // Only the step that lowers attack exactly to zero calls Engage; attack starts
                    // at 4, so Engage fires on the fourth close sighting in a row.
                    if (attack == 0) {
                        mob.func_184185_a(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
                        Engage();
                    }
                } else {
                    attack = 4;
                }
            }
            else if(mob.func_70638_az() == null) {
                // Each targetless evaluation lowers the count; below 1, progress returns to 0 and
                // attacking is turned off again.
                attack--;
                if(attack < 1) {
                    mob.ObjectiveProgress = 0;
                    mob.canAttack = false;
                }

            }
            else {
                attack = 4;
            }

        }
    }
    private void Engage() {
        // Picks ownerless EntityPatrollus within 20 blocks of the mob's box that share the
        // objective, then lets each of them attack at progress 1.
        List<EntityPatrollus> team = this.mob.field_70170_p.func_175647_a(EntityPatrollus.class, this.mob.func_174813_aQ().func_186662_g(20.0D), (some) -> some.getOwner() == null && some.Objective == "Assassinate");
        for (EntityPatrollus mi : team) {
            mi.canAttack = true;
            mi.ObjectiveProgress = 1;

        }
    }
}
