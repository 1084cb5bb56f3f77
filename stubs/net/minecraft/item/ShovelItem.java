// Stand-in for Minecraft's ShovelItem: a tiered tool (damage = given + tier bonus); see README.
package net.minecraft.item;

public class ShovelItem extends TieredItem {
    public ShovelItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties, 2, 1);
    }
}
