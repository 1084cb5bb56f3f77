// Stand-in for Minecraft's SwordItem: a tiered weapon (damage = given + tier bonus); see README.
package net.minecraft.item;

public class SwordItem extends TieredItem {
    public SwordItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties, 1, 2);
    }

    public float func_200894_d() {
        return hostAttackDamage();
    }
}
