// Stand-in for Minecraft's Entity: id, position, motion, rotation, box, riding, synced data, NBT; plain ground-resting movement; see README.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.potion.Effects;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Holds Minecraft's entity state in plain fields and replaces world physics with a block-by-block
 * test: walls stop movement, one block can be stepped up, and a fall ends on the first solid block
 * below. Ids, random seeds and UUIDs all come from one shared counter, so runs repeat. NBT is
 * written in the stub's own layout.
 */
public abstract class Entity {
    protected static final Logger field_184243_a = LogManager.getLogger();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final EntityType<?> type;
    private final int entityId = NEXT_ID.incrementAndGet();

    // A new world numbers its entities from 1 again, so a run does not depend on what came before.
    public static void hostResetIds() {
        NEXT_ID.set(0);
    }
    private UUID uuid;
    public World field_70170_p;
    protected final Random field_70146_Z;
    protected final EntityDataManager field_70180_af;

    private double posX;
    private double posY;
    private double posZ;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    private Vector3d motion = new Vector3d(0.0D, 0.0D, 0.0D);
    private AxisAlignedBB box;
    private final EntitySize size;

    public boolean field_70122_E;
    public float field_70143_R;
    public boolean field_70160_al;
    public boolean field_70128_L;
    public float field_70138_W = 0.6F;
    protected int ticksExisted;
    private int fire;
    private boolean invulnerable;
    private boolean sneaking;

