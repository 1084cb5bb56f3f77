/*
 * Makes an untamed EntityBilloo fly away from its position to a random surface point 30 to 49
 * blocks off on both the x and z axes. The point is chosen once when the goal starts and flown to
 * at speed 1.4 every tick.
 */
package entities;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

public class BillooRunGoal extends Goal {

    private BlockPos run = null;
    private final EntityBilloo mob;

    public BillooRunGoal(EntityBilloo mob) {
        this.mob = mob;
    }

    @Override
    public boolean func_75250_a() {
        // Tamed mobs never flee.
        if (mob.isTame()){return false;
        }
        if (mob.TransportQuest) {
            // During a transport quest, fleeing depends only on whether PickupQuest is unset;
            // cargo and health are not checked.
            return mob.PickupQuest == null;
        }
        // Otherwise it flees once both cargos are empty and it is either on an "Alone" mission or
        // below 15 health.
        return mob.CargoMis < 1 && mob.CargoBombs < 1 && ("Alone".equals(mob.MissionType) || mob.func_110143_aJ() < 15);
    }

    @Override
    public void func_75249_e() {
        // Each axis offset is 30 to 49 with a random sign; for example, a roll of 5 with a
        // negative sign gives -35.
        double xaway = mob.func_70681_au().nextInt(20) + 30;
        if (mob.func_70681_au().nextBoolean()) {
            xaway = xaway * -1;
        }
        double zaway = mob.func_70681_au().nextInt(20) + 30;
        if (mob.func_70681_au().nextBoolean()) {
            zaway = zaway * -1;
        }
        // The point is projected onto the MOTION_BLOCKING_NO_LEAVES surface so the flight target
        // sits on top of terrain.
        this.run = mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mob.func_233580_cy_().func_177963_a(xaway, 0, zaway));
    }

    @Override
    public void func_75246_d() {
        mob.FlightNavigate(this.run, 1.4, "Escape");
    }
}
