// Stand-in for Minecraft's AxeItem: a tiered tool (damage = given + tier bonus); see README.
package net.minecraft.item;

public class AxeItem extends TieredItem {
    public AxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties, 2, 1);
    }
}
