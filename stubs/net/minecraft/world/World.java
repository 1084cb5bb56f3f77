// Stand-in for Minecraft's World: block states in a map over flat ground, tile entities, entities, time and random ticks; see README.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

/**
 * Every position counts as loaded and unset ones read as flat ground, unlike the game, which
 * generates and loads terrain by chunk.
 */
public class World implements IWorld {
    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
    public static final int HOST_HEIGHT = 256;

    /**
     * Seeded with zero so runs repeat; the game's world random is not fixed.
     */
    public final Random field_73012_v = new Random(0L);
    public final boolean field_72995_K = false;
    public final List<TileEntity> field_147482_g = new ArrayList<>();

    public final List<String> hostSounds = new ArrayList<>();
    public final List<String> hostPlacedFeatures = new ArrayList<>();
    public Biome hostBiome = Biome.hostVanilla(new ResourceLocation("minecraft", "plains"));
    public Difficulty hostDifficulty = Difficulty.NORMAL;

    private final GameRules gameRules = new GameRules();
    private long gameTime;
    private long dayTime;
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<>();
    private final Map<Long, Integer> lights = new HashMap<>();
    private final Set<Long> randomTickers = new LinkedHashSet<>();
    private final List<Entity> entities = new ArrayList<>();
    private int topY = 63;
    private int updateDepth;

    public World() {
    }

    // ---- blocks ----

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    private static long key(BlockPos p) {
        return key(p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }

    private static BlockPos unkey(long k) {
        return new BlockPos((int) (k >> 38), (int) (k << 52 >> 52), (int) (k << 26 >> 38));
    }

    // The flat ground of an unset position.
    public static BlockState hostGround(int y) {
        if (y == 0) return Blocks.field_150357_h.func_176223_P();
        if (y > 0 && y <= 59) return Blocks.field_150348_b.func_176223_P();
        if (y >= 60 && y <= 62) return Blocks.field_150346_d.func_176223_P();
        if (y == 63) return Blocks.field_196658_i.func_176223_P();
        return Blocks.field_150350_a.func_176223_P();
    }

    // Positions set away from the flat ground, with their states.
    public Map<BlockPos, BlockState> hostChangedBlocks() {
        Map<BlockPos, BlockState> out = new HashMap<>();
        blocks.forEach((k, s) -> out.put(unkey(k), s));
        return out;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState s = blocks.get(key(pos));
        return s != null ? s : hostGround(pos.func_177956_o());
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(key(pos));
    }

    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        int y = pos.func_177956_o();
        if (y < 0 || y >= HOST_HEIGHT) return false;
        pos = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
        long k = key(pos);
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        if (state == hostGround(y)) blocks.remove(k);
        else blocks.put(k, state);
        if (!state.isAir() && y > topY) topY = y;
        int light = state.hostLightLevel();
        if (light > 0) lights.put(k, light);
        else lights.remove(k);
        if (state.hostTicksRandomly()) randomTickers.add(k);
        else randomTickers.remove(k);

        Block nb = state.func_177230_c();
        TileEntity te = tileEntities.get(k);
        if (te != null && (old.func_177230_c() != nb || !nb.hasTileEntity(state))) {
            tileEntities.remove(k);
            field_147482_g.remove(te);
            te.remove();
            te = null;
        }
        if (te != null) {
            te.hostSetup(this, pos);
        } else if (nb.hasTileEntity(state)) {
            te = nb.createTileEntity(state, this);
            if (te != null) {
                te.hostSetup(this, pos);
                tileEntities.put(k, te);
                field_147482_g.add(te);
            }
        }
        // Only flag 1 is read; the game also syncs clients, updates neighbour shapes and runs the
        // replaced and placed hooks, none of which happen here.
        if ((flags & 1) != 0) hostNotifyNeighbors(pos, nb);
        return true;
    }

    // Each neighbour's neighbour-changed hook, as the game does after a change at pos.
    public void hostNotifyNeighbors(BlockPos pos, Block changed) {
        if (updateDepth > 512) return;
        updateDepth++;
        try {
            for (Direction d : UPDATE_ORDER) {
                BlockPos np = pos.func_177972_a(d);
                BlockState ns = func_180495_p(np);
                ns.func_177230_c().func_220069_a(ns, this, np, changed, pos, false);
            }
        } finally {
            updateDepth--;
        }
    }

    @Override
    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        // Always sets air, where the game leaves the block's fluid in place.
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    @Override
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        // Breaks to air without the break sound and particles the game plays, and without keeping
        // the block's fluid as the game does.
        BlockState s = func_180495_p(pos);
        if (s.isAir()) return false;
        if (dropBlock) s.func_177230_c().hostSpawnDrops(s, this, pos, func_175625_s(pos), null);
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public boolean func_225521_a_(BlockPos pos, boolean dropBlock, @Nullable Entity breaker) {
        return func_175655_b(pos, dropBlock);
    }

