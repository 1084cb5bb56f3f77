// Stand-in for Minecraft's EquipmentSlotType: hands and the four armour slots; see README.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(0),
    OFFHAND(1),
    FEET(0),
    LEGS(1),
    CHEST(2),
    HEAD(3);

    private final int index;

    EquipmentSlotType(int index) {
        this.index = index;
    }

    // Index within its group: hands 0-1, armour 0 (feet) to 3 (head).
    public int func_188454_b() {
        return index;
    }
}