    private final List<Entity> passengers = new ArrayList<>();
    private Entity ridingEntity;
    private Map<String, ICapabilityProvider> hostCaps = Collections.emptyMap();

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        // Seeded from the entity id, so every run repeats; Minecraft's entity random has no fixed
        // seed.
        this.field_70146_Z = new Random(entityId * 341873128712L);
        // Built from the entity id instead of Minecraft's random UUID; a UUID saved in NBT
        // replaces it on load.
        this.uuid = new UUID(0x6d696d6564657800L, entityId);
        this.size = type == null ? new EntitySize(0.6F, 1.8F) : type.getHostSize();
        this.field_70180_af = new EntityDataManager(this);
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        this.func_70088_a();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.hostCaps = new LinkedHashMap<>(event.getCapabilities());
    }

    // ---- hooks the mod overrides ----

    protected void func_70088_a() {
    }

    public void func_70037_a(CompoundNBT compound) {
    }

    public void func_213281_b(CompoundNBT compound) {
    }

    public void func_184206_a(DataParameter<?> key) {
    }

    public void func_70103_a(byte id) {
    }

    // ---- identity ----

    public EntityType<?> func_200600_R() {
        return type;
    }

    public int func_145782_y() {
        return entityId;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public Entity getEntity() {
        return this;
    }

    @Nullable
    public MinecraftServer func_184102_h() {
        // Always null here; Minecraft returns the world's server.
        return null;
    }

    // The type's name from the lang file ("entity.mimedex.mi"), else the key.
    public ITextComponent hostName() {
        return type == null ? new StringTextComponent(getClass().getSimpleName())
                : new TranslationTextComponent("entity." + type.toString().replace(':', '.'));
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
    }

    @Nullable
    public Team func_96124_cp() {
        // No scoreboard exists here, so there is never a team and func_184191_r is always false;
        // Minecraft looks the team up on the scoreboard.
        return null;
    }

    public boolean func_184191_r(Entity other) {
        Team team = this.func_96124_cp();
        return team != null && team == other.func_96124_cp();
    }

    public boolean func_70028_i(Entity other) {
        return this == other;
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    // Forge capabilities attached through AttachCapabilitiesEvent when the entity was made.
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider p : hostCaps.values()) {
            LazyOptional<T> o = p.getCapability(cap, side);
            if (o != null && o.isPresent()) {
                return o;
            }
        }
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return getCapability(cap, null);
    }

    // ---- position and rotation ----

    public double func_226277_ct_() {
        return posX;
    }

    public double func_226278_cu_() {
        return posY;
    }

    public double func_226281_cx_() {
        return posZ;
    }

    public double func_226282_d_(double factor) {
        return posX + (double) size.width * factor;
    }

    public double func_226283_e_(double factor) {
        return posY + (double) size.height * factor;
    }

    public double func_226287_g_(double factor) {
        return posZ + (double) size.width * factor;
    }

    public double func_226279_cv_() {
        return func_226283_e_(field_70146_Z.nextDouble());
    }

    public double func_226280_cw_() {
        return posY + (double) hostEyeHeight();
    }

    protected float hostEyeHeight() {
        return func_213348_b(Pose.STANDING, size);
    }

    protected float func_213348_b(Pose pose, EntitySize size) {
        return size.height * 0.85F;
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(posX, posY, posZ);
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(hostFloor(posX), hostFloor(posY), hostFloor(posZ));
    }

    public void func_70107_b(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        float w = size.width / 2.0F;
        this.box = new AxisAlignedBB(x - w, y, z - w, x + w, y + size.height, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.field_70126_B = yaw;
        func_70107_b(x, y, z);
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch) {
        func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public void func_225653_b_(double x, double y, double z) {
        func_70634_a(x, y, z);
    }

    public void func_233576_c_(Vector3d pos) {
        func_70634_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
    }

    public Direction func_174811_aO() {
        return Direction.func_176733_a((double) field_70177_z);
    }

    public void func_181013_g(float yaw) {
    }

    public Vector3d func_70676_i(float partialTicks) {
        // partialTicks is ignored and the current angles are used, whereas Minecraft blends the
        // previous and current angles by it.
        float pitch = field_70125_A * ((float) Math.PI / 180F);
        float yaw = -field_70177_z * ((float) Math.PI / 180F);
        float cy = MathHelper.func_76134_b(yaw);
        float sy = MathHelper.func_76126_a(yaw);
        float cp = MathHelper.func_76134_b(pitch);
        float sp = MathHelper.func_76126_a(pitch);
        return new Vector3d((double) (sy * cp), (double) (-sp), (double) (cy * cp));
    }

    public float func_213311_cf() {
        return size.width;
    }

    public AxisAlignedBB func_174813_aQ() {
        return box;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public double func_70068_e(Entity other) {
        return func_70092_e(other.posX, other.posY, other.posZ);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- motion ----

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213317_d(Vector3d motion) {
        this.motion = motion;
    }

    public void func_213293_j(double x, double y, double z) {
        this.motion = new Vector3d(x, y, z);
    }

    public void func_70024_g(double x, double y, double z) {
        this.motion = new Vector3d(motion.field_72450_a + x, motion.field_72448_b + y, motion.field_72449_c + z);
        this.field_70160_al = true;
    }

    public void func_213295_a(BlockState state, Vector3d multiplier) {
    }

    public boolean func_233570_aj_() {
        return field_70122_E;
    }

    public boolean func_189652_ae() {
        // Always false here; Minecraft reads a synced no-gravity flag.
        return false;
    }

    public void func_213315_a(MoverType type, Vector3d by) {
        // The MoverType is ignored, and the stub's block test takes the place of Minecraft's box
        // collision.
        hostMoveBy(by.field_72450_a, by.field_72448_b, by.field_72449_c);
    }

    public boolean func_225503_b_(float distance, float damageMultiplier) {
        // Passengers are not given the fall here, unlike Minecraft.
        return false;
    }

    public boolean func_70090_H() {
        return func_233571_b_(FluidTags.field_206959_a) > 0.0D;
    }

    public boolean func_180799_ab() {
        return func_233571_b_(FluidTags.LAVA) > 0.0D;
    }

    // How deep the entity stands in the fluid: the blocks of it from the feet up to the head.
    public double func_233571_b_(ITag<Fluid> tag) {
        // Measured on each call from the single block column under the entity's centre, whereas
        // Minecraft returns a level stored during its tick for the whole box.
        if (field_70170_p == null) {
            return 0.0D;
        }
        double depth = 0.0D;
        int top = hostFloor(posY + size.height);
        for (int y = hostFloor(posY); y <= top; y++) {
            FluidState f = field_70170_p.func_204610_c(new BlockPos(hostFloor(posX), y, hostFloor(posZ)));
            if (f == null || f.func_206888_e() || !f.func_206884_a(tag)) {
                break;
            }
            depth = Math.min(y + 1.0D, posY + size.height) - posY;
        }
        return depth;
    }

    public boolean func_203005_aq() {
        // Minecraft also counts rain and bubble columns; here only water counts.
        return func_70090_H();
    }

    public boolean func_70026_G() {
        // Minecraft also counts rain; here only water counts.
        return func_70090_H();
    }

    public double func_233579_cu_() {
        return hostEyeHeight() < 0.4D ? 0.0D : 0.4D;
    }

    // ---- state ----

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public void func_174812_G() {
        func_70106_y();
    }

    public void func_184224_h(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean func_180431_b(DamageSource source) {
        return invulnerable && !source.hostBypassesInvulnerability();
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_241847_a(ServerWorld world, LivingEntity killed) {
    }

    public boolean func_241849_j(Entity other) {
        return false;
    }

    public boolean func_175149_v() {
        return false;
    }

    public boolean func_82150_aj() {
        // Always false here; Minecraft reads the entity's invisible flag.
        return false;
    }

    public boolean func_174814_R() {
        // Always false here; Minecraft reads a synced silent flag.
        return false;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void hostSetSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    // Sets the entity burning for the given seconds (1 damage a second unless its type is immune).
    public void func_70015_d(int seconds) {
        // Fire protection enchantments do not shorten the burn time here, unlike Minecraft.
        if (type == null || !type.isHostImmuneToFire()) {
            this.fire = Math.max(fire, seconds * 20);
        }
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (field_70170_p != null) {
            field_70170_p.func_184148_a(null, posX, posY, posZ, sound, func_184176_by(), volume, pitch);
        }
    }

    protected void func_180429_a(BlockPos pos, BlockState state) {
    }

    @Nullable
    protected SoundEvent func_184181_aa() {
        return null;
    }

    @Nullable
    protected SoundEvent func_184184_Z() {
        return null;
    }

    protected boolean func_225502_at_() {
        return true;
    }

    protected void func_174815_a(LivingEntity attacker, Entity target) {
    }

    // The player's right-click on this entity (the console's `useon`); mobs pass it to func_230254_b_.
    public ActionResultType hostInteract(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    @Nullable
    public ItemEntity func_199703_a(IItemProvider item) {
        return func_199701_a_(new ItemStack(item));
    }

    @Nullable
    public ItemEntity func_199701_a_(ItemStack stack) {
        if (stack.func_190926_b() || field_70170_p.field_72995_K) {
            return null;
        }
        // No pickup delay is set on the dropped item here, unlike Minecraft.
        ItemEntity entity = new ItemEntity(field_70170_p, posX, posY, posZ, stack);
        field_70170_p.func_217376_c(entity);
        return entity;
    }

    // ---- riding ----

    public List<Entity> func_184188_bt() {
        return passengers.isEmpty() ? Collections.emptyList() : new ArrayList<>(passengers);
    }

    @Nullable
    public Entity func_184179_bs() {
        return null;
    }

    @Nullable
    public Entity func_184187_bx() {
        return ridingEntity;
    }

    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    public boolean func_184207_aI() {
        return !passengers.isEmpty();
    }

    public boolean func_184196_w(Entity entity) {
        return passengers.contains(entity);
    }

    public boolean func_184220_m(Entity vehicle) {
        for (Entity e = vehicle; e != null; e = e.ridingEntity) {
            if (e == this) {
                return false;
            }
        }
        if (!func_184228_n(vehicle) || !vehicle.func_184219_q(this)) {
            return false;
        }
        if (func_184218_aH()) {
            func_184210_p();
        }
        this.ridingEntity = vehicle;
        vehicle.passengers.add(this);
        vehicle.func_184232_k(this);
        return true;
    }

    public void func_184210_p() {
        if (ridingEntity != null) {
            Entity vehicle = ridingEntity;
            this.ridingEntity = null;
            vehicle.passengers.remove(this);
        }
    }

    public boolean func_184228_n(Entity vehicle) {
        return true;
    }

    protected boolean func_184219_q(Entity passenger) {
        return passengers.isEmpty();
    }

    public boolean func_205710_ba() {
        return true;
    }

    public boolean func_184186_bw() {
        // Any controlling passenger makes this true here; Minecraft asks a controlling player
        // whether it is the local user.
        return func_184179_bs() != null || (field_70170_p != null && !field_70170_p.field_72995_K);
    }

    public void func_184232_k(Entity passenger) {
        if (func_184196_w(passenger)) {
            passenger.func_70107_b(posX, posY + func_70042_X() + passenger.func_70033_W(), posZ);
        }
    }

    public double func_70042_X() {
        return (double) size.height * 0.75D;
    }

    public double func_70033_W() {
        return 0.0D;
    }

    // ---- tick ----

    public void func_70071_h_() {
        hostBaseTick();
        hostTickMovement();
        if (ridingEntity != null) {
            ridingEntity.func_184232_k(this);
        }
        for (Entity p : new ArrayList<>(passengers)) {
            if (p.field_70128_L) {
                p.func_184210_p();
            } else {
                func_184232_k(p);
            }
        }
    }

    protected void hostBaseTick() {
        this.field_70169_q = posX;
        this.field_70167_r = posY;
        this.field_70166_s = posZ;
        this.field_70126_B = field_70177_z;
        this.ticksExisted++;
        // Water does not put the fire out here, as it does in Minecraft.
        if (fire > 0) {
            if (fire % 20 == 0 && field_70170_p != null && !field_70170_p.field_72995_K) {
                func_70097_a(new DamageSource("onFire"), 1.0F);
            }
            fire--;
        }
        if (ridingEntity != null && !ridingEntity.func_70089_S()) {
            func_184210_p();
        }
    }

    // Movement of a plain entity: move by motion, rest on the ground, slow down.
    protected void hostTickMovement() {
        if (ridingEntity != null) {
            return;
        }
        hostMoveBy(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
        double f = field_70122_E ? 0.6D : 0.98D;
        this.motion = new Vector3d(motion.field_72450_a * f, motion.field_72448_b, motion.field_72449_c * f);
    }

    // Moves by (dx, dy, dz): stops at walls more than one block high, steps up one block, and, unless
    // no-gravity, falls with gravity and rests on the first solid block below.
    protected void hostMoveBy(double dx, double dy, double dz) {
        double nx = posX + dx;
        double nz = posZ + dz;
        double ny = posY + dy;
        if (field_70170_p == null) {
            func_70107_b(nx, ny, nz);
            return;
        }
        if (dx != 0.0D || dz != 0.0D) {
            int feet = hostFloor(posY + 0.01D);
            if (hostBlocked(nx, feet, posZ)) {
                nx = posX;
                this.motion = new Vector3d(0.0D, motion.field_72448_b, motion.field_72449_c);
            }
            if (hostBlocked(nx, feet, nz)) {
                nz = posZ;
                this.motion = new Vector3d(motion.field_72450_a, motion.field_72448_b, 0.0D);
            }
        }
        if (func_189652_ae()) {
            func_70107_b(nx, ny, nz);
            this.field_70122_E = ny - Math.floor(ny) < 0.01D && hostSolid(nx, hostFloor(ny) - 1, nz);
            hostStepOn(false);
            return;
        }
        // slow falling: little gravity, and the fall builds up no distance
        boolean slow = this instanceof LivingEntity && ((LivingEntity) this).func_70644_a(Effects.field_204839_B);
        boolean landing = !field_70122_E;
        double ground = hostGroundBelow(nx, posY + Math.max(dy, 0.0D), nz);
        if (ny <= ground) {
            ny = ground;
            this.field_70122_E = true;
            this.motion = new Vector3d(motion.field_72450_a, 0.0D, motion.field_72449_c);
        } else {
            this.field_70122_E = false;
            this.motion = new Vector3d(motion.field_72450_a, (motion.field_72448_b - (slow ? 0.01D : 0.08D)) * 0.98D, motion.field_72449_c);
        }
        this.field_70143_R = slow ? 0.0F : field_70143_R + (float) Math.max(posY - ny, 0.0D);
        func_70107_b(nx, ny, nz);
        hostStepOn(landing);
    }

    // On the ground: the landing hook of the block landed on with the distance fallen, then the
    // walk hook of the block underfoot.
    private void hostStepOn(boolean landing) {
        if (!field_70122_E) {
            return;
        }
        BlockPos below = new BlockPos(hostFloor(posX), hostFloor(posY - 0.2D), hostFloor(posZ));
        BlockState state = field_70170_p.func_180495_p(below);
        if (landing) {
            state.func_177230_c().func_180658_a(field_70170_p, below, this, field_70143_R);
        }
        this.field_70143_R = 0.0F;
        if (!state.isAir()) {
            state.func_177230_c().func_176199_a(field_70170_p, below, this);
        }
    }

    private boolean hostBlocked(double x, int feet, double z) {
        return hostSolid(x, feet, z) && (hostSolid(x, feet + 1, z) || field_70138_W < 0.5F);
    }

    // Top of the first solid block at or below y (stepping up when y is inside a block).
    private double hostGroundBelow(double x, double y, double z) {
        int by = hostFloor(y);
        if (hostSolid(x, by, z)) {
            return by + 1;
        }
        for (int yy = by - 1; yy >= 0; yy--) {
            if (hostSolid(x, yy, z)) {
                return yy + 1;
            }
        }
        return -64.0D;
    }

    protected boolean hostSolid(double x, int y, double z) {
        if (y < 0 || y > 255) {
            return false;
        }
        BlockState state = field_70170_p.func_180495_p(new BlockPos(hostFloor(x), y, hostFloor(z)));
        return state != null && state.hostHasCollision();
    }

    protected static int hostFloor(double d) {
        return (int) Math.floor(d);
    }

    // ---- NBT ----

    // CONTRACT: the whole entity to NBT through the mod's own write method.
    public CompoundNBT saveHost() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("id", type == null ? getClass().getName() : type.toString());
        return hostWrite(nbt);
    }

    // CONTRACT: the whole entity from NBT through the mod's own read method.
    public void loadHost(CompoundNBT nbt) {
        hostRead(nbt);
    }

    protected CompoundNBT hostWrite(CompoundNBT nbt) {
        // Pos and Motion are written as comma-joined strings and yaw and pitch as two floats,
        // unlike Minecraft's lists of doubles and its Rotation list.
        nbt.func_74778_a("Pos", posX + "," + posY + "," + posZ);
        nbt.func_74778_a("Motion", motion.field_72450_a + "," + motion.field_72448_b + "," + motion.field_72449_c);
        nbt.func_74776_a("Yaw", field_70177_z);
        nbt.func_74776_a("Pitch", field_70125_A);
        // Saved as an int here; Minecraft saves Fire as a short.
        nbt.func_74768_a("Fire", fire);
        nbt.func_74757_a("OnGround", field_70122_E);
        nbt.func_74757_a("Invulnerable", invulnerable);
        nbt.func_186854_a("UUID", uuid);
        CompoundNBT caps = new CompoundNBT();
        for (Map.Entry<String, ICapabilityProvider> e : hostCaps.entrySet()) {
            if (e.getValue() instanceof ICapabilitySerializable) {
                caps.func_218657_a(e.getKey(), ((ICapabilitySerializable<?>) e.getValue()).serializeNBT());
            }
        }
        if (!caps.keySet().isEmpty()) {
            nbt.func_218657_a("ForgeCaps", caps);
        }
        this.func_213281_b(nbt);
        return nbt;
    }

    protected void hostRead(CompoundNBT nbt) {
        double[] p = hostDoubles(nbt.func_74779_i("Pos"));
        double[] m = hostDoubles(nbt.func_74779_i("Motion"));
        this.motion = new Vector3d(m[0], m[1], m[2]);
        func_70012_b(p[0], p[1], p[2], nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
        this.fire = nbt.func_74762_e("Fire");
        this.field_70122_E = nbt.func_74767_n("OnGround");
        this.invulnerable = nbt.func_74767_n("Invulnerable");
        if (nbt.func_186855_b("UUID")) {
            this.uuid = nbt.func_186857_a("UUID");
        }
        CompoundNBT caps = nbt.func_74775_l("ForgeCaps");
        for (Map.Entry<String, ICapabilityProvider> e : hostCaps.entrySet()) {
            INBT tag = caps.func_74781_a(e.getKey());
            if (tag != null && e.getValue() instanceof ICapabilitySerializable) {
                hostDeserialize((ICapabilitySerializable<?>) e.getValue(), tag);
            }
        }
        this.func_70037_a(nbt);
    }

    @SuppressWarnings("unchecked")
    private static <T extends INBT> void hostDeserialize(ICapabilitySerializable<T> cap, INBT tag) {
        cap.deserializeNBT((T) tag);
    }

    private static double[] hostDoubles(String s) {
        double[] d = new double[3];
        if (s != null && !s.isEmpty()) {
            String[] parts = s.split(",");
            for (int i = 0; i < 3 && i < parts.length; i++) {
                d[i] = Double.parseDouble(parts[i]);
            }
        }
        return d;
    }

    @Override
    public String toString() {
        return String.format("%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), type, entityId, posX, posY, posZ);
    }
}