    /**
     * Empty here; the game passes the update on to its listeners, clients among them.
     */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    // Powered: a neighbour gives a signal toward this block, whichever block it is.
    public boolean func_175640_z(BlockPos pos) {
        // Only weak power from each neighbour counts; the game also counts strong power passed
        // through a solid neighbour.
        for (Direction d : Direction.values()) {
            BlockPos p = pos.func_177972_a(d);
            BlockState s = func_180495_p(p);
            if (s.func_177230_c().func_180656_a(s, this, p, d) > 0) return true;
        }
        return false;
    }

    // ---- sky, light, heights ----

    @Override
    public boolean func_226660_f_(BlockPos pos) {
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        for (int y = pos.func_177956_o() + 1; y <= topY; y++) {
            if (func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76220_a()) return false;
        }
        return true;
    }

    @Override
    public int func_226658_a_(LightType type, BlockPos pos) {
        // Sky light is 15 under open sky and 0 elsewhere, never spreading sideways as in the game.
        if (type == LightType.SKY) return func_226660_f_(pos) ? 15 : 0;
        int best = 0;
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        // Block light drops one per block of Manhattan distance and passes through walls, which
        // stop it in the game.
        for (Map.Entry<Long, Integer> e : lights.entrySet()) {
            BlockPos p = unkey(e.getKey());
            int d = Math.abs(p.func_177958_n() - x) + Math.abs(p.func_177956_o() - y) + Math.abs(p.func_177952_p() - z);
            best = Math.max(best, e.getValue() - d);
        }
        return best;
    }

    @Override
    public int func_226659_b_(BlockPos pos, int amount) {
        return Math.max(func_226658_a_(LightType.BLOCK, pos), func_226658_a_(LightType.SKY, pos) - amount);
    }

    @Override
    public float func_205052_D(BlockPos pos) {
        // Night zeroes sky light and levels divide linearly by 15, where the game dims the sky
        // gradually and uses a brightness curve.
        int sky = func_72935_r() ? func_226658_a_(LightType.SKY, pos) : 0;
        return Math.max(sky, func_226658_a_(LightType.BLOCK, pos)) / 15.0F;
    }

