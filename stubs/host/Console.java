// Stand-in for the game's host: loads the mod as Forge would, makes the world and one player, runs commands; see README.
package host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import com.google.common.collect.Multimap;

import entities.EntityPatrollus;
import entities.EntityTrain;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Console is a command-line harness that stands in for the game. start loads the mod class through
 * ModLoader once per JVM, builds a ServerWorld with a single player at 0 64 0, and posts the
 * server-starting event. main prints summary, then feeds run each line from the file named in the
 * first argument, or from standard input, skipping blank lines and lines starting with #. run
 * clears the shared out buffer, dispatches on the first word, and returns the collected lines;
 * Bad, other runtime errors and linkage errors all become "error:" lines. shownMessages remembers
 * how many chat lines have already been echoed, and inv clears the messages and resets it to zero.
 */
public class Console {
    public static final String MOD_CLASS = "com.mimedex.MimeDex";
    public static final String MODID = "mimedex";

    static {
        // the mod's LOGGER (log4j -> slf4j-simple) writes to standard output, beside the console's lines
        if (System.getProperty("org.slf4j.simpleLogger.logFile") == null) {
            System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        }
    }

    public final ServerWorld world;
    public final ServerPlayerEntity player;
    private final List<String> out = new ArrayList<>();
    private int shownMessages;

    private Console() {
        Entity.hostResetIds();
        world = new ServerWorld();
        player = new ServerPlayerEntity(world);
        player.func_70107_b(0, 64, 0);
        world.func_217376_c(player);
    }

