/*
 * Two armour materials whose per-slot numbers are looked up by the slot's index. Durability is the
 * shared HEALTH_PER_SLOT entry times the material's factor, and defence is the material's own
 * array entry. The repair ingredient is built from ModItems only when first asked for.
 */
package item;

import java.util.function.Supplier;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.LazyValue;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

/**
 * Armour values in constructor order: name, durability factor, defence for feet, legs, chest and
 * head, enchantability, equip sound, toughness, knockback resistance, repair supplier.
 */
public enum ModArmorTier implements IArmorMaterial {

    /**
     * Metallium chest: durability is 16 times 25, which is 400, and defence is 7.
     */
    METALLIUM("mimedex:metallium", 25, new int[]{2, 6, 7, 2}, 10, SoundEvents.field_187725_r, 1.0F, 0.0F, () -> {
        return Ingredient.func_199804_a(ModItems.METALLIUM_INGOT.get());
    }),
    /**
     * Miridium helmet: durability is 11 times 40, which is 440, and defence is 3. Miridium is the
     * only tier with knockback resistance.
     */
    MIRIDIUM("mimedex:miridium", 40, new int[]{3, 6, 8, 3}, 5, SoundEvents.field_187716_o, 3.0F, 0.1F, () -> {
        return Ingredient.func_199804_a(ModItems.MIRIDIUM_CUBE.get());
    });

    // Base durability per slot (feet, legs, chest, head), multiplied by the durability factor.
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantability;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final LazyValue<Ingredient> repairMaterial;

    private ModArmorTier(String name, int durability, int[] protections, int enchantability, SoundEvent sound, float toughness, float knockback, Supplier<Ingredient> repair) {
        this.name = name;
        this.durabilityMultiplier = durability;
        this.slotProtections = protections;
        this.enchantability = enchantability;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockback;
        // LazyValue defers the supplier, so ModItems' registry objects are read on the first
        // repair check instead of when the enum loads. Later calls return the same Ingredient.
        this.repairMaterial = new LazyValue<>(repair);
    }

    public int func_200896_a(EquipmentSlotType slot) {
        // func_188454_b gives feet 0, legs 1, chest 2 and head 3, matching the order of both
        // arrays.
        return HEALTH_PER_SLOT[slot.func_188454_b()] * this.durabilityMultiplier;
    }

    public int func_200902_b(EquipmentSlotType slot) {
        return this.slotProtections[slot.func_188454_b()];
    }

    public int func_200900_a() {
        return this.enchantability;
    }

    public SoundEvent func_200899_b() {
        return this.sound;
    }

    public Ingredient func_200898_c() {
        return this.repairMaterial.func_179281_c();
    }

    public String func_200897_d() {
        return this.name;
    }

    public float func_200901_e() {
        return this.toughness;
    }

    public float func_230304_f_() {
        return this.knockbackResistance;
    }
}