    @Override
    public BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) {
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        for (int y = topY; y >= 0; y--) {
            BlockState s = func_180495_p(new BlockPos(x, y, z));
            boolean blocking;
            switch (type) {
                case WORLD_SURFACE:
                    blocking = !s.isAir();
                    break;
                case OCEAN_FLOOR:
                    blocking = s.hostHasCollision();
                    break;
                case MOTION_BLOCKING_NO_LEAVES:
                    blocking = (s.hostHasCollision() || !s.func_204520_s().func_206888_e()) && !(s.func_177230_c() instanceof LeavesBlock);
                    break;
                default:
                    blocking = s.hostHasCollision() || !s.func_204520_s().func_206888_e();
            }
            if (blocking) return new BlockPos(x, y + 1, z);
        }
        return new BlockPos(x, 0, z);
    }

    @Override
    public Biome func_226691_t_(BlockPos pos) {
        return hostBiome;
    }

    @Override
    public DimensionType func_230315_m_() {
        return DimensionType.OVERWORLD;
    }

    @Override
    public boolean func_201670_d() {
        return field_72995_K;
    }

    @Override
    public boolean func_217344_a(int x1, int y1, int z1, int x2, int y2, int z2) {
        return true;
    }

    @Override
    public boolean isAreaLoaded(BlockPos center, int range) {
        return true;
    }

    // ---- time, rules, difficulty ----

    public long func_82737_E() {
        return gameTime;
    }

    public long func_72820_D() {
        return dayTime;
    }

    public long func_241851_ab() {
        return dayTime;
    }

    public void hostSetDayTime(long time) {
        dayTime = time;
    }

    // Sets the world's age (game time) and its day time with it, as a world that old would be.
    public void hostSetGameTime(long time) {
        gameTime = time;
        dayTime = time;
    }

    public boolean func_72935_r() {
        // A fixed tick range, where the game derives daytime from how far the sky has darkened.
        long t = dayTime % 24000L;
        return t < 12500L || t > 23500L;
    }

    public GameRules func_82736_K() {
        return gameRules;
    }

    @Override
    public Difficulty func_175659_aa() {
        return hostDifficulty;
    }

    @Override
    public DifficultyInstance func_175649_E(BlockPos pos) {
        // Only the difficulty, where the game's also grows with the chunk's inhabited time and the
        // moon phase.
        return new DifficultyInstance(hostDifficulty);
    }

    // ---- sounds, particles, entity states (recorded or dropped) ----

    private void recordSound(SoundEvent sound, double x, double y, double z) {
        // Sounds are recorded as text in hostSounds instead of being played.
        hostSounds.add(sound + String.format(Locale.ROOT, " at %.1f %.1f %.1f", x, y, z));
    }

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        recordSound(sound, x, y, z);
    }

    @Override
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        recordSound(sound, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
    }

    public void func_217384_a(@Nullable PlayerEntity player, Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        recordSound(sound, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }

    @Override
    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void func_217404_b(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void func_72960_a(Entity entity, byte state) {
    }

    // ---- explosions ----

    public Explosion func_217385_a(@Nullable Entity exploder, double x, double y, double z, float size, Explosion.Mode mode) {
        return func_217398_a(exploder, x, y, z, size, false, mode);
    }

    public Explosion func_217398_a(@Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
        Explosion e = new Explosion(this, exploder, x, y, z, size, causesFire, mode);
        hostSounds.add(String.format(Locale.ROOT, "explosion %.1f at %.1f %.1f %.1f", size, x, y, z));
        e.hostExplode();
        return e;
    }

    // ---- entities ----

    public List<Entity> getHostEntities() {
        return entities;
    }

    @Override
    public boolean func_217376_c(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    @Override
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.field_70128_L && clazz.isInstance(e) && e.func_174813_aQ().intersects(box) && (filter == null || filter.test((T) e))) {
                out.add((T) e);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> func_225317_b(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity e : entities) {
            if (e.func_145782_y() == id && !e.field_70128_L) return e;
        }
        return null;
    }

    @Override
    public List<? extends PlayerEntity> func_217369_A() {
        List<PlayerEntity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof PlayerEntity && !e.field_70128_L) out.add((PlayerEntity) e);
        }
        return out;
    }

    @Override
    @Nullable
    public PlayerEntity func_217362_a(Entity entity, double distance) {
        return func_217366_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), distance, false);
    }

    // Nearest player within distance (any distance when negative); spectators never, creative ones not when targetableOnly.
    @Override
    @Nullable
    public PlayerEntity func_217366_a(double x, double y, double z, double distance, boolean targetableOnly) {
        PlayerEntity best = null;
        double bestD = Double.MAX_VALUE;
        for (PlayerEntity p : func_217369_A()) {
            if (p.func_175149_v() || (targetableOnly && p.func_184812_l_())) continue;
            double d = p.func_70092_e(x, y, z);
            if ((distance < 0 || d < distance * distance) && d < bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    @Override
    @Nullable
    public PlayerEntity func_217371_b(UUID id) {
        for (PlayerEntity p : func_217369_A()) {
            if (p.func_110124_au().equals(id)) return p;
        }
        return null;
    }

    // ---- the game tick ----

    // One game tick: time, tile entities, entities (removed ones dropped), random ticks.
    public void tickHost() {
        // Weather, scheduled block and fluid ticks and chunk loading, which the game also runs,
        // are absent here.
        gameTime++;
        dayTime++;
        for (TileEntity te : new ArrayList<>(field_147482_g)) {
            if (te.isRemoved() || tileEntities.get(key(te.func_174877_v())) != te) continue;
            if (te instanceof ITickableTileEntity) ((ITickableTileEntity) te).func_73660_a();
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.field_70128_L) e.func_70071_h_();
        }
        entities.removeIf(e -> e.field_70128_L);
        if (this instanceof ServerWorld) hostRandomTicks((ServerWorld) this);
    }

    // Three random picks per 16x16x16 section per tick, as the game does, over the columns within 32 blocks
    // of a player: each set block that ticks randomly gets its hook with that chance (the flat ground never ticks).
    private void hostRandomTicks(ServerWorld world) {
        List<? extends PlayerEntity> players = func_217369_A();
        if (players.isEmpty()) return;
        for (Long k : new ArrayList<>(randomTickers)) {
            BlockState s = blocks.get(k);
            if (s == null) continue;
            BlockPos p = unkey(k);
            boolean near = false;
            for (PlayerEntity pl : players) {
                if (Math.abs(pl.func_226277_ct_() - p.func_177958_n()) <= 32 && Math.abs(pl.func_226281_cx_() - p.func_177952_p()) <= 32) {
                    near = true;
                    break;
                }
            }
            // Three in 4096 is fixed, where the game takes the count from the randomTickSpeed
            // rule.
            if (!near || field_73012_v.nextInt(4096) >= 3) continue;
            if (func_180495_p(p) == s) s.func_177230_c().func_225542_b_(s, world, p, field_73012_v);
        }
    }
}
