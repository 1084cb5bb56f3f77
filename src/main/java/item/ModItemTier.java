/*
 * Tool and weapon tiers, each fixing a harvest level, durability, mining speed, attack damage
 * bonus, enchantability and repair ingredient, which the getters return unchanged.
 */
package item;

import java.util.function.Supplier;

import net.minecraft.item.IItemTier;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.LazyValue;

public enum ModItemTier implements IItemTier {
	
    /**
     * Arguments run in the order level, uses, speed, damage bonus, enchantability, repair. For
     * example, TUBIAN has level 3 and 2500 uses and adds 5.0 damage.
     */
    MISTRUM(1, 850, 8.0F, 4.0F, 10, () -> {
        return Ingredient.func_199804_a(ModItems.MISTRUMREFINED.get());
    }),
    TUBIAN(3, 2500, 8.0F, 5.0F, 20, () -> {
        return Ingredient.func_199804_a(ModItems.FORGOTTEN_SHARD.get());
    }),
    METALLIUM(3, 1200, 9.0F, 5.0F, 10, () -> {
        return Ingredient.func_199804_a(ModItems.METALLIUM_INGOT.get());
    }),
    MIRIDIUM(3, 3000, 8.0F, 4.0F, 5, () -> {
        return Ingredient.func_199804_a(ModItems.MIRIDIUM_CUBE.get());
    });
    
    private final int Level;
    private final int Uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantability;
    private final LazyValue<Ingredient> repairMaterial;

    private ModItemTier(int level, int uses, float speed, float damage, int enchantability, Supplier<Ingredient> repair) {
        this.Level = level;
        this.Uses = uses;
        this.speed = speed;
        this.attackDamageBonus = damage;
        this.enchantability = enchantability;
        // Wrapping the supplier in LazyValue defers the ModItems lookup until the repair
        // ingredient is first requested, rather than doing it when the enum constants are created.
        this.repairMaterial = new LazyValue<>(repair);
    }

    public int func_200926_a() {
        return this.Uses;
    }

    public float func_200928_b() {
        return this.speed;
    }

    public float func_200929_c() {
        return this.attackDamageBonus;
    }

    public int func_200925_d() {
        return this.Level;
    }

    public int func_200927_e() {
        return this.enchantability;
    }

    public Ingredient func_200924_f() {
        // The first call runs the supplier; later calls return the same Ingredient.
        return this.repairMaterial.func_179281_c();
    }
}
