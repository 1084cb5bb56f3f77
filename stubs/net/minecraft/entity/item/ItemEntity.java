// Stand-in for Minecraft's ItemEntity: a dropped item stack lying in the world (nobody picks it up); see README.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> HOST_TYPE = EntityType.Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("minecraft:item");
    private ItemStack stack = ItemStack.field_190927_a;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(HOST_TYPE, world);
        this.func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack hostStack() {
        return stack;
    }

    protected void func_70088_a() {
    }

    /**
     * Only the stack is saved; Minecraft also stores the item's age, health and pickup delay.
     */
    public void func_213281_b(CompoundNBT nbt) {
        nbt.func_218657_a("Item", this.stack.hostWrite());
    }

    public void func_70037_a(CompoundNBT nbt) {
        this.stack = ItemStack.hostRead(nbt.func_74775_l("Item"));
    }
}
