/*
 * Builds the mod's item table. Each static field hands a registry name and a supplier to one
 * DeferredRegister, and register(IEventBus) attaches that register to an event bus so Forge runs
 * the suppliers when items are registered. Until then each RegistryObject is empty, so calling
 * get() on these fields before registration fails. Suppliers that wrap blocks read ModBlocks
 * entries only inside their lambdas, which relies on blocks already being registered when the item
 * suppliers run. Every entry passes ModItemGroup.TAB_MI to func_200916_a, and behaviour beyond
 * plain items and vanilla tools lives in the mod's own Item subclasses.
 */
package item;

import block.ModBlocks;
import block.blockitems.BlockItemFamiliarPlanter;
import block.blockitems.BlockItemMiAnchor;
import block.blockitems.BlockItemMitopiumCondenser;
import block.blockitems.BlockItemMitopiumControls;
import block.blockitems.BlockItemMitopiumMortar;
import block.blockitems.BlockItemMitopiumPorter;
import block.blockitems.BlockItemTooltip;
import block.blockitems.BlockItemTubianWardrock;
import block.blockitems.BlockItemTubianWaygate;
import block.blockitems.BlockItemTubianWorldward;

import com.mimedex.MimeDex;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Food;
import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has only static members, so nothing here needs an instance. The first touch of ITEMS, any field
 * or register runs the static initializer, and that queues every entry below in declaration order.
 */
