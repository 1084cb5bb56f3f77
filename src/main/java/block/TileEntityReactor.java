/*
 * Runs a reactor block entity on the server that builds its own casing, spawns Mi entities from
 * stored per-kind counts, and tears down the surrounding rooms once its power blocks go missing.
 * The tick method moves through Stage 0 (place the casing and set the evacuation target), Stage 1
 * (every 102 ticks: check power, spawn, and call nearby dispatchers) and Stage 2 (evacuate the
 * denizens, set off random blasts, then destroy everything). GoMi creates each entity, decrements
 * the matching count and records it in denizens. The stage, counts, room list and evacuation
 * targets are written to and read from NBT, and that same tag feeds the client update packet.
 */
package block;

import com.mimedex.ModSounds;

import entities.EntityMi;
import entities.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class TileEntityReactor extends TileEntity implements ITickableTileEntity {

    public TileEntityReactor(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public TileEntityReactor() {
        this(ModTileEntities.REACTOR.get());
    }

    /**
     * Tick counter that paces the Stage 1 cycle and measures progress toward the final blasts in
     * Stage 2.
     */
    public int Count = 0;
    /**
     * Ticks since the last random room blast in Stage 2; a blast fires once this passes 5, and
     * then it resets.
     */
    private int Boom = 0;
    /**
     * Strength of the random room blasts, raised from 1 to 3 once Count passes 1000.
     */
    private float BoomSize = 1;
    private int Stage = 0; //0 new, 1 active, 2 exploding
    private int Evac = 0; //index of the next denizen to evacuate
    private int EvacTimer = 0; //delay between evac actions
    private boolean Evacuated = false;
    /**
     * Room positions restored from NBT; they serve as patrol points for new spawns and as blast
     * centers in Stage 2.
     */
    public List<BlockPos> rom = new ArrayList<BlockPos>();
    public List<EntityMi> denizens = new ArrayList<EntityMi>(); //track all owned entities
    /**
     * Remaining spawn counts per kind. Each spawn in GoMi decrements one, and Stage 1 drains them
     * in the order Goob, Commando, Gem, Spear, Bow, Pickaxe, Normal.
     */
    public int miNormals = 0;
    public int miPickaxes = 0;
    public int miSpears = 0;
    public int miBows = 0;
    public int miGems = 0;
    public int miGoobs = 0;
    public int miCommandos = 0;

    /**
     * Lowered by 100 each Stage 1 cycle, and spawning is allowed only once it goes negative.
     * Starting at 1 lets the first cycle spawn at once; 1201 waits 13 cycles (1201 - 1300 = -99).
     */
    int Respawn = 1; //new mi spawn cooldown
    /**
     * Set on the first cycle that finds a power block missing, so destruction starts only if the
     * casing is still broken one cycle later.
     */
    private boolean Explode = false;
    /**
     * Where fleeing denizens run in Stage 2; if unset on the first tick, both targets default to
     * 30 blocks above the reactor.
     */
    public BlockPos evacTo = null;
    public BlockPos evacTo2 = null;

    @Override
    public void func_73660_a()
    {
        // All logic runs on the server only; the client copy stays idle.
        if (!this.field_145850_b.func_201670_d())
        {
            Random rd = field_145850_b.field_73012_v;

            // The first tick switches to Stage 1 right away, so the casing is placed only once.
            if(Stage == 0) {
                Stage = 1;
                if(evacTo == null) {
                    evacTo = evacTo2 = func_174877_v().func_177981_b(30);
                }
                // The condition keeps only the four side neighbours (|ix|+|iz| = 1), skipping the
                // center and the diagonals, and fills each from one block below to one above with
                // brick. Flag 3 updates neighbours and sends the change to clients.
                for(int ix = -1; ix < 2; ix++) {
                    for(int iz = -1; iz < 2; iz++) {
                        if(ix == 0 && iz == 0) {
                        } else if(Math.abs(ix) + Math.abs(iz) < 2) {
                            this.field_145850_b.func_180501_a(func_174877_v().func_177982_a(ix, 1, iz), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                            this.field_145850_b.func_180501_a(func_174877_v().func_177982_a(ix, 0, iz), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                            this.field_145850_b.func_180501_a(func_174877_v().func_177982_a(ix, -1, iz), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                        }
                    }
                }
                this.field_145850_b.func_180501_a(func_174877_v().func_177984_a(), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
                // These overwrite the middle-layer bricks, leaving power blocks on all four sides
                // at the reactor's own height.
                this.field_145850_b.func_180501_a(func_174877_v().func_177982_a(1, 0, 0), ModBlocks.MI_REACTOR_POWER.get().func_176223_P(), 3);
                this.field_145850_b.func_180501_a(func_174877_v().func_177982_a(-1, 0, 0), ModBlocks.MI_REACTOR_POWER.get().func_176223_P(), 3);
                this.field_145850_b.func_180501_a(func_174877_v().func_177982_a(0, 0, -1), ModBlocks.MI_REACTOR_POWER.get().func_176223_P(), 3);
                this.field_145850_b.func_180501_a(func_174877_v().func_177982_a(0, 0, 1), ModBlocks.MI_REACTOR_POWER.get().func_176223_P(), 3);

            } else if ((Count++ > 100) && (Stage == 1)) {
                Count = 0;
                Respawn -= 100;

                // Computed once and used both to hold back spawning and to trigger dispatchers.
                Boolean nearby = nearbyPlayers();
                // The casing counts as intact only while all four side blocks are still power
                // blocks.
                if(this.field_145850_b.func_180495_p(func_174877_v().func_177982_a(1, 0, 0)).func_203425_a(ModBlocks.MI_REACTOR_POWER.get()) &&
                        this.field_145850_b.func_180495_p(func_174877_v().func_177982_a(-1, 0, 0)).func_203425_a(ModBlocks.MI_REACTOR_POWER.get()) &&
                        this.field_145850_b.func_180495_p(func_174877_v().func_177982_a(0, 0, 1)).func_203425_a(ModBlocks.MI_REACTOR_POWER.get()) &&
                        this.field_145850_b.func_180495_p(func_174877_v().func_177982_a(0, 0, -1)).func_203425_a(ModBlocks.MI_REACTOR_POWER.get())) {

                    // Spawns at most one entity per cycle, two blocks above the reactor, and sets
                    // the cooldown for that kind. With nothing left to spawn, 101 rechecks two
                    // cycles later.
                    if(Respawn < 0 && !nearby) {
                        if(miGoobs > 0){
                            GoMi("Goob", this.func_174877_v().func_177981_b(2), "", rom, rd);
                            Respawn = 3001;
                        } else if(miCommandos > 0){
                            GoMi("Commando", this.func_174877_v().func_177981_b(2), "Bow", rom, rd);
                            Respawn = 2401;
                        } else if(miGems > 0){
                            GoMi("Mi", this.func_174877_v().func_177981_b(2), "Gem", rom, rd);
                            Respawn = 2401;
                        } else if(miSpears > 0){
                            GoMi("Mi", this.func_174877_v().func_177981_b(2), "Spear", rom, rd);
                            Respawn = 1201;
                        } else if(miBows > 0){
                            GoMi("Mi", this.func_174877_v().func_177981_b(2), "Bow", rom, rd);
                            Respawn = 1201;
                        } else if(miPickaxes > 0){
                            GoMi("Mi", this.func_174877_v().func_177981_b(2), "Pickaxe", rom, rd);
                            Respawn = 1201;
                        } else if(miNormals > 0){
                            GoMi("Mi", this.func_174877_v().func_177981_b(2), "", rom, rd);
                            Respawn = 1201;
                        } else {
                            Respawn = 101;
                        }
                    }
                } else { //if evidence of any power module being mined, initiate delayed destruction
                    // Explode was set by an earlier failing cycle, so this enters Stage 2, blasts
                    // above the reactor and removes the remaining power blocks without drops.
                    if(Explode) {
                        Stage = 2;
                        BlockPos po = this.func_174877_v();
                        field_145850_b.func_217398_a(null, po.func_177958_n(), po.func_177956_o() + 2, po.func_177952_p(), 2, true, Explosion.Mode.DESTROY);

                        this.field_145850_b.func_175655_b(func_174877_v().func_177982_a(1, 0, 0), false);
                        this.field_145850_b.func_175655_b(func_174877_v().func_177982_a(-1, 0, 0), false);
                        this.field_145850_b.func_175655_b(func_174877_v().func_177982_a(0, 0, 1), false);
                        this.field_145850_b.func_175655_b(func_174877_v().func_177982_a(0, 0, -1), false);
                    } else {
                        Explode = true;
                    }
                }

                if (nearby) {
                    // Scans the world's loaded block entities for dispatchers within 150 blocks
                    // (squared distance 22500) whose Count is exactly 7200.
                    List<TileEntity> supp = this.field_145850_b.field_147482_g;
                    List<TileEntity> via = new ArrayList<TileEntity>();

                    if (!supp.isEmpty()) {

                        for (TileEntity te : supp) {
                            double there = te.func_174877_v().func_218140_a(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), true);
                            if (te instanceof TileEntityDispatch && there < 22500) {
                                if (((TileEntityDispatch) te).Count == 7200) {
                                    via.add(te);
                                }
                            }
                        }
                    }
                    // Dispatch runs in a second pass, after the scan over the loaded list has
                    // finished.
                    if (!via.isEmpty()) {
                        for (TileEntity te : via) {
                            ((TileEntityDispatch) te).Dispatch(func_174877_v());
                        }
                    }
                }
            } else if(Stage == 2) { //exploding procedure
                // The branches below are tried in order and at most one acts per tick: with no
                // rooms the reactor is removed at once, past 1100 comes the final barrage, past
                // 300 the paced blasts, and otherwise the evacuation step.
                Count++;
                if(rom.isEmpty()) {
                    this.field_145850_b.func_180501_a(func_174877_v(), Blocks.field_150350_a.func_176223_P(), 3);
                } else if (Count > 1100) {
                    // Four rounds of strength-7 explosions at every room, each offset up to 2
                    // blocks horizontally and 3 vertically; then the reactor itself becomes air.
                    for(int it = 0; it < 4; it++) {
                        for(BlockPos po : rom) {
                            field_145850_b.func_217398_a(null, po.func_177958_n() + rd.nextInt(5) - 2, po.func_177956_o() + rd.nextInt(7) - 3, po.func_177952_p() + rd.nextInt(5) - 2, 7, true, Explosion.Mode.DESTROY);
                        }
                    }
                    this.field_145850_b.func_180501_a(func_174877_v(), Blocks.field_150350_a.func_176223_P(), 3);
                } else if (Count > 300 && Boom++ > 5) { //random blasts in the rooms, growing after a while
                    Boom = 0; //delay between blasts
                    // Each blast picks one random room and is offset up to 4 blocks horizontally
                    // and 3 vertically.
                    BlockPos po = rom.get(rd.nextInt(rom.size()));
                    field_145850_b.func_217398_a(null, po.func_177958_n() + rd.nextInt(9) - 4, po.func_177956_o() + rd.nextInt(7) - 3, po.func_177952_p() + rd.nextInt(9) - 4, BoomSize, true, Explosion.Mode.DESTROY);
                } else if (Count > 1000) {
                    // Reached only on ticks when Boom has not yet passed 5.
                    BoomSize = 3f;
                } else if (!Evacuated && EvacTimer++ > 5) {
                    EvacTimer = 0;
                    // Every seventh tick the next denizen, if present, is sent running to the
                    // evacuation targets with an alert sound. Its pitch is 1 / (0.8 to 1.2), about
                    // 0.83 to 1.25.
                    if(Evac < denizens.size() && denizens.get(Evac) != null) {
                        denizens.get(Evac).Objective = "Run";
                        denizens.get(Evac).ObjectiveTarget = evacTo;
                        denizens.get(Evac).ObjectiveTarget2 = evacTo2;
                        field_145850_b.func_184133_a(null, denizens.get(Evac).func_233580_cy_(), ModSounds.MI_ALERT.get(), SoundCategory.HOSTILE, 1.0F, 1.0F / (field_145850_b.field_73012_v.nextFloat() * 0.4F + 0.8F));
                    }
                    // Evac advances even past a null entry, and an empty list marks the evacuation
                    // done on the first step.
                    Evac++;
                    if(Evac >= denizens.size()) {
                        Evacuated = true;
                    }
                }
            }
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        // The evacuation targets are written only once evacTo is set, and are read back only if
        // present.
        super.func_189515_b(nbt);

        nbt.func_74768_a("Stage", this.Stage);
        nbt.func_74768_a("Normal", miNormals);
        nbt.func_74768_a("Spear", miSpears);
        nbt.func_74768_a("Bow", miBows);
        nbt.func_74768_a("Pickaxe", miPickaxes);
        nbt.func_74768_a("Gem", miGems);
        nbt.func_74768_a("Goob", miGoobs);
        nbt.func_74768_a("Commando", miCommandos);

        ListNBT roomList = new ListNBT();
        for(BlockPos pos : rom) {
            roomList.add(NBTUtil.func_186859_a(pos));
        }
        if(this.evacTo != null) {
            nbt.func_218657_a("evacTo", NBTUtil.func_186859_a(this.evacTo));
            nbt.func_218657_a("evacTo2", NBTUtil.func_186859_a(this.evacTo2));
        }
        nbt.func_218657_a("Rooms", roomList);

        return nbt;
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        // The client packet carries the same full tag that saving produces.
        return new SUpdateTileEntityPacket(this.field_174879_c, 5, this.func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        // Missing integer keys read as 0, so a tag without them yields Stage 0 and no spawns.
        // Rooms are appended to the existing list.
        this.Stage = nbt.func_74762_e("Stage");
        this.miNormals = nbt.func_74762_e("Normal");
        this.miSpears = nbt.func_74762_e("Spear");
        this.miBows = nbt.func_74762_e("Bow");
        this.miPickaxes = nbt.func_74762_e("Pickaxe");
        this.miGems = nbt.func_74762_e("Gem");
        this.miGoobs = nbt.func_74762_e("Goob");
        this.miCommandos = nbt.func_74762_e("Commando");
        ListNBT roomList = (ListNBT) nbt.func_74781_a("Rooms");
        for(int i = 0; i < roomList.size(); i++) {
            rom.add(NBTUtil.func_186861_c(roomList.func_150305_b(i)));
        }

        if(nbt.func_74764_b("evacTo")) {
            this.evacTo = NBTUtil.func_186861_c(nbt.func_74775_l("evacTo"));
            this.evacTo2 = NBTUtil.func_186861_c(nbt.func_74775_l("evacTo2"));
        }

        super.func_230337_a_(state, nbt);
    }

    private boolean nearbyPlayers() //Returns true if any players are in a given range
    {
        int range = 8;
        int x = this.field_174879_c.func_177958_n();
        int y = this.field_174879_c.func_177956_o();
        int z = this.field_174879_c.func_177952_p();
        // The block's unit box grown by 8 on every side, a 17-block cube centered on the reactor.
        AxisAlignedBB box = (new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1)).func_186662_g(range);
        List<PlayerEntity> list = this.field_145850_b.func_217357_a(PlayerEntity.class, box);
        return !list.isEmpty();
    }

    private boolean nearbyGuards() //Returns true if more than 3 Mi are in a given range
    {
        int range = 8;
        int x = this.field_174879_c.func_177958_n();
        int y = this.field_174879_c.func_177956_o();
        int z = this.field_174879_c.func_177952_p();
        AxisAlignedBB box = (new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1)).func_186662_g(range);
        List<EntityMi> list = this.field_145850_b.func_217357_a(EntityMi.class, box);
        return list.size() > 3;
    }

    /**
     * Creates the entity type named by ent, and any other name makes a plain Mi. It decrements the
     * count for ent, or for a plain Mi the count for wp, then places the entity at loc and adds it
     * to the world before choosing its orders.
     */
    private void GoMi(String ent, BlockPos loc, String wp, List<BlockPos> list, Random rd) {
        EntityMi mi;
        switch(ent) {
            case "Goob":
                mi = ModEntities.GOOB.get().func_200721_a(this.field_145850_b);
                miGoobs--;
                break;
            case "Commando":
                mi = ModEntities.COMMANDO.get().func_200721_a(this.field_145850_b);
                miCommandos--;
                break;
            default:
                mi = ModEntities.MI.get().func_200721_a(this.field_145850_b);
                switch(wp) {
                    case "":
                        miNormals--;
                        break;
                    case "Pickaxe":
                        miPickaxes--;
                        break;
                    case "Spear":
                        miSpears--;
                        break;
                    case "Bow":
                        miBows--;
                        break;
                    case "Gem":
                        miGems--;
                        break;
                }
                break;
        }

        mi.func_174828_a(loc, 0f, 0f);
        field_145850_b.func_217376_c(mi);
        // With more than 3 Mi nearby and rooms known, the new one patrols between random rooms.
        // loc is reused as a random room, and ObjectiveTarget2 is rerolled while it shares loc's x
        // and z, but only when more than 2 rooms exist.
        if(nearbyGuards() && list.size() > 0) {
            mi.Objective = "Patrol";
            loc = list.get(rd.nextInt(list.size()));
            mi.ObjectiveTarget = list.get(rd.nextInt(list.size()));
            mi.ObjectiveTarget2 = list.get(rd.nextInt(list.size()));
            while(mi.ObjectiveTarget2.func_177958_n() == loc.func_177958_n() && mi.ObjectiveTarget2.func_177952_p() == loc.func_177952_p() && list.size() > 2) {
                mi.ObjectiveTarget2 = list.get(rd.nextInt(list.size()));
            }//make sure they move somewhere
        } else {
            // Otherwise it guards a point within 2 blocks of its spawn on x and z.
            mi.Objective = "Guard";
            mi.ObjectiveTarget = loc.func_177982_a(rd.nextInt(5) - 2, 0, rd.nextInt(5) - 2);
        }
        mi.Weapon = wp;
        mi.MissionType = "Facility";
        mi.homereactor = this.func_174877_v();
        mi.reactorLoad = true;
        mi.Ammo = 0;

        // Tracked so that Stage 2 can order it to evacuate.
        this.denizens.add(mi);

        // Runs the standard initial-spawn setup as a structure spawn, then shows the spawn puff
        // particles.
        mi.func_213386_a((ServerWorld) field_145850_b, field_145850_b.func_175649_E(func_174877_v()), SpawnReason.STRUCTURE, null, null);
        mi.func_70656_aK();
    }

}
