// Stand-in for Minecraft's PickaxeItem: a tiered tool (damage = given + tier bonus); see README.
package net.minecraft.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties, 2, 1);
    }
}
