// Stand-in for Forge's ForgeRegistries: one registry per kind, filled by the vanilla fields and the mod; see README.
package net.minecraftforge.registries;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ForgeRegistries {
    // Only seven registries exist here, so a mod that registers into any other Forge registry,
    // such as fluids or enchantments, finds no field for it, while Forge provides many more.
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("minecraft:block", Block.class);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("minecraft:item", Item.class);
    public static final ForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>("minecraft:entity_type", (Class) EntityType.class);
    public static final ForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry<>("minecraft:block_entity_type", (Class) TileEntityType.class);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("minecraft:sound_event", SoundEvent.class);
    public static final ForgeRegistry<Biome> BIOMES = new ForgeRegistry<>("minecraft:worldgen/biome", Biome.class);
    public static final ForgeRegistry<Effect> POTIONS = new ForgeRegistry<>("minecraft:mob_effect", Effect.class);

    // Host-side: every registry, in the order their registry events fire (blocks, items, then the rest).
    public static final List<ForgeRegistry<?>> ALL = Arrays.asList(BLOCKS, ITEMS, ENTITIES, TILE_ENTITIES, SOUND_EVENTS, BIOMES, POTIONS);

    private static boolean vanillaDone;

    // Host-side: registers each static field of the vanilla holder classes as minecraft:FIELD_NAME.
    public static synchronized void registerVanilla() {
        if (vanillaDone) {
            return;
        }
        vanillaDone = true;
        vanilla("net.minecraft.block.Blocks", BLOCKS);
        vanilla("net.minecraft.item.Items", ITEMS);
        vanilla("net.minecraft.entity.EntityType", ENTITIES);
        vanilla("net.minecraft.tileentity.TileEntityType", TILE_ENTITIES);
        vanilla("net.minecraft.util.SoundEvents", SOUND_EVENTS);
        vanilla("net.minecraft.world.biome.Biomes", BIOMES);
        vanilla("net.minecraft.potion.Effects", POTIONS);
    }

    private static void vanilla(String holder, ForgeRegistry registry) {
        Class<?> c;
        try {
            c = Class.forName(holder);
        } catch (ClassNotFoundException e) {
            return;
        }
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || !registry.getRegistrySuperType().isAssignableFrom(f.getType())) {
                continue;
            }
            try {
                f.setAccessible(true);
                Object v = f.get(null);
                ResourceLocation key = new ResourceLocation("minecraft", f.getName());
                if (v != null && registry.hostKeyOf(v) == null && registry.hostGet(key) == null) {
                    registry.hostRegister(key, v);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // a field that cannot be read is left out
            }
        }
    }
}
