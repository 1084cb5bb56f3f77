// Stand-in for Minecraft's Item: properties (stack size, durability, food; group and fireproofing ignored) and the use hooks the console calls; see README.
package net.minecraft.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements IItemProvider {
    /**
     * These UUIDs are derived from a name, so they differ from the fixed UUIDs Minecraft uses for
     * these modifiers.
     */
    protected static final UUID field_111210_e = UUID.nameUUIDFromBytes("host:attack_damage".getBytes());
    protected static final UUID field_185050_h = UUID.nameUUIDFromBytes("host:attack_speed".getBytes());
    protected static final Random field_77697_d = new Random();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();
    private static final Set<Item> MADE_FOR_BLOCKS = new HashSet<>();

    private final int maxStackSize;
    private final int maxDamage;
    @Nullable
    private final Food food;

    public Item(Item.Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.maxStackSize = properties.maxDamage > 0 ? 1 : properties.maxStackSize;
        this.food = properties.food;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    // The registry name; vanilla constants are minecraft:field_..., mod items mimedex:...
    public ResourceLocation hostName() {
        ResourceLocation name = ForgeRegistries.ITEMS.hostKey(this);
        return name != null ? name : new ResourceLocation("minecraft", "unnamed");
    }

    @Override
    public String toString() {
        return hostName().toString();
    }

    static void hostRecordBlockItem(Block block, Item item) {
        BLOCK_ITEMS.putIfAbsent(block, item);
    }

    // The item placing this block: its BlockItem if one was made, else a plain BlockItem made once and
    // registered under the block's own name (as soon as the block has one).
    public static synchronized Item hostItemFor(Block block) {
        // Minecraft answers air for a block that has no item, where this creates a BlockItem
        // instead.
        Item item = BLOCK_ITEMS.get(block);
        if (item == null) {
            item = new BlockItem(block, new Item.Properties());
            MADE_FOR_BLOCKS.add(item);
        }
        if (MADE_FOR_BLOCKS.contains(item) && ForgeRegistries.ITEMS.hostKey(item) == null) {
            ResourceLocation name = ForgeRegistries.BLOCKS.hostKey(block);
            if (name != null && ForgeRegistries.ITEMS.hostGet(name) == null) {
                ForgeRegistries.ITEMS.hostRegister(name, item);
            }
        }
        return item;
    }

    public int hostMaxStackSize() {
        return maxStackSize;
    }

    public int hostMaxDamage() {
        return maxDamage;
    }

    public boolean hostDamageable() {
        return maxDamage > 0;
    }

    public boolean func_219971_r() {
        return food != null;
    }

    @Nullable
    public Food func_219967_s() {
        return food;
    }

    public ItemStack func_190903_i() {
        return new ItemStack(this);
    }

    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
    }

    // Right-click in the air. Food is eaten at once (effects applied, one consumed unless creative).
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (food != null) {
            for (Entry<Supplier<EffectInstance>, Float> effect : food.hostEffects()) {
                if (field_77697_d.nextFloat() < effect.getValue()) {
                    player.func_195064_c(effect.getKey().get());
                }
            }
            // No hunger or saturation is added and fullness is not checked; Minecraft refuses food
            // that is not always edible to a full player, and fills the food bar when eating ends.
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
            return ActionResult.func_226249_b_(stack);
        }
        return new ActionResult<>(ActionResultType.PASS, stack);
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, Hand hand) {
        return ActionResultType.PASS;
    }

    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public UseAction func_77661_b(ItemStack stack) {
        return food != null ? UseAction.EAT : UseAction.NONE;
    }

    public int func_77626_a(ItemStack stack) {
        // Food always takes 32 ticks here; Minecraft gives fast food 16.
        return food != null ? 32 : 0;
    }

    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
    }

    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        return ImmutableMultimap.of();
    }

    public boolean func_195938_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {
        return true;
    }

    public float func_150893_a(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public boolean func_150897_b(BlockState state) {
        return false;
    }

    public int func_77619_b() {
        return 0;
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private Food food;

        public Item.Properties func_200916_a(ItemGroup group) {
            return this;
        }

        public Item.Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Item.Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public Item.Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }

        Item.Properties hostDefaultMaxDamage(int maxDamage) {
            if (this.maxDamage == 0) {
                this.maxDamage = maxDamage;
            }
            return this;
        }

        public Item.Properties func_234689_a_() {
            return this;
        }
    }
}