public class ModItems {
    /**
     * Must stay the first field. Static finals are initialized in textual order, so if ITEMS were
     * declared lower, the register calls above it would run against a null field. Names registered
     * here are placed in the MimeDex.MODID namespace, so "mistrum" becomes MODID:mistrum. Names
     * must be lowercase resource-location paths and unique within this register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MimeDex.MODID);

    /**
     * Every entry has the same shape: a registry name plus a lambda that is stored, not run, at
     * class initialization. Forge calls the lambda during item registration, and the returned
     * RegistryObject then resolves to the built item. Worlds save stacks by registry name, so
     * renaming any string here leaves existing stacks pointing at an id that no longer exists.
     */
    public static final RegistryObject<Item> MISTRUM = ITEMS.register("mistrum",
            () -> new ItemMistrum(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * A plain Item with default behaviour. It differs from MITOPIUM, MI_ESSENCE and the other
     * plain items only by its registry name, so anything that tells them apart must look up the
     * id.
     */
    public static final RegistryObject<Item> MISTRUMREFINED = ITEMS.register("mistrumrefined",
            () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM = ITEMS.register("mitopium",
            () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * ItemMitopiumGem and ItemAncientMitopium get only properties here, so any behaviour of theirs
     * is fixed inside those classes rather than by constructor arguments.
     */
    public static final RegistryObject<Item> MITOPIUM_GEM = ITEMS.register("mitopium_gem",
            () -> new ItemMitopiumGem(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ANCIENT_MITOPIUM = ITEMS.register("ancient_mitopium",
            () -> new ItemAncientMitopium(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * ItemTooltip takes a tooltip key named after the registry name, then a second argument. That
     * argument is null for every ItemTooltip here except MIRIDIUM_CUBE, and the properties come
     * last.
     */
    public static final RegistryObject<Item> METALLIUM = ITEMS.register("metallium",
            () -> new ItemTooltip("tooltip.mimedex.metallium", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> METALLIUM_INGOT = ITEMS.register("metallium_ingot",
            () -> new ItemTooltip("tooltip.mimedex.metallium_ingot", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * SwordItem adds the int to the tier's attack damage and uses the float as a modifier on the
     * player's base attack speed of 4.0. So -2.1f gives 4.0 - 2.1 = 1.9 swings per second, quicker
     * than the vanilla sword's -2.4F, which gives 1.6.
     */
    public static final RegistryObject<Item> MISTRUM_SWORD = ITEMS.register("mistrum_sword",
            () -> new SwordItem(ModItemTier.MISTRUM, 0, -2.1f, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * PickaxeItem takes an int damage bonus. Here -2 is added to the MISTRUM tier value, and -2.8f
     * leaves 4.0 - 2.8 = 1.2 swings per second.
     */
    public static final RegistryObject<Item> MISTRUM_PICKAXE = ITEMS.register("mistrum_pickaxe",
            () -> new PickaxeItem(ModItemTier.MISTRUM, -2, -2.8f, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * ShovelItem takes a float damage bonus, so the int -2 is widened to -2.0f. A speed of -3f
     * gives 1.0 swing per second.
     */
    public static final RegistryObject<Item> MISTRUM_SHOVEL = ITEMS.register("mistrum_shovel",
            () -> new ShovelItem(ModItemTier.MISTRUM, -2, -3f, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The axe trades speed for damage. It adds 3 to the tier damage, and -2.9f gives 4.0 - 2.9 =
     * 1.1 swings per second.
     */
    public static final RegistryObject<Item> MISTRUM_AXE = ITEMS.register("mistrum_axe",
            () -> new AxeItem(ModItemTier.MISTRUM, 3, -2.9f, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * HoeItem takes an int damage bonus. Here -4 pulls the hoe's damage well below the other
     * mistrum tools, and -3f gives 1.0 swing per second.
     */
    public static final RegistryObject<Item> MISTRUM_HOE = ITEMS.register("mistrum_hoe",
            () -> new HoeItem(ModItemTier.MISTRUM, -4, -3f, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The spear is a plain SwordItem, so it behaves exactly like the sword and differs only in its
     * two numbers. A -2 damage bonus and -1.8f give 4.0 - 1.8 = 2.2 swings per second, the fastest
     * mistrum weapon.
     */
    public static final RegistryObject<Item> MISTRUM_SPEAR = ITEMS.register("mistrum_spear",
            () -> new SwordItem(ModItemTier.MISTRUM, -2, -1.8f, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * From here the miridium entries, and several later ones, append func_234689_a_() to the
     * properties chain, which the mistrum and metallium entries above do not.
     */
    public static final RegistryObject<Item> MIRID_SCRAP = ITEMS.register("mirid_scrap",
            () -> new ItemTooltip("tooltip.mimedex.mirid_scrap", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_()));
    /**
     * The only ItemTooltip with a non-null second key. It uses the prefix "qtooltip.mimedex.",
     * whereas the tubian totem and sentry block items below use "tooltip.mimedex.q...". Each
     * string is passed through as written, so it must match wherever that key is defined.
     */
    public static final RegistryObject<Item> MIRIDIUM_CUBE = ITEMS.register("miridium_cube",
            () -> new ItemTooltip("tooltip.mimedex.miridium_cube", "qtooltip.mimedex.miridium_cube", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_()));
    /**
     * ItemMiridiumController takes the same three-argument shape as ItemTooltip, and its
     * properties also call func_200917_a(1), as do the later transceivers, orders and hulls.
     */
    public static final RegistryObject<Item> MIRIDIUM_CONTROLLER = ITEMS.register("miridium_controller",
            () -> new ItemMiridiumController("tooltip.mimedex.miridium_controller", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_().func_200917_a(1)));
    /**
     * The only entry that calls func_200918_c, with 330. The pistol's constructor takes a single
     * tooltip key, with no second key.
     */
    public static final RegistryObject<Item> MIRIDIUM_PISTOL = ITEMS.register("miridium_pistol",
            () -> new ItemMiridiumPistol("tooltip.mimedex.miridium_pistol", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_().func_200917_a(1).func_200918_c(330)));
    public static final RegistryObject<Item> MIRIDIUM_BULLET = ITEMS.register("miridium_bullet",
            () -> new ItemMiridiumBullet(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_()));
    /**
     * Miridium weapons use ModItemTier.MIRIDIUM. A +4 damage bonus with -2.4F gives 4.0 - 2.4 =
     * 1.6 swings per second, slower than the mistrum sword's 1.9.
     */
    public static final RegistryObject<Item> MIRIDIUM_SWORD = ITEMS.register("miridium_sword",
            () -> new SwordItem(ModItemTier.MIRIDIUM, 4, -2.4F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * A bonus of 1 on the MIRIDIUM tier, with the same 1.2 swings per second as the mistrum
     * pickaxe, since both use -2.8.
     */
    public static final RegistryObject<Item> MIRIDIUM_PICKAXE = ITEMS.register("miridium_pickaxe",
            () -> new PickaxeItem(ModItemTier.MIRIDIUM, 1, -2.8F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The float 1.5F is passed directly, since ShovelItem accepts a fractional damage bonus. -3F
     * gives 1.0 swing per second.
     */
    public static final RegistryObject<Item> MIRIDIUM_SHOVEL = ITEMS.register("miridium_shovel",
            () -> new ShovelItem(ModItemTier.MIRIDIUM, 1.5F, -3F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The heaviest hitter in this group: +7F damage at -3.1F, which is 4.0 - 3.1 = 0.9 swings per
     * second.
     */
    public static final RegistryObject<Item> MIRIDIUM_AXE = ITEMS.register("miridium_axe",
            () -> new AxeItem(ModItemTier.MIRIDIUM, 7F, -3.1F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * Like the mistrum spear, this is a SwordItem at 2.2 swings per second. Its damage bonus is 0,
     * not -2, so it differs from the mistrum spear only through the tier and that bonus.
     */
    public static final RegistryObject<Item> MIRIDIUM_SPEAR = ITEMS.register("miridium_spear",
            () -> new SwordItem(ModItemTier.MIRIDIUM, 0, -1.8F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * ItemForgotten_Blade takes the same tier, damage and speed arguments as SwordItem, here on
     * ModItemTier.TUBIAN. -2.2F gives 1.8 swings per second.
     */
    public static final RegistryObject<Item> FORGOTTEN_BLADE = ITEMS.register("forgotten_blade",
            () -> new ItemForgotten_Blade(ModItemTier.TUBIAN, 0, -2.2F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_()));
    /**
     * The three warstaffs share ItemTubian_Warstaff and the TUBIAN tier. Each step up (plain,
     * gilded, pure) adds one damage point (-2, -1, 0) and 0.1 speed (-1.8F, -1.7F, -1.6F), giving
     * 2.2, 2.3 and 2.4 swings per second.
     */
    public static final RegistryObject<Item> TUBIAN_WARSTAFF = ITEMS.register("tubian_warstaff",
            () -> new ItemTubian_Warstaff(ModItemTier.TUBIAN, -2, -1.8F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_()));
    public static final RegistryObject<Item> TUBIAN_GILDED_WARSTAFF = ITEMS.register("tubian_gilded_warstaff",
            () -> new ItemTubian_Warstaff(ModItemTier.TUBIAN, -1, -1.7F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_()));
    public static final RegistryObject<Item> TUBIAN_PURE_WARSTAFF = ITEMS.register("tubian_pure_warstaff",
            () -> new ItemTubian_Warstaff(ModItemTier.TUBIAN, 0, -1.6F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_()));
    /**
     * The only weapon on ModItemTier.METALLIUM. +2 damage at -3.1F gives 0.9 swings per second,
     * matching the miridium axe's rate.
     */
    public static final RegistryObject<Item> METALLIUM_GREATSWORD = ITEMS.register("metallium_greatsword",
            () -> new ItemMetallium_Greatsword(ModItemTier.METALLIUM, 2, -3.1F, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_()));

    /**
     * Its properties call func_200917_a(1), unlike the other metallium entries.
     */
    public static final RegistryObject<Item> METALLIUM_WRENCH = ITEMS.register("metallium_wrench",
            () -> new ItemMetalliumWrench(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1)));

    /**
     * The four metallium pieces share one tooltip key and ModArmorTier.METALLIUM, and differ only
     * in EquipmentSlotType, which decides the armour slot (head, chest, legs, feet) each piece
     * occupies. A change to the shared key or tier affects all four at once.
     */
    public static final RegistryObject<Item> METALLIUM_HELMET = ITEMS.register("metallium_helmet",
            () -> new ItemArmorMetallium("tooltip.mimedex.metallium_armor", ModArmorTier.METALLIUM, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> METALLIUM_CHESTPLATE = ITEMS.register("metallium_chestplate",
            () -> new ItemArmorMetallium("tooltip.mimedex.metallium_armor", ModArmorTier.METALLIUM, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> METALLIUM_LEGGINGS = ITEMS.register("metallium_leggings",
            () -> new ItemArmorMetallium("tooltip.mimedex.metallium_armor", ModArmorTier.METALLIUM, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> METALLIUM_BOOTS = ITEMS.register("metallium_boots",
            () -> new ItemArmorMetallium("tooltip.mimedex.metallium_armor", ModArmorTier.METALLIUM, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * Same four-slot pattern as the metallium set, but built on ItemArmorMiridium with the
     * miridium tooltip key and tier.
     */
    public static final RegistryObject<Item> MIRIDIUM_HELMET = ITEMS.register("miridium_helmet",
            () -> new ItemArmorMiridium("tooltip.mimedex.miridium_armor", ModArmorTier.MIRIDIUM, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MIRIDIUM_CHESTPLATE = ITEMS.register("miridium_chestplate",
            () -> new ItemArmorMiridium("tooltip.mimedex.miridium_armor", ModArmorTier.MIRIDIUM, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MIRIDIUM_LEGGINGS = ITEMS.register("miridium_leggings",
            () -> new ItemArmorMiridium("tooltip.mimedex.miridium_armor", ModArmorTier.MIRIDIUM, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MIRIDIUM_BOOTS = ITEMS.register("miridium_boots",
            () -> new ItemArmorMiridium("tooltip.mimedex.miridium_armor", ModArmorTier.MIRIDIUM, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * ModBlocks.MIPLANT.get() sits inside the lambda on purpose. Run at class initialization, the
     * block RegistryObject would still be empty and get() would fail. Inside the supplier it runs
     * during item registration, after blocks have been registered.
     */
    public static final RegistryObject<Item> MISEED = ITEMS.register("miseed",
            () -> new ItemMiSeed(ModBlocks.MIPLANT.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * A vanilla BlockItem, so using it places ModBlocks.MISPOREPLANT with no extra behaviour.
     * Compare MISEED, which wraps its block in the custom ItemMiSeed.
     */
    public static final RegistryObject<Item> MISPORE = ITEMS.register("mispore",
            () -> new BlockItem(ModBlocks.MISPOREPLANT.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * MI_ESSENCE and GOOBIE_ESSENCE are plain Items, distinguished only by registry name.
     */
    public static final RegistryObject<Item> MI_ESSENCE = ITEMS.register("mi_essence",
            () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> GOOBIE_ESSENCE = ITEMS.register("goobie_essence",
            () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * ItemBombimi takes one tooltip key. Its properties chain ends with func_200917_a(3) instead
     * of the 1 used by other single-purpose items.
     */
    public static final RegistryObject<Item> BOMBIMI = ITEMS.register("bombimi",
            () -> new ItemBombimi("tooltip.mimedex.bombimi", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_().func_200917_a(3)));

    /**
     * func_221453_d() finishes the Food.Builder into the Food that func_221540_a receives, so it
     * must stay the last call inside that argument. The rations call func_221457_c() and add no
     * effect, whereas the four plants below call func_221455_b() and add one effect each.
     */
    public static final RegistryObject<Item> MISTRUM_RATIONS = ITEMS.register("mistrum_rations",
            () -> new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.5F).func_221457_c().func_221453_d()).func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * The effect is given as a supplier, so the EffectInstance is built only when the food needs
     * it rather than at registration. Its duration, 600 ticks, is 30 seconds at 20 ticks per
     * second. Amplifier 0 is level I, and the 1.0F chance means the effect applies every time the
     * item is eaten.
     */
    public static final RegistryObject<Item> MISTRUM_FRUIT = ITEMS.register("mistrum_fruit",
            () -> new ItemTooltip("tooltip.mimedex.mistrum_fruit", null, new Item.Properties().func_200917_a(4).func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.5F).func_221455_b().effect(() -> new EffectInstance(Effects.field_76428_l, 600, 0), 1.0F).func_221453_d()).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MISTRUM_BULB = ITEMS.register("mistrum_bulb",
            () -> new ItemTooltip("tooltip.mimedex.mistrum_bulb", null, new Item.Properties().func_200917_a(4).func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.5F).func_221455_b().effect(() -> new EffectInstance(Effects.field_76429_m, 600, 0), 1.0F).func_221453_d()).func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * Amplifier 3 is level IV, the strongest effect among the four plants, still for 600 ticks (30
     * seconds).
     */
    public static final RegistryObject<Item> MITOPIUM_REED = ITEMS.register("mitopium_reed",
            () -> new ItemTooltip("tooltip.mimedex.mitopium_reed", null, new Item.Properties().func_200917_a(4).func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.5F).func_221455_b().effect(() -> new EffectInstance(Effects.field_76424_c, 600, 3), 1.0F).func_221453_d()).func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * Amplifier 1 gives level II for 30 seconds. The food numbers 2 and 0.5F are identical across
     * all four plants and the rations.
     */
    public static final RegistryObject<Item> MITOPIUM_ORB = ITEMS.register("mitopium_orb",
            () -> new ItemTooltip("tooltip.mimedex.mitopium_orb", null, new Item.Properties().func_200917_a(4).func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.5F).func_221455_b().effect(() -> new EffectInstance(Effects.field_76444_x, 600, 1), 1.0F).func_221453_d()).func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * ItemForgottenShard and ItemMemory get only properties. FAMILIAR_PETAL between them is a
     * plain Item.
     */
    public static final RegistryObject<Item> FORGOTTEN_SHARD = ITEMS.register("forgotten_shard",
            () -> new ItemForgottenShard(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FAMILIAR_PETAL = ITEMS.register("familiar_petal",
            () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MEMORY = ITEMS.register("memory",
            () -> new ItemMemory(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RUNED_METAL = ITEMS.register("runed_metal",
            () -> new ItemTooltip("tooltip.mimedex.runed_metal", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * Only the base fragment uses ItemResistance. The numbered fragments 1 to 3 are ItemTooltip
     * entries that carry just their own key, so any behaviour of ItemResistance does not extend to
     * them.
     */
    public static final RegistryObject<Item> FRAGMENT_OF_RESISTANCE = ITEMS.register("fragment_of_resistance",
            () -> new ItemResistance(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FRAGMENT_OF_RESISTANCE1 = ITEMS.register("fragment_of_resistance1",
            () -> new ItemTooltip("tooltip.mimedex.fragment_of_resistance1", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FRAGMENT_OF_RESISTANCE2 = ITEMS.register("fragment_of_resistance2",
            () -> new ItemTooltip("tooltip.mimedex.fragment_of_resistance2", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FRAGMENT_OF_RESISTANCE3 = ITEMS.register("fragment_of_resistance3",
            () -> new ItemTooltip("tooltip.mimedex.fragment_of_resistance3", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * ItemTubianPrism and ItemBrokenStandard each take one tooltip key ahead of the properties,
     * with no second-key argument.
     */
    public static final RegistryObject<Item> TUBIAN_PRISM = ITEMS.register("tubian_prism",
            () -> new ItemTubianPrism("tooltip.mimedex.tubian_prism", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> BROKEN_STANDARD = ITEMS.register("broken_standard",
            () -> new ItemBrokenStandard("tooltip.mimedex.broken_standard", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * Here func_200917_a(1) comes before func_200916_a. Both calls return the builder, so the
     * order of the chain does not change the result.
     */
    public static final RegistryObject<Item> FAMILIAR_HOMESTONE = ITEMS.register("familiar_homestone",
            () -> new ItemFamiliarHomestone(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The three wards use the same class with identical properties. The constructor receives
     * nothing that tells them apart, so only the registry name and the RegistryObject differ.
     * MITOPIUM_WARD_USED, by contrast, is a plain Item.
     */
    public static final RegistryObject<Item> MITOPIUM_WARD = ITEMS.register("mitopium_ward",
            () -> new ItemMitopiumWard(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_WARD2 = ITEMS.register("mitopium_ward2",
            () -> new ItemMitopiumWard(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_WARD3 = ITEMS.register("mitopium_ward3",
            () -> new ItemMitopiumWard(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_WARD_USED = ITEMS.register("mitopium_ward_used",
            () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * Four transceiver variants (plain, g, o, p) share ItemMitopiumTransceiver with identical
     * properties, so, as with the wards, only their registry names and RegistryObjects distinguish
     * them.
     */
    public static final RegistryObject<Item> MITOPIUM_TRANSCEIVER = ITEMS.register("mitopium_transceiver",
            () -> new ItemMitopiumTransceiver(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_TRANSCEIVERG = ITEMS.register("mitopium_transceiverg",
            () -> new ItemMitopiumTransceiver(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_TRANSCEIVERO = ITEMS.register("mitopium_transceivero",
            () -> new ItemMitopiumTransceiver(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_TRANSCEIVERP = ITEMS.register("mitopium_transceiverp",
            () -> new ItemMitopiumTransceiver(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The emergency, peace, war and vigilance transceivers each have a dedicated class, unlike the
     * four variants above.
     */
    public static final RegistryObject<Item> EMERGENCY_TRANSCEIVER = ITEMS.register("emergency_transceiver",
            () -> new ItemEmergencyTransceiver(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> PEACE_TRANSCEIVER = ITEMS.register("peace_transceiver",
            () -> new ItemPeaceTransceiver(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> WAR_TRANSCEIVER = ITEMS.register("war_transceiver",
            () -> new ItemWarTransceiver(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> VIGILANCE_TRANSCEIVER = ITEMS.register("vigilance_transceiver",
            () -> new ItemVigilanceTransceiver(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * Eleven order items follow, from follow to operate. Each has its own class and the same
     * properties, including func_200917_a(1).
     */
    public static final RegistryObject<Item> ORDER_FOLLOW = ITEMS.register("order_follow",
            () -> new ItemOrderFollow(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_NOTHING = ITEMS.register("order_nothing",
            () -> new ItemOrderNothing(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_POINT = ITEMS.register("order_point",
            () -> new ItemOrderPoint(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_GUARD = ITEMS.register("order_guard",
            () -> new ItemOrderGuard(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_PATROL = ITEMS.register("order_patrol",
            () -> new ItemOrderPatrol(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_PATH = ITEMS.register("order_path",
            () -> new ItemOrderPath(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_TUNNEL = ITEMS.register("order_tunnel",
            () -> new ItemOrderTunnel(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_WALL = ITEMS.register("order_wall",
            () -> new ItemOrderWall(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_ALARM = ITEMS.register("order_alarm",
            () -> new ItemOrderAlarm(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_SCOUT = ITEMS.register("order_scout",
            () -> new ItemOrderScout(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> ORDER_OPERATE = ITEMS.register("order_operate",
            () -> new ItemOrderOperate(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));

    public static final RegistryObject<Item> CONTROL_STAFF = ITEMS.register("control_staff",
            () -> new ItemControlStaff(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * The four colour items share ItemRecruitColor and are told apart by the trailing int: light
     * 0, blue 1, green 2, yellow 3. Each value is distinct here, so a new colour needs an index
     * not already used.
     */
    public static final RegistryObject<Item> RECRUIT_COLOR_LIGHT = ITEMS.register("recruit_color_light",
            () -> new ItemRecruitColor(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1), 0));
    public static final RegistryObject<Item> RECRUIT_COLOR_BLUE = ITEMS.register("recruit_color_blue",
            () -> new ItemRecruitColor(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1), 1));
    public static final RegistryObject<Item> RECRUIT_COLOR_GREEN = ITEMS.register("recruit_color_green",
            () -> new ItemRecruitColor(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1), 2));
    public static final RegistryObject<Item> RECRUIT_COLOR_YELLOW = ITEMS.register("recruit_color_yellow",
            () -> new ItemRecruitColor(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1), 3));

    /**
     * The recruit items take only properties. The tier-2 legionnaire uses a separate class,
     * ItemRecruitLegionnaire2, rather than an argument on ItemRecruitLegionnaire.
     */
    public static final RegistryObject<Item> RECRUIT_LEGIONNAIRE = ITEMS.register("recruit_legionnaire",
            () -> new ItemRecruitLegionnaire(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_LEGIONNAIRE_T2 = ITEMS.register("recruit_legionnaire_t2",
            () -> new ItemRecruitLegionnaire2(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_ARCHER = ITEMS.register("recruit_archer",
            () -> new ItemRecruitArcher(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_WIZARD = ITEMS.register("recruit_wizard",
            () -> new ItemRecruitWizard(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_ARMOR = ITEMS.register("recruit_armor",
            () -> new ItemRecruitArmor(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_GOOB = ITEMS.register("recruit_goob",
            () -> new ItemRecruitGoobie(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_COMMANDO = ITEMS.register("recruit_commando",
            () -> new ItemRecruitCommando(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_FORGOTTEN_ARMOR = ITEMS.register("recruit_forgotten_armor",
            () -> new ItemRecruitForgottenArmor(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> RECRUIT_FORGOTTEN_ART = ITEMS.register("recruit_forgotten_art",
            () -> new ItemRecruitForgottenArt(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * ItemSpawnFriendly takes a tooltip key, a type string and a second string that is "" in all
     * seven hull entries. The type strings are written in camel case, for example "TonkTurret",
     * and are passed through unchanged.
     */
    public static final RegistryObject<Item> LOON_HULL = ITEMS.register("loon_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.loon_hull", "Loon", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1)));
    public static final RegistryObject<Item> TONK_HULL = ITEMS.register("tonk_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.tonk_hull", "Tonk", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1)));
    public static final RegistryObject<Item> TONK_TURRET = ITEMS.register("tonk_turret",
            () -> new ItemSpawnFriendly("tooltip.mimedex.tonk_turret", "TonkTurret", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1)));
    public static final RegistryObject<Item> BILLOO_HULL = ITEMS.register("billoo_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.billoo_hull", "Billoo", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1)));
    public static final RegistryObject<Item> SUBMIRINE_HULL = ITEMS.register("submirine_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.submirine_hull", "Submirine", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1)));
    public static final RegistryObject<Item> CARRYMI_HULL = ITEMS.register("carrymi_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.carrymi_hull", "Carrymi", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1)));
    public static final RegistryObject<Item> PLANE_HULL = ITEMS.register("plane_hull",
            () -> new ItemSpawnFriendly("tooltip.mimedex.plane_hull", "Plane", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_200917_a(1)));

    public static final RegistryObject<Item> THREATENING_LETTER = ITEMS.register("threatening_letter",
            () -> new ItemThreateningLetter(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * ItemSpawnEgg takes a tooltip key, then two strings. The mi eggs leave the first empty and
     * set the second ("Leader", "Spear", "Bow" and so on), while the vehicle and creature eggs
     * below set the first and leave the second empty. SPAWNEGG_MI leaves both empty.
     */
    public static final RegistryObject<Item> SPAWNEGG_MI = ITEMS.register("spawnegg_mi",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi", "", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_LEADER = ITEMS.register("spawnegg_mi_leader",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_leader", "", "Leader", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_LEADER_HUNT = ITEMS.register("spawnegg_mi_leader_hunt",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_leader_hunt", "", "LeaderHunt", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_LEGIONNAIRE = ITEMS.register("spawnegg_mi_legionnaire",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_legionnaire", "", "Spear", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_LEGIONNAIRE_T2 = ITEMS.register("spawnegg_mi_legionnaire_t2",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_legionnaire_t2", "", "SpearMiridium", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_ARCHER = ITEMS.register("spawnegg_mi_archer",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_archer", "", "Bow", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_RIDER = ITEMS.register("spawnegg_mi_rider",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_rider", "", "Rider", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_RIDER_ARCHER = ITEMS.register("spawnegg_mi_rider_archer",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_rider_archer", "", "RiderBow", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_WIZARD = ITEMS.register("spawnegg_mi_wizard",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_wizard", "", "Gem", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_MI_PISTOL = ITEMS.register("spawnegg_mi_pistol",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_pistol", "", "Pistol", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The only egg that fills both strings: "Commando" in the first and "Bow" in the second. "Bow"
     * is also the second string of SPAWNEGG_MI_ARCHER.
     */
    public static final RegistryObject<Item> SPAWNEGG_COMMANDO = ITEMS.register("spawnegg_commando",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_commando", "Commando", "Bow", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * From here the eggs name only the first string. Tonk, Billoo, Submirine, Carrymi and Plane
     * reuse the same type strings as their ItemSpawnFriendly hulls above.
     */
    public static final RegistryObject<Item> SPAWNEGG_GOOB = ITEMS.register("spawnegg_goob",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_goob", "Goob", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_INCINERATOR = ITEMS.register("spawnegg_incinerator",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_incinerator", "Incinerator", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_TONK = ITEMS.register("spawnegg_tonk",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_tonk", "Tonk", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_BILLOO = ITEMS.register("spawnegg_billoo",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_billoo", "Billoo", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_SUBMIRINE = ITEMS.register("spawnegg_submirine",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_submirine", "Submirine", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_CARRYMI = ITEMS.register("spawnegg_carrymi",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_carrymi", "Carrymi", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNEGG_PLANE = ITEMS.register("spawnegg_plane",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_plane", "Plane", "", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * Follows the mi-egg pattern: an empty first string and "Friendly" as the second.
     */
    public static final RegistryObject<Item> SPAWNEGG_MI_FRIENDLY = ITEMS.register("spawnegg_mi_friendly",
            () -> new ItemSpawnEgg("tooltip.mimedex.spawnegg_mi_friendly", "", "Friendly", new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * ItemMiSpawner takes only properties, unlike the ItemSpawner entries that follow.
     */
    public static final RegistryObject<Item> SPAWNER_MI = ITEMS.register("spawner_mi",
            () -> new ItemMiSpawner(new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * ItemSpawner takes a group string and an int. The scout spawners pass 0, 1 and 2 for suffixes
     * 1, 2 and 3.
     */
    public static final RegistryObject<Item> SPAWNER_SCOUT1 = ITEMS.register("spawner_scout1",
            () -> new ItemSpawner("Scout", 0, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_SCOUT2 = ITEMS.register("spawner_scout2",
            () -> new ItemSpawner("Scout", 1, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_SCOUT3 = ITEMS.register("spawner_scout3",
            () -> new ItemSpawner("Scout", 2, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The build spawners pass 0 and 2, so spawner_build2 carries the int 2 and no build entry uses
     * 1. The registry suffix and the int are independent values.
     */
    public static final RegistryObject<Item> SPAWNER_BUILD1 = ITEMS.register("spawner_build1",
            () -> new ItemSpawner("Build", 0, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_BUILD2 = ITEMS.register("spawner_build2",
            () -> new ItemSpawner("Build", 2, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The hunt spawners repeat the scout mapping: suffixes 1, 2 and 3 pass 0, 1 and 2.
     */
    public static final RegistryObject<Item> SPAWNER_HUNT1 = ITEMS.register("spawner_hunt1",
            () -> new ItemSpawner("Hunt", 0, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_HUNT2 = ITEMS.register("spawner_hunt2",
            () -> new ItemSpawner("Hunt", 1, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> SPAWNER_HUNT3 = ITEMS.register("spawner_hunt3",
            () -> new ItemSpawner("Hunt", 2, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * Block items from here on read their blocks through ModBlocks.X.get() inside the lambda, for
     * the same ordering reason as MISEED. Each registry name matches the name of the ModBlocks
     * field it wraps, such as mitopium_controls_inactive for MITOPIUM_CONTROLS_INACTIVE.
     */
    public static final RegistryObject<Item> MITOPIUM_CONTROLS_INACTIVE = ITEMS.register("mitopium_controls_inactive",
            () -> new BlockItemMitopiumControls(ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_MORTAR_INACTIVE = ITEMS.register("mitopium_mortar_inactive",
            () -> new BlockItemMitopiumMortar(ModBlocks.MITOPIUM_MORTAR_INACTIVE.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_PORTER_INACTIVE = ITEMS.register("mitopium_porter_inactive",
            () -> new BlockItemMitopiumPorter(ModBlocks.MITOPIUM_PORTER_INACTIVE.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_CONDENSER = ITEMS.register("mitopium_condenser",
            () -> new BlockItemMitopiumCondenser(ModBlocks.MITOPIUM_CONDENSER.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MI_ANCHOR = ITEMS.register("mi_anchor",
            () -> new BlockItemMiAnchor(ModBlocks.MI_ANCHOR.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * BlockItemTooltip takes the block first, then the tooltip key, an optional second key (null
     * here) and the properties.
     */
    public static final RegistryObject<Item> FORGOTTEN_BRICKS = ITEMS.register("forgotten_bricks",
            () -> new BlockItemTooltip(ModBlocks.FORGOTTEN_BRICKS.get(), "tooltip.mimedex.forgotten_bricks", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FAMILIAR_PLANTER = ITEMS.register("familiar_planter",
            () -> new BlockItemFamiliarPlanter(ModBlocks.FAMILIAR_PLANTER.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_SCARSTONE = ITEMS.register("tubian_scarstone",
            () -> new BlockItemTooltip(ModBlocks.TUBIAN_SCARSTONE.get(), "tooltip.mimedex.tubian_scarstone", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * One of two BlockItemTooltip entries with a second key; the tubian sentry below is the other.
     * Both second keys use the "tooltip.mimedex.q" form rather than the "qtooltip." prefix of
     * miridium_cube.
     */
    public static final RegistryObject<Item> TUBIAN_TOTEM_INACTIVE = ITEMS.register("tubian_totem_inactive",
            () -> new BlockItemTooltip(ModBlocks.TUBIAN_TOTEM_INACTIVE.get(),
                    "tooltip.mimedex.tubian_totem", "tooltip.mimedex.qtubian_totem",
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_SENTRY_INACTIVE = ITEMS.register("tubian_sentry_inactive",
            () -> new BlockItemTooltip(ModBlocks.TUBIAN_SENTRY_INACTIVE.get(),
                    "tooltip.mimedex.tubian_sentry", "tooltip.mimedex.qtubian_sentry",
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The worldward, waygate and wardrock use their own BlockItem subclasses and get no tooltip
     * key here.
     */
    public static final RegistryObject<Item> TUBIAN_WORLDWARD = ITEMS.register("tubian_worldward",
            () -> new BlockItemTubianWorldward(ModBlocks.TUBIAN_WORLDWARD.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_WAYGATE = ITEMS.register("tubian_waygate",
            () -> new BlockItemTubianWaygate(ModBlocks.TUBIAN_WAYGATE.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> TUBIAN_WARDROCK = ITEMS.register("tubian_wardrock",
            () -> new BlockItemTubianWardrock(ModBlocks.TUBIAN_WARDROCK.get(), new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * The remaining block items are BlockItemTooltip entries, each with a key named after its
     * registry name and a null second key.
     */
    public static final RegistryObject<Item> MISTRUM_CONDUIT = ITEMS.register("mistrum_conduit",
            () -> new BlockItemTooltip(ModBlocks.MISTRUM_CONDUIT.get(), "tooltip.mimedex.mistrum_conduit", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MISTRUM_PHANTOMROCK = ITEMS.register("mistrum_phantomrock",
            () -> new BlockItemTooltip(ModBlocks.MISTRUM_PHANTOMROCK.get(), "tooltip.mimedex.mistrum_phantomrock", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_CONDUIT = ITEMS.register("mitopium_conduit",
            () -> new BlockItemTooltip(ModBlocks.MITOPIUM_CONDUIT.get(), "tooltip.mimedex.mitopium_conduit", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_SUNSTONE = ITEMS.register("mitopium_sunstone",
            () -> new BlockItemTooltip(ModBlocks.MITOPIUM_SUNSTONE.get(), "tooltip.mimedex.mitopium_sunstone", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITREAN_BUBBLER = ITEMS.register("mitrean_bubbler",
            () -> new BlockItemTooltip(ModBlocks.MITREAN_BUBBLER.get(), "tooltip.mimedex.mitrean_bubbler", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> FAMILIAR_GATE = ITEMS.register("familiar_gate",
            () -> new BlockItemTooltip(ModBlocks.FAMILIAR_GATE.get(), "tooltip.mimedex.familiar_gate", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    /**
     * The only BlockItemTooltip whose properties append func_234689_a_().
     */
    public static final RegistryObject<Item> FRIENDLY_CORE = ITEMS.register("friendly_core",
            () -> new BlockItemTooltip(ModBlocks.FRIENDLY_CORE.get(), "tooltip.mimedex.friendly_core", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI).func_234689_a_()));
    public static final RegistryObject<Item> FRIENDLY_BEACON = ITEMS.register("friendly_beacon",
            () -> new BlockItemTooltip(ModBlocks.FRIENDLY_BEACON.get(), "tooltip.mimedex.friendly_beacon", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * Same pattern as the block items above: the ModBlocks field and the tooltip key both follow
     * the registry name.
     */
    public static final RegistryObject<Item> MITOPIUM_MINER = ITEMS.register("mitopium_miner",
            () -> new BlockItemTooltip(ModBlocks.MITOPIUM_MINER.get(), "tooltip.mimedex.mitopium_miner", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MI_PORTAL = ITEMS.register("mi_portal",
            () -> new BlockItemTooltip(ModBlocks.MI_PORTAL.get(), "tooltip.mimedex.mi_portal", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    public static final RegistryObject<Item> MITOPIUM_RADIO = ITEMS.register("mitopium_radio",
            () -> new BlockItemTooltip(ModBlocks.MITOPIUM_RADIO.get(), "tooltip.mimedex.mitopium_radio", null, new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));

    /**
     * Must be called once, with the event bus that fires the item registry event, and before that
     * event fires. Without this call no supplier above ever runs, and every get() on these fields
     * fails.
     */
    public static void register(IEventBus eventBus) {
        // Hands the whole register to the bus. Forge then builds each supplier's item during item
        // registration and fills the matching RegistryObject.
        ITEMS.register(eventBus);
    }
}
