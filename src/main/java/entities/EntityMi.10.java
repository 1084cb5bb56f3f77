package entities;
import block.ModBlocks;
import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;

import com.mimedex.ModSounds;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.LightType;
import net.minecraft.world.gen.Heightmap;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

    public static class FacilityScoutOrder extends Goal {
        private final EntityMi tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private Random rr;
        private EntityMi leader;
        private int Counter;

        public FacilityScoutOrder(EntityMi mob, double speed) {
            leader = null;
            Counter = 0;
            tamable = mob;
            speedModifier = speed;
            navigation = mob.func_70661_as();
            rr = tamable.func_70681_au();
            // With the MOVE flag, this goal excludes other movement goals while it runs.
            func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        /**
         * The goal is active only while Objective matches and friendlyHome still holds a
         * FRIENDLY_CORE. Breaking the core ends the goal on the next check.
         */
        public boolean func_75250_a() {
            if (tamable.Objective == "FacilityScout") {
                if (tamable.friendlyHome != null)
                    return tamable.field_70170_p.func_180495_p(tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());
            }
            return false;
        }

        public boolean func_75253_b() {
            if (tamable.Objective == "FacilityScout") {
                if (tamable.friendlyHome != null)
                    return tamable.field_70170_p.func_180495_p(tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());

            }
            return false;
        }

        /**
         * This resets per-run state so a restarted scout does not inherit an old leader or timer.
         */
        public void func_75249_e() {
            Counter = 0;
            leader = null;
            this.timeToRecalcPath = 0;
            tamable.ObjectiveProgress = 0;
        }

        public void func_75251_c() {
        }

        public void func_75246_d() {
            // All world edits and planning happen on the server side only.
            if (!tamable.field_70170_p.func_201670_d()) {
                //bridge over fluids
                if (tamable.field_70170_p.func_204610_c(tamable.func_233580_cy_().func_177977_b()) != Fluids.field_204541_a.func_207188_f())
                    tamable.field_70170_p.func_180501_a(tamable.func_233580_cy_().func_177977_b(), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                // A torch goes down only where block light is below 3, the mob's own cell is air,
                // and the cell below is solid (neither fluid nor air).
                if (tamable.field_70170_p.func_226658_a_(LightType.BLOCK, tamable.func_233580_cy_()) < 3 && tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()) == Blocks.field_150350_a.func_176223_P() && tamable.field_70170_p.func_204610_c(tamable.func_233580_cy_().func_177977_b()) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_().func_177977_b()) != Blocks.field_150350_a.func_176223_P()) {
                    tamable.field_70170_p.func_180501_a(tamable.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
                }
                // timeToRecalcPath starts at 0, so the first tick plans at once. After that,
                // planning repeats every 60 ticks.
                if (--this.timeToRecalcPath <= 0) {
                    Counter = Counter + 3;
                    this.timeToRecalcPath = 60;
                    // Leashed mobs skip all pathing, but torches and scaffolding are still placed
                    // above.
                    if (!tamable.func_110167_bD()) {
                        path = null;
                        if (tamable.isFriendlyLeader == true) {
                            // This assumes ObjectiveTarget is set whenever isFriendlyLeader is
                            // true. A squared distance under 50 means within about 7.07 blocks.
                            if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 50) {
                                // Capacity rule: a new beacon is placed only if the target is a
                                // beacon candidate and the core's rom list holds fewer than
                                // maxSize * 3 entries. The casts assume friendlyHome's block
                                // entity is a TileEntityFriendlyCore, which canUse checked by
                                // block type.
                                if (tamable.isBeaconCandidate(tamable.ObjectiveTarget) && (((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).rom.size() < ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).maxSize * 3)) {
                                    tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget, ModBlocks.FRIENDLY_BEACON.get().func_176223_P(), 3);
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).rom.add(tamable.ObjectiveTarget);
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources = ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources + 2;
                                    ((TileEntityFriendlyBeacon) tamable.field_70170_p.func_175625_s(tamable.ObjectiveTarget)).Home = tamable.friendlyHome;
                                    tamable.Ammo = tamable.Ammo - 2; //PLACING A BEACON
                                }
                                // This runs whether or not a beacon was just placed, so a placed
                                // beacon costs 3 Ammo in total and an existing one costs 1.
                                tamable.Ammo--; //FOUND OLD BEACON
                                Counter = 0;
                                // Out of Ammo: the core gets 2 Resources, every mob in the group
                                // is sent home, and ObjectiveProgress goes to 1.
                                if (tamable.Ammo < 1) { //dropping off group
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources = ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources + 2;
                                    List<EntityMi> comrades = tamable.findMen(tamable);
                                    for (EntityMi Mi : comrades) { //TELL GROUP TO GO HOME
                                        tamable.goHome(Mi);
                                    }
                                    tamable.goHome(tamable);
                                    tamable.ObjectiveProgress = 1;
                                } else {//sends out again
                                    // Ammo remains, so the leader heads for a fresh scout target.
                                    tamable.ObjectiveTarget = tamable.FindScoutTarget(tamable);
                                }//NEW TARGET
                            } else {
                                // Counter gains 3 per 60-tick pass, so it passes 90 on the 31st
                                // pass, about 1800 ticks. Then the leader stops chasing an
                                // unreachable target, pays 2 Ammo and gets new orders.
                                if (Counter > 90) {
                                    tamable.Ammo = tamable.Ammo - 2;
                                    if (tamable.Ammo == 99999) {
                                        ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources = ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources + 2;
                                        List<EntityMi> comrades = tamable.findMen(tamable);
                                        for (EntityMi Mi : comrades) { //TELL GROUP TO GO HOME
                                            tamable.goHome(Mi);
                                        }
                                        tamable.goHome(tamable);
                                        tamable.ObjectiveProgress = 1;
                                        Counter = 0;
                                    } else {//NEW ORDERS!
                                        Counter = 0;
                                        tamable.ObjectiveTarget = tamable.FindScoutTarget(tamable);
                                    }
                                }
                            }
                            // The leader's path can still be replaced by the leader-following
                            // block below. Whatever path holds at 150 is the one used.
                            path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                        }
                        if (leader == null)
                            leader = tamable.Leader(tamable);
                        if (leader != null) {
                            // A follower whose leader has switched objective gives up and goes
                            // home. The leader is cached until start() clears it.
                            if (leader.Objective != tamable.Objective) {//LEADER CHANGED ORDERS, UGH
                                tamable.goHome(tamable);
                            } else {
                                tamable.ObjectiveTarget = leader.ObjectiveTarget;
                                if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 100) {//goal reached
                                    // A new wander spot is picked only once the current path is
                                    // finished, so the mob is not rerouted mid-walk. The offset is
                                    // -9..9 on x and z.
                                    if (tamable.func_70661_as().func_75500_f() == true) {//PICK SPOT AROUND ACTUAL LOCATION, KEEP
                                        BlockPos offtarget = tamable.ObjectiveTarget.func_177982_a(rr.nextInt(19) - 9, 0, rr.nextInt(19) - 9);
                                        // This snaps the spot to the top surface, ignoring leaves,
                                        // because the offset was applied at the target's y.
                                        offtarget = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, offtarget);
                                        path = tamable.func_70661_as().func_225466_a(offtarget.func_177958_n(), offtarget.func_177956_o(), offtarget.func_177952_p(), 0);
                                    }
                                } else {//more steps to go
                                    path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                                }
                            }//sticks with leader
                        } else {//lost our own leader
                            tamable.goHome(tamable);
                            path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                        }
                        if (path != null)
                            navigation.func_75484_a(path, speedModifier);
                    }
                }
            }
        }
    }

    public static class FacilityGroupOrder extends Goal {
        private final EntityMi tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private Random rr;
        private boolean patrol;
        private int announce;

        public FacilityGroupOrder(EntityMi mob, double speed) {
            patrol = false;
            announce = 0;
            tamable = mob;
            speedModifier = speed;
            navigation = mob.func_70661_as();
            rr = tamable.func_70681_au();
            func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (tamable.Objective == "FacilityGroup") {
                if (tamable.friendlyHome != null)
                    return tamable.field_70170_p.func_180495_p(tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());

            }
            return false;
        }

        public boolean func_75253_b() {
            if (tamable.Objective == "FacilityGroup") {
                if (tamable.friendlyHome != null)
                    return tamable.field_70170_p.func_180495_p(tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());

            }
            return false;
        }

        /**
         * owner is captured here and refilled in tick if it was null at start.
         */
        public void func_75249_e() {
            owner = tamable.getOwner();
            this.timeToRecalcPath = 0;
            tamable.ObjectiveProgress = 0;
            patrol = false;
            announce = 0;
        }

        public void func_75251_c() {
        }

        public void func_75246_d() {
            if (!tamable.field_70170_p.func_201670_d()) {
                if (--this.timeToRecalcPath <= 0) {
                    this.timeToRecalcPath = 60;
                    if (owner == null)
                        if (tamable.getOwner() != null)
                            owner = tamable.getOwner();
                    if (!tamable.func_110167_bD()) {
                        if (owner != null) {
                            path = null;
                            boolean elig = true;
                            if (tamable.getOwner() == null) {
                                elig = false;
                            } else if (((PlayerEntity) tamable.getOwner()).func_175149_v()) {
                                elig = false;
                            } else if (((PlayerEntity) tamable.getOwner()).func_184812_l_()) {
                                elig = false;
                            } else if (tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), true) > 30 * 30) {
                                elig = false;
                            } else if (tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), true) < 65) {
                                elig = false;
                            }
                            // announce limits reinforcing. The mob walks to the owner until it has
                            // been within 5 blocks (distSqr 25) on three passes, and the sound
                            // plays only on the first.
                            if (elig && patrol && announce < 3) {
                                path = tamable.func_70661_as().func_225466_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), 0);
                                if (tamable.func_70092_e(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_()) < 25) {
                                    announce++;
                                    if (announce == 1) {
                                        // Pitch is 1 / (0.95..1.05), so about 0.952 to 1.053.
                                        tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                                    }
                                }
                            } else {
                                if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 100) {//goal reached
                                    // If the target is no longer a beacon or a core, the mob goes
                                    // home instead of building.
                                    if (!tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_BEACON.get()) && !tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_CORE.get())) {//go home
                                        tamable.goHome(tamable);
                                    } else {
                                        boolean elig2 = true;
                                        if (tamable.getOwner() == null) {
                                            elig2 = false;
                                        } else if (tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), true) < 100 * 100) {
                                            elig2 = false;
                                        }
                                        // Once the owner is 100 or more blocks from the target,
                                        // reinforcing is re-armed. If the owner stays closer after
                                        // an announcement, announce is pinned at 3 so the owner is
                                        // not approached again.
                                        if (elig2) {
                                            announce = 0;
                                        } else {
                                            if (announce > 0)
                                                announce = 3;
                                        }
                                        if (tamable.func_70661_as().func_75500_f() == true) {
                                            // The wander offset is -7..7 on x and z around the
                                            // beacon.
                                            BlockPos offtarget = tamable.ObjectiveTarget.func_177982_a(rr.nextInt(15) - 7, 0, rr.nextInt(15) - 7);
                                            offtarget = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, offtarget);
                                            path = tamable.func_70661_as().func_225466_a(offtarget.func_177958_n(), offtarget.func_177956_o(), offtarget.func_177952_p(), 0);
                                        }
                                        // patrol is set from the ID before the beacon sync below,
                                        // so a newly adopted ID only enables patrol on the next
                                        // pass.
                                        if (tamable.friendlyFacilityID > 0)
                                            patrol = true;
                                        else
                                            patrol = false;
                                        // The beacon's TypeID wins if it is above 0. Otherwise the
                                        // beacon takes this mob's ID, so the first non-zero ID to
                                        // arrive fixes the facility type.
                                        if (tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_BEACON.get())) {
                                            TileEntityFriendlyBeacon bec = ((TileEntityFriendlyBeacon) tamable.field_70170_p.func_175625_s(tamable.ObjectiveTarget));
                                            // TypeID 0 means the beacon has no facility type yet.
                                            if (bec.TypeID > 0) {
                                                tamable.friendlyFacilityID = bec.TypeID;
                                            } else {
                                                bec.TypeID = tamable.friendlyFacilityID;
                                            }
                                        }
                                        // Each pass re-places a marker block above the target,
                                        // then builds. Case 1 builds without the canBuild check.
                                        // Cases 2, 5 and 7 all build "Armory" and differ only in
                                        // the marker block. Unknown IDs and 0 do nothing.
                                        switch (tamable.friendlyFacilityID) {
                                            case 1:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
                                                tamable.Build(tamable.ObjectiveTarget, "PlaceTrees");
                                                tamable.Build(tamable.ObjectiveTarget, "CutTrees");
                                                break;
                                            case 2:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Armory");
                                                }
                                                break;
                                            case 3:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Greenery");
                                                }
                                                break;
                                            case 4:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_ROCK.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Mine");
                                                }
                                                break;
                                            case 5:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), Blocks.field_150377_bs.func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Armory");
                                                }
                                                break;
                                            case 6:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "GoobGrow");
                                                }
                                                break;
                                            case 7:
                                                tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);
                                                if (tamable.canBuild()) {
                                                    tamable.Build(tamable.ObjectiveTarget, "Armory");
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }//beacon intact
                                } else {//more steps to go
                                    path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                                }
                            }
                            if (path != null)
                                navigation.func_75484_a(path, speedModifier);
                        }
                    }
                }
            }
        }
    }

    /**
     * This collects mobs within 64 blocks horizontally and 32 vertically that share both Objective
     * and missionID. The caster itself also passes the filter.
     */
    protected List<EntityMi> findMen(EntityMi cast) {
        return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b((double) 64, (double) 32, (double) 64), (mi) -> {
            return mi.Objective == cast.Objective && mi.missionID == cast.missionID;
        });
    }

    /**
     * This makes 6 attempts at random spots within ±5 on x and z at the same height. Spots can
     * repeat, so fewer than 6 blocks may appear.
     */
    protected void GenerateSupplies(BlockPos where) {
        BlockPos mine = where;
        BlockState loot = ModBlocks.MITREAN_PLANKS.get().func_176223_P();
        for (int it = 0; it < 6; it++) { //how much stuff?
            mine = where.func_177982_a(field_70146_Z.nextInt(11) - 5, 0, field_70146_Z.nextInt(11) - 5);
            // Fallback order: planks at the spot if it is air, else planks below if that is air,
            // else a slab above if that is air. Otherwise the attempt places nothing.
            if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
                field_70170_p.func_180501_a(mine, loot, 3);
            else if (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150350_a)) {
                field_70170_p.func_180501_a(mine.func_177977_b(), loot, 3);
            } else if (field_70170_p.func_180495_p(mine.func_177984_a()).func_203425_a(Blocks.field_150350_a)) {
                field_70170_p.func_180501_a(mine.func_177984_a(), ModBlocks.MITREAN_PLANKS_SLAB.get().func_176223_P(), 3);
            }
        }
    }

}
