// Stand-in for Minecraft's GoalSelector: runs goals by priority and flags; see README.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<PrioritizedGoal> goals = new ArrayList<>();

    public void func_75776_a(int priority, Goal goal) {
        if (goal == null) {
            return;
        }
        PrioritizedGoal pg = new PrioritizedGoal(priority, goal);
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) {
            i++;
        }
        goals.add(i, pg);
    }

    public void func_85156_a(Goal goal) {
        for (PrioritizedGoal pg : new ArrayList<>(goals)) {
            if (pg.goal == goal) {
                if (pg.running) {
                    pg.running = false;
                    goal.func_75251_c();
                }
                goals.remove(pg);
            }
        }
    }

    // one AI step: stop goals that cannot go on, start usable ones (displacing lower-priority
    // holders of their flags), tick the running ones
    public void tick() {
        List<PrioritizedGoal> snapshot = new ArrayList<>(goals);
        for (PrioritizedGoal pg : snapshot) {
            // No flags can be disabled in this stub, unlike Minecraft, so a goal is only stopped
            // when it cannot continue or is displaced.
            if (pg.running && goals.contains(pg) && !pg.goal.func_75253_b()) {
                pg.running = false;
                pg.goal.func_75251_c();
            }
        }
        for (PrioritizedGoal pg : snapshot) {
            if (pg.running || !goals.contains(pg) || blocked(pg)) {
                continue;
            }
            if (pg.goal.func_75250_a()) {
                // Every running goal sharing a flag is stopped at once in this stub, whereas
                // Minecraft first checks that such a goal allows interruption.
                for (PrioritizedGoal other : new ArrayList<>(goals)) {
                    if (other.running && other != pg && sharesFlag(other, pg)) {
                        other.running = false;
                        other.goal.func_75251_c();
                    }
                }
                pg.running = true;
                pg.goal.func_75249_e();
            }
        }
        for (PrioritizedGoal pg : new ArrayList<>(goals)) {
            if (pg.running) {
                pg.goal.func_75246_d();
            }
        }
    }

    private boolean blocked(PrioritizedGoal pg) {
        for (PrioritizedGoal other : goals) {
            if (other.running && other != pg && other.priority <= pg.priority && sharesFlag(other, pg)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sharesFlag(PrioritizedGoal a, PrioritizedGoal b) {
        for (Goal.Flag f : a.goal.getHostFlags()) {
            if (b.goal.getHostFlags().contains(f)) {
                return true;
            }
        }
        return false;
    }

    private static final class PrioritizedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        PrioritizedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
