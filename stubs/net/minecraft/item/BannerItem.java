// Stand-in for Minecraft's BannerItem: a banner, worn on heads by the mod's leaders; a plain item here; see README.
package net.minecraft.item;

public class BannerItem extends Item {
    public BannerItem(Item.Properties properties) {
        super(properties);
    }
}