    // Loads the mod (once per JVM), then a fresh world with one player, and fires server starting.
    public static Console start() {
        ModLoader.load(MOD_CLASS);
        Console c = new Console();
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(c.world));
        return c;
    }

    // What the loading registered, as the console prints it at start.
    public String summary() {
        List<String> lines = new ArrayList<>();
        lines.add(String.format("loaded %s: %d blocks, %d items, %d tile entity types, %d entity types, %d sounds, %d biomes", MODID,
                modNames(ForgeRegistries.BLOCKS).size(), modNames(ForgeRegistries.ITEMS).size(), modNames(ForgeRegistries.TILE_ENTITIES).size(),
                modNames(ForgeRegistries.ENTITIES).size(), modNames(ForgeRegistries.SOUND_EVENTS).size(), modNames(ForgeRegistries.BIOMES).size()));
        List<String> attr = new ArrayList<>();
        for (Map.Entry<String, EntityType<?>> e : ForgeRegistries.ENTITIES.hostEntries().entrySet()) {
            if (GlobalEntityTypeAttributes.func_233837_b_(e.getValue())) {
                attr.add(e.getKey());
            }
        }
        lines.add("attributes for " + attr.size() + " entity types: " + String.join(", ", attr));
        List<String> rend = new ArrayList<>();
        for (EntityType<?> t : RenderingRegistry.factories().keySet()) {
            rend.add(name(ForgeRegistries.ENTITIES, t));
        }
        lines.add("renderers for " + rend.size() + " entity types: " + String.join(", ", rend));
        List<String> layers = new ArrayList<>();
        for (Map.Entry<Block, RenderType> e : RenderTypeLookup.hostLayers().entrySet()) {
            layers.add(name(ForgeRegistries.BLOCKS, e.getKey()) + "=" + e.getValue());
        }
        lines.add("render layers for " + layers.size() + " blocks: " + String.join(", ", layers));
        lines.add("world ready: player " + describe(player));
        return String.join("\n", lines);
    }

    public static void main(String[] args) throws IOException {
        Console c;
        try {
            c = start();
        } catch (RuntimeException e) {
            System.out.println("error: " + e.getMessage());
            e.printStackTrace();
            System.exit(1);
            return;
        }
        System.out.println(c.summary());
        try (BufferedReader in = args.length > 0 && !args[0].isEmpty() ? new BufferedReader(new FileReader(args[0]))
                : new BufferedReader(new InputStreamReader(System.in))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line.trim());
                String r = c.run(line);
                if (!r.isEmpty()) {
                    System.out.println(r);
                }
            }
        }
    }

    // Runs one command line and returns what it printed (errors as "error: ...").
    public String run(String line) {
        out.clear();
        String[] a = line.trim().split("\\s+");
        try {
            if (a[0].isEmpty()) {
                throw new Bad("empty line");
            }
            command(a);
        } catch (Bad e) {
            out.add("error: " + e.getMessage());
        } catch (RuntimeException | LinkageError e) {
            StackTraceElement[] st = e.getStackTrace();
            out.add("error: " + e + (st.length > 0 ? " at " + st[0] : ""));
        }
        return String.join("\n", out);
    }

    private static final class Bad extends RuntimeException {
        Bad(String message) {
            super(message);
        }
    }

    private void command(String[] a) {
        switch (a[0]) {
            case "give": args(a, 2, 3, "give ITEM [COUNT]"); give(EquipmentSlotType.MAINHAND, a[1], a.length > 2 ? integer(a[2]) : 1); break;
            case "offhand": args(a, 2, 2, "offhand ITEM"); give(EquipmentSlotType.OFFHAND, a[1], 1); break;
            case "set": args(a, 5, 99, "set BLOCK X Y Z [PROP=VALUE...]"); set(a); break;
            case "place": args(a, 5, 6, "place BLOCK X Y Z [FACE]"); place(a); break;
            case "use": args(a, 4, 5, "use X Y Z [sneak]"); use(pos(a, 1), sneak(a, 4)); break;
            case "useair": args(a, 1, 2, "useair [sneak]"); useAir(sneak(a, 1)); break;
            case "useon": args(a, 2, 3, "useon ID [sneak]"); useOn(entity(a[1]), sneak(a, 2)); break;
            case "hit": args(a, 2, 2, "hit ID"); hit(entity(a[1])); break;
            case "break": args(a, 4, 4, "break X Y Z"); breakBlock(pos(a, 1)); break;
            case "tp": args(a, 4, 4, "tp X Y Z"); tp(number(a[1]), number(a[2]), number(a[3])); break;
            case "spawn": args(a, 5, 6, "spawn ENTITY X Y Z [tame]"); spawn(a); break;
            case "tick": args(a, 1, 2, "tick [N]"); tick(a.length > 1 ? integer(a[1]) : 1); break;
            case "biome": args(a, 2, 2, "biome NAME"); biome(a[1]); break;
            case "blocks": args(a, 7, 7, "blocks X1 Y1 Z1 X2 Y2 Z2"); blocks(pos(a, 1), pos(a, 4)); break;
            case "block": args(a, 4, 4, "block X Y Z"); block(pos(a, 1)); break;
            case "entities": args(a, 1, 1, "entities"); entities(); break;
            case "inv": args(a, 1, 1, "inv"); inv(); break;
            case "steer": args(a, 3, 3, "steer FORWARD STRAFE"); steer((float) number(a[1]), (float) number(a[2])); break;
            case "tooltip": args(a, 2, 3, "tooltip ITEM [shift]"); tooltip(a[1], a.length > 2 && flag(a[2], "shift")); break;
            case "genbiome": args(a, 2, 2, "genbiome NAME"); genbiome(a[1]); break;
            case "renderers": args(a, 1, 1, "renderers"); renderers(); break;
            case "save": args(a, 1, 1, "save"); save(); break;
            default: throw new Bad("unknown command " + a[0]);
        }
    }

    // ---- commands ----

    private void give(EquipmentSlotType slot, String id, int count) {
        Item item = lookup(ForgeRegistries.ITEMS, id, "item");
        if (count < 1) {
            throw new Bad("count must be at least 1");
        }
        ItemStack stack = new ItemStack(item, count);
        player.func_184201_a(slot, stack);
        out.add((slot == EquipmentSlotType.OFFHAND ? "offhand: " : "main hand: ") + stack(stack));
    }

    private void set(String[] a) {
        Block block = lookup(ForgeRegistries.BLOCKS, a[1], "block");
        BlockPos pos = pos(a, 2);
        BlockState state = block.func_176223_P();
        for (int i = 5; i < a.length; i++) {
            String[] kv = a[i].split("=", 2);
            if (kv.length != 2) {
                throw new Bad("expected PROP=VALUE, got " + a[i]);
            }
            BlockState next;
            try {
                next = state.hostWith(kv[0], kv[1]);
            } catch (IllegalArgumentException e) {
                throw new Bad(e.getMessage());
            }
            if (next == null) {
                throw new Bad("no property " + a[i] + " on " + a[1]);
            }
            state = next;
        }
        world.func_180501_a(pos, state, 3);
        out.add(where(pos) + ": " + world.func_180495_p(pos));
    }

    private void place(String[] a) {
        Block block = lookup(ForgeRegistries.BLOCKS, a[1], "block");
        BlockPos pos = pos(a, 2);
        Direction face = a.length > 5 ? direction(a[5]) : Direction.UP;
        Item item = block.func_199767_j();
        if (!(item instanceof BlockItem)) {
            throw new Bad(a[1] + " has no block item");
        }
        ItemStack stack = new ItemStack(item);
        BlockRayTraceResult hit = new BlockRayTraceResult(hitVec(pos, face), face, pos, false);
        ActionResultType r = ((BlockItem) item).func_195942_a(new BlockItemUseContext(player, Hand.MAIN_HAND, stack, hit));
        out.add("place " + name(ForgeRegistries.BLOCKS, block) + ": " + r);
        BlockPos at = world.func_180495_p(pos).func_177230_c() == block ? pos : pos.func_177972_a(face);
        out.add(where(at) + ": " + world.func_180495_p(at) + tileOf(at));
        messages();
    }

    private void use(BlockPos pos, boolean sneak) {
        player.hostSetSneaking(sneak);
        try {
            BlockRayTraceResult hit = new BlockRayTraceResult(hitVec(pos, Direction.UP), Direction.UP, pos, false);
            boolean bypass = sneak && (!player.func_184614_ca().func_190926_b() || !player.func_184592_cb().func_190926_b());
            ActionResultType r = ActionResultType.PASS;
            String by = "nothing";
            for (Hand hand : Hand.values()) {
                ItemStack stack = player.func_184586_b(hand);
                ItemUseContext ctx = new ItemUseContext(player, hand, hit);
                boolean usable = !stack.func_190926_b() && !player.func_184811_cZ().isCoolingDown(stack.func_77973_b());
                if (usable) {
                    r = stack.func_77973_b().onItemUseFirst(stack, ctx);
                    by = "item first";
                    if (r != ActionResultType.PASS) {
                        break;
                    }
                }
                if (!bypass) {
                    BlockState state = world.func_180495_p(pos);
                    r = state.func_177230_c().func_225533_a_(state, world, pos, player, hand, hit);
                    by = "block";
                    if (r.isSuccessOrConsume()) {
                        break;
                    }
                }
                if (usable) {
                    r = stack.func_77973_b().func_195939_a(ctx);
                    by = "item";
                    if (r != ActionResultType.PASS) {
                        break;
                    }
                }
            }
            cleanHands();
            out.add("use " + where(pos) + ": " + r + " (" + by + ")");
            out.add(where(pos) + ": " + world.func_180495_p(pos) + tileOf(pos));
            messages();
        } finally {
            player.hostSetSneaking(false);
        }
    }

    private void useAir(boolean sneak) {
        player.hostSetSneaking(sneak);
        try {
            ActionResultType r = ActionResultType.PASS;
            for (Hand hand : Hand.values()) {
                ItemStack stack = player.func_184586_b(hand);
                if (stack.func_190926_b()) {
                    continue;
                }
                if (player.func_184811_cZ().isCoolingDown(stack.func_77973_b())) {
                    out.add("use " + stack(stack) + ": cooling down");
                    continue;
                }
                ActionResult<ItemStack> res = stack.func_77973_b().func_77659_a(world, player, hand);
                r = res.getType();
                if (res.getResult() != stack) {
                    hold(hand, res.getResult());
                }
                out.add("use " + stack(stack) + ": " + r);
                if (player.func_184587_cr()) {
                    // the right button is held a second, then let go
                    ItemStack active = player.func_184607_cu();
                    // In the game, the ticks left are passed when the player actually lets go of
                    // the button. Here every use ends as if the button were held exactly 20 ticks,
                    // so for an item with a use duration of 72000 the time left passed is 71980.
                    active.func_77973_b().func_77615_a(active, world, player, active.func_77973_b().func_77626_a(active) - 20);
                    player.func_184602_cy();
                    out.add("released after 20 ticks");
                }
                if (r != ActionResultType.PASS) {
                    break;
                }
            }
            if (out.isEmpty()) {
                out.add("use: nothing in hand");
            }
            cleanHands();
            out.add("holding " + stack(player.func_184614_ca()));
            messages();
        } finally {
            player.hostSetSneaking(false);
        }
    }

    private void useOn(Entity target, boolean sneak) {
        player.hostSetSneaking(sneak);
        try {
            ActionResultType r = ActionResultType.PASS;
            String by = "nothing";
            for (Hand hand : Hand.values()) {
                ItemStack stack = player.func_184586_b(hand);
                r = target.hostInteract(player, hand);
                by = "entity";
                if (r.isSuccessOrConsume()) {
                    break;
                }
                if (!stack.func_190926_b() && target instanceof LivingEntity) {
                    r = stack.func_77973_b().func_111207_a(stack, player, (LivingEntity) target, hand);
                    by = "item";
                    if (r.isSuccessOrConsume()) {
                        break;
                    }
                }
            }
            cleanHands();
            out.add("use on #" + target.func_145782_y() + ": " + r + " (" + by + ")");
            out.add(describe(target));
            messages();
        } finally {
            player.hostSetSneaking(false);
        }
    }

    private void hit(Entity target) {
        ItemStack stack = player.func_184614_ca();
        float damage = (float) attackDamage(stack);
        boolean hurt = target.func_70097_a(DamageSource.func_76365_a(player), damage);
        if (hurt) {
            player.func_130011_c(target); // the game records the player's last attack (tame mobs join it)
        }
        out.add(String.format(Locale.ROOT, "hit #%d for %.1f: %s", target.func_145782_y(), damage, hurt ? "hurt" : "no damage"));
        if (hurt && target instanceof LivingEntity && !stack.func_190926_b()) {
            stack.func_77973_b().func_77644_a(stack, (LivingEntity) target, player);
        }
        cleanHands();
        out.add(describe(target));
        messages();
    }

    private double attackDamage(ItemStack stack) {
        // The game reads this attribute with every modifier of the held item applied, including
        // multiply operations, then scales the result by attack cooldown and adds criticals and
        // enchantment bonuses. This method adds only the item's ADDITION modifiers to the player's
        // value and ignores all other operations.
        double d = player.func_233637_b_(Attributes.field_233823_f_);
        if (!stack.func_190926_b()) {
            Multimap<Attribute, AttributeModifier> mods = stack.func_77973_b().func_111205_h(EquipmentSlotType.MAINHAND);
            for (AttributeModifier m : mods.get(Attributes.field_233823_f_)) {
                if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) {
                    d += m.func_111164_d();
                }
            }
        }
        return d;
    }

    private void breakBlock(BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        if (state.isAir()) {
            throw new Bad("nothing to break at " + where(pos));
        }
        Block block = state.func_177230_c();
        TileEntity te = world.func_175625_s(pos);
        ItemStack tool = player.func_184614_ca();
        block.func_176208_a(world, pos, state, player);
        world.func_217377_a(pos, false);
        // In the game, drops come only when the player can harvest the block with the tool in
        // hand. This line calls the drop hook every time, with no harvest check.
        block.hostSpawnDrops(state, world, pos, te, tool);
        if (!tool.func_190926_b()) {
            tool.func_77973_b().func_179218_a(tool, world, state, pos, player);
        }
        cleanHands();
        out.add("broke " + state + " at " + where(pos));
        for (Entity e : world.getHostEntities()) {
            if (e instanceof ItemEntity && e.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) < 4) {
                out.add("drop " + describe(e));
            }
        }
        messages();
    }

    private void tp(double x, double y, double z) {
        player.func_70634_a(x, y, z);
        BlockPos below = new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
        BlockState ground = world.func_180495_p(below);
        if (!ground.isAir()) {
            // The game calls this step-on hook from entity movement on each tick the entity stands
            // on the block. Here it runs once per tp, on the block 0.2 below the feet. For
            // example, tp 0.5 64 0.5 looks at 0 63 0.
            ground.func_177230_c().func_176199_a(world, below, player);
        }
        out.add("player " + describe(player) + " on " + ground);
        messages();
    }

    private void spawn(String[] a) {
        EntityType<?> type = lookup(ForgeRegistries.ENTITIES, a[1], "entity");
        double x = number(a[2]), y = number(a[3]), z = number(a[4]);
        boolean tame = a.length > 5 && flag(a[5], "tame");
        Entity e = type.func_200721_a(world);
        if (e == null) {
            throw new Bad(a[1] + " cannot be spawned");
        }
        e.func_70107_b(x, y, z);
        if (e instanceof MobEntity) {
            ((MobEntity) e).func_213386_a(world, world.func_175649_E(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z))),
                    SpawnReason.SPAWN_EGG, null, null);
        }
        if (tame) {
            if (!(e instanceof EntityTrain)) {
                throw new Bad(a[1] + " cannot be tamed");
            }
            ((EntityTrain) e).tame(player);
        }
        world.func_242417_l(e);
        out.add("spawned " + describe(e));
        for (Entity p : e.func_184188_bt()) {
            out.add("  passenger " + describe(p));
        }
        messages();
    }

    private void tick(int n) {
        if (n < 1) {
            throw new Bad("N must be at least 1");
        }
        for (int i = 0; i < n; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
            world.tickHost();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
        out.add("ticked " + n + ", game time " + world.func_82737_E() + ", " + world.getHostEntities().size() + " entities");
        messages();
    }

    private Biome findBiome(String id) {
        ResourceLocation rl = new ResourceLocation(full(id));
        Biome b = Biome.hostLookup(rl);
        if (b == null) {
            throw new Bad("unknown biome " + rl);
        }
        return b;
    }

    private void biome(String id) {
        world.hostBiome = findBiome(id);
        out.add("biome " + full(id));
    }

    private void genbiome(String id) {
        ResourceLocation rl = new ResourceLocation(full(id));
        BiomeLoadingEvent e = BiomeLoadingEvent.hostFor(rl, findBiome(id));
        MinecraftForge.EVENT_BUS.post(e);
        out.add("features for " + rl + ":");
        for (String l : e.hostDescribe()) {
            out.add("  " + l);
        }
        List<String> managed = BiomeManager.hostDescribe();
        if (!managed.isEmpty()) {
            out.add("biome manager:");
            for (String l : managed) {
                out.add("  " + l);
            }
        }
    }

    private void blocks(BlockPos a, BlockPos b) {
        int x1 = Math.min(a.func_177958_n(), b.func_177958_n()), x2 = Math.max(a.func_177958_n(), b.func_177958_n());
        int y1 = Math.min(a.func_177956_o(), b.func_177956_o()), y2 = Math.max(a.func_177956_o(), b.func_177956_o());
        int z1 = Math.min(a.func_177952_p(), b.func_177952_p()), z2 = Math.max(a.func_177952_p(), b.func_177952_p());
        Map<String, Integer> count = new TreeMap<>();
        for (Map.Entry<BlockPos, BlockState> e : world.hostChangedBlocks().entrySet()) {
            BlockPos p = e.getKey();
            BlockState s = e.getValue();
            if (p.func_177958_n() < x1 || p.func_177958_n() > x2 || p.func_177956_o() < y1 || p.func_177956_o() > y2
                    || p.func_177952_p() < z1 || p.func_177952_p() > z2 || s.isAir()) {
                continue;
            }
            count.merge(name(ForgeRegistries.BLOCKS, s.func_177230_c()), 1, Integer::sum);
        }
        int total = 0;
        for (Map.Entry<String, Integer> e : count.entrySet()) {
            out.add(e.getKey() + ": " + e.getValue());
            total += e.getValue();
        }
        out.add(total + " blocks");
    }

    private void block(BlockPos pos) {
        out.add(where(pos) + ": " + world.func_180495_p(pos) + tileOf(pos));
        for (String f : world.hostPlacedFeatures) {
            if (f.endsWith(" at " + where(pos))) {
                out.add("feature placed: " + f);
            }
        }
    }

    private void entities() {
        for (Entity e : world.getHostEntities()) {
            out.add(describe(e));
        }
        out.add(world.getHostEntities().size() + " entities");
    }

    private void inv() {
        PlayerInventory inv = player.field_71071_by;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack s = inv.func_70301_a(i);
            if (s.func_190926_b()) {
                continue;
            }
            String slot = i < 36 ? "slot " + i + (i == inv.currentItem ? " (hand)" : "")
                    : i < 40 ? new String[] {"feet", "legs", "chest", "head"}[i - 36] : "offhand";
            out.add(slot + ": " + stack(s));
        }
        if (out.isEmpty()) {
            out.add("inventory empty");
        }
        for (String m : player.hostMessages) {
            out.add("chat: " + m);
        }
        player.hostMessages.clear();
        shownMessages = 0;
        for (String s : world.hostSounds) {
            out.add("sound: " + s);
        }
        world.hostSounds.clear();
    }

    private void steer(float forward, float strafe) {
        // In the game these movement inputs come from the client's keys on every tick. Here they
        // are set once, directly, from the command's numbers.
        player.hostMoveForward = forward;
        player.hostMoveStrafe = strafe;
        Entity v = player.func_184187_bx();
        out.add(String.format(Locale.ROOT, "steer %.2f %.2f%s", forward, strafe, v == null ? " (riding nothing)" : " riding #" + v.func_145782_y()));
    }

    private void tooltip(String id, boolean shift) {
        Item item = lookup(ForgeRegistries.ITEMS, id, "item");
        List<ITextComponent> lines = new ArrayList<>();
        boolean was = Screen.hostShift;
        Screen.hostShift = shift;
        try {
            item.func_77624_a(new ItemStack(item), world, lines, ITooltipFlag.TooltipFlags.NORMAL);
        } finally {
            Screen.hostShift = was;
        }
        for (ITextComponent l : lines) {
            out.add(l.getString());
        }
        if (lines.isEmpty()) {
            out.add("(no tooltip)");
        }
    }

    private void renderers() {
        EntityRendererManager manager = new EntityRendererManager();
        for (Map.Entry<EntityType<?>, IRenderFactory<?>> e : RenderingRegistry.factories().entrySet()) {
            String type = name(ForgeRegistries.ENTITIES, e.getKey());
            try {
                EntityRenderer<?> r = e.getValue().createRenderFor(manager);
                String more = "";
                if (r instanceof LivingRenderer) {
                    LivingRenderer<?, ?> lr = (LivingRenderer<?, ?>) r;
                    Object model = lr.func_217764_d();
                    more = " model " + (model == null ? "none" : model.getClass().getName()) + ", " + lr.hostLayers().size() + " layers";
                }
                out.add(type + ": " + r.getClass().getName() + more);
            } catch (RuntimeException | LinkageError ex) {
                out.add(type + ": error " + ex);
            }
        }
        out.add(RenderingRegistry.factories().size() + " renderers");
    }

    private void save() {
        int n = 0;
        for (Entity e : new ArrayList<>(world.getHostEntities())) {
            CompoundNBT nbt = e.saveHost();
            Entity copy = e instanceof PlayerEntity ? null : e.func_200600_R().func_200721_a(world);
            String same = "not copied";
            if (copy != null) {
                copy.loadHost(nbt);
                same = compare(nbt, copy.saveHost());
            }
            out.add("#" + e.func_145782_y() + " " + name(ForgeRegistries.ENTITIES, e.func_200600_R()) + ": " + nbt + " -> " + same);
            n++;
        }
        for (TileEntity te : new ArrayList<>(world.field_147482_g)) {
            CompoundNBT nbt = te.func_189515_b(new CompoundNBT());
            TileEntity copy = te.getType().func_200968_a();
            copy.func_230337_a_(te.func_195044_w(), nbt);
            out.add("tile " + name(ForgeRegistries.TILE_ENTITIES, te.getType()) + " at " + where(te.func_174877_v()) + ": " + nbt
                    + " -> " + compare(nbt, copy.func_189515_b(new CompoundNBT())));
            n++;
        }
        out.add("saved " + n);
    }

    // "copy same", or the top-level keys whose values the copy wrote differently.
    private static String compare(CompoundNBT saved, CompoundNBT again) {
        List<String> diff = new ArrayList<>();
        java.util.Set<String> keys = new java.util.TreeSet<>(saved.keySet());
        keys.addAll(again.keySet());
        for (String k : keys) {
            Object a = saved.func_74781_a(k), b = again.func_74781_a(k);
            if (a == null ? b != null : !a.equals(b)) {
                diff.add(k + " " + a + " vs " + b);
            }
        }
        return diff.isEmpty() ? "copy same" : "copy differs: " + String.join("; ", diff);
    }

    // ---- helpers ----

    private void cleanHands() {
        for (Hand h : Hand.values()) {
            ItemStack s = player.func_184586_b(h);
            if (s.func_190926_b() && s != ItemStack.field_190927_a) {
                hold(h, ItemStack.field_190927_a);
            }
        }
    }

    private void hold(Hand hand, ItemStack stack) {
        player.func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    // Chat lines sent to the player during the command (kept for `inv` too).
    private void messages() {
        List<String> all = player.hostMessages;
        for (int i = Math.min(shownMessages, all.size()); i < all.size(); i++) {
            out.add("chat: " + all.get(i));
        }
        shownMessages = all.size();
    }

    private String describe(Entity e) {
        StringBuilder b = new StringBuilder();
        b.append('#').append(e.func_145782_y()).append(' ').append(name(ForgeRegistries.ENTITIES, e.func_200600_R()));
        b.append(String.format(Locale.ROOT, " at %.2f %.2f %.2f", e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_()));
        if (e instanceof LivingEntity) {
            LivingEntity l = (LivingEntity) e;
            b.append(String.format(Locale.ROOT, " health %.1f/%.1f", l.func_110143_aJ(), l.func_110138_aP()));
        }
        if (!e.func_70089_S()) {
            b.append(" dead");
        }
        if (e instanceof ItemEntity) {
            b.append(" item ").append(stack(((ItemEntity) e).hostStack()));
        }
        if (e instanceof EntityTrain) {
            EntityTrain t = (EntityTrain) e;
            LivingEntity owner = t.getOwner();
            if (owner != null) {
                b.append(" owner #").append(owner.func_145782_y());
            }
            if (t.Objective != null) {
                b.append(" Objective=").append(t.Objective);
            }
            if (t.ObjectiveTarget != null) {
                b.append(" ObjectiveTarget=").append(where(t.ObjectiveTarget));
            }
            if (t.Tactic != null && !t.Tactic.isEmpty()) {
                b.append(" Tactic=").append(t.Tactic);
            }
        }
        if (e instanceof EntityPatrollus) {
            EntityPatrollus p = (EntityPatrollus) e;
            b.append(" MissionType=").append(p.MissionType);
            if (p.Weapon != null && !p.Weapon.isEmpty()) {
                b.append(" Weapon=").append(p.Weapon);
            }
        }
        if (e.func_184187_bx() != null) {
            b.append(" riding #").append(e.func_184187_bx().func_145782_y());
        }
        return b.toString();
    }

    private String tileOf(BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        return te == null ? "" : " tile " + name(ForgeRegistries.TILE_ENTITIES, te.getType()) + " " + te.func_189515_b(new CompoundNBT());
    }

    private static String stack(ItemStack s) {
        if (s.func_190926_b()) {
            return "empty";
        }
        String r = s.func_190916_E() + " " + name(ForgeRegistries.ITEMS, s.func_77973_b());
        if (s.func_77984_f()) {
            r += " damage " + s.func_77952_i() + "/" + s.func_77958_k();
        }
        if (s.func_77942_o()) {
            r += " " + s.func_77978_p();
        }
        return r;
    }

    private static String where(BlockPos p) {
        return p.func_177958_n() + " " + p.func_177956_o() + " " + p.func_177952_p();
    }

    private static Vector3d hitVec(BlockPos pos, Direction face) {
        return new Vector3d(pos.func_177958_n() + 0.5 + face.func_82601_c() * 0.5, pos.func_177956_o() + 0.5 + face.func_96559_d() * 0.5,
                pos.func_177952_p() + 0.5 + face.func_82599_e() * 0.5);
    }

    private static <V> String name(ForgeRegistry<V> registry, Object value) {
        ResourceLocation rl = registry.hostKeyOf(value);
        return rl != null ? rl.toString() : value instanceof EntityType ? value.toString() : "unnamed " + value;
    }

    private static <V> List<String> modNames(ForgeRegistry<V> registry) {
        List<String> r = new ArrayList<>();
        for (String k : registry.hostEntries().keySet()) {
            if (k.startsWith(MODID + ":")) {
                r.add(k);
            }
        }
        return r;
    }

    private static String full(String id) {
        return id.indexOf(':') >= 0 ? id : MODID + ":" + id;
    }

    private static <V> V lookup(ForgeRegistry<V> registry, String id, String what) {
        V v = registry.hostGet(new ResourceLocation(full(id)));
        if (v == null) {
            throw new Bad("unknown " + what + " " + full(id));
        }
        return v;
    }

    private Entity entity(String id) {
        int n = integer(id.startsWith("#") ? id.substring(1) : id);
        for (Entity e : world.getHostEntities()) {
            if (e.func_145782_y() == n) {
                return e;
            }
        }
        throw new Bad("unknown entity #" + n);
    }

    private static void args(String[] a, int min, int max, String usage) {
        if (a.length < min || a.length > max) {
            throw new Bad("usage: " + usage);
        }
    }

    private static boolean sneak(String[] a, int i) {
        return a.length > i && flag(a[i], "sneak");
    }

    private static boolean flag(String s, String want) {
        if (!s.equalsIgnoreCase(want)) {
            throw new Bad("expected '" + want + "', got " + s);
        }
        return true;
    }

    private static int integer(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Bad("not a whole number: " + s);
        }
    }

    private static double number(String s) {
        try {
            double d = Double.parseDouble(s);
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new NumberFormatException();
            }
            return d;
        } catch (NumberFormatException e) {
            throw new Bad("not a number: " + s);
        }
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(integer(a[i]), integer(a[i + 1]), integer(a[i + 2]));
    }

    private static Direction direction(String s) {
        for (Direction d : Direction.values()) {
            if (d.toString().equalsIgnoreCase(s)) {
                return d;
            }
        }
        throw new Bad("unknown face " + s + " (down, up, north, south, west, east)");
    }
}
