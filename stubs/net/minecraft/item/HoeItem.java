// Stand-in for Minecraft's HoeItem: a tiered tool (damage = given + tier bonus); see README.
package net.minecraft.item;

public class HoeItem extends TieredItem {
    public HoeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties, 2, 1);
    }
}
