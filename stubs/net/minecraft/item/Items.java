// Stand-in for Minecraft's Items: the vanilla items the mod names, registered as minecraft:field_... in the item registry; see README.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * A plain item here, not tied to the air block as Minecraft's air item is.
     */
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final FilledMapItem FILLED_MAP = register("filled_map", new FilledMapItem(new Item.Properties()));
    /**
     * No durability is set, so this bow never wears out; Minecraft's bow has 384 uses.
     */
    public static final BowItem field_151031_f = register("field_151031_f", new BowItem(new Item.Properties().func_200917_a(1)));
    public static final Item field_151032_g = register("field_151032_g", new Item(new Item.Properties()));
    public static final Item field_151042_j = register("field_151042_j", new Item(new Item.Properties()));
    public static final Item field_151043_k = register("field_151043_k", new Item(new Item.Properties()));
    public static final Item field_185155_bH = register("field_185155_bH", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_185159_cQ = register("field_185159_cQ", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_191525_da = register("field_191525_da", new Item(new Item.Properties()));
    public static final BannerItem field_196191_eg = register("field_196191_eg", new BannerItem(new Item.Properties().func_200917_a(16)));
    public static final BannerItem field_196192_eh = register("field_196192_eh", new BannerItem(new Item.Properties().func_200917_a(16)));
    public static final BannerItem field_196194_ej = register("field_196194_ej", new BannerItem(new Item.Properties().func_200917_a(16)));
    public static final BannerItem field_196195_ek = register("field_196195_ek", new BannerItem(new Item.Properties().func_200917_a(16)));
    public static final BannerItem field_196196_el = register("field_196196_el", new BannerItem(new Item.Properties().func_200917_a(16)));
    public static final BannerItem field_196198_en = register("field_196198_en", new BannerItem(new Item.Properties().func_200917_a(16)));
    public static final BannerItem field_196202_er = register("field_196202_er", new BannerItem(new Item.Properties().func_200917_a(16)));
    public static final BannerItem field_196203_es = register("field_196203_es", new BannerItem(new Item.Properties().func_200917_a(16)));
    public static final BannerItem field_196205_eu = register("field_196205_eu", new BannerItem(new Item.Properties().func_200917_a(16)));
    public static final Item field_221554_G = register("field_221554_G", new Item(new Item.Properties()));
    public static final Item field_221585_m = register("field_221585_m", new Item(new Item.Properties()));
    public static final Item field_221657_bQ = register("field_221657_bQ", new Item(new Item.Properties()));

    private static <T extends Item> T register(String name, T item) {
        ForgeRegistries.ITEMS.hostRegister(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
