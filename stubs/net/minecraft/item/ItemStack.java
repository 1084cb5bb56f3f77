// Stand-in for Minecraft's ItemStack: an item with count, damage and an NBT tag; see README.
package net.minecraft.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null, 0);

    @Nullable
    private final Item item;
    private int count;
    private int damage;
    @Nullable
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    private boolean isEmptyConstant() {
        return this == field_190927_a;
    }

    public boolean func_190926_b() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.AIR : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        if (!isEmptyConstant()) {
            this.count = count;
        }
    }

    public void func_190918_g(int n) {
        func_190920_e(count - n);
    }

    public int func_77958_k() {
        return func_77973_b().hostMaxDamage();
    }

    public boolean func_77984_f() {
        return !func_190926_b() && func_77973_b().hostDamageable();
    }

    public int func_77952_i() {
        return damage;
    }

    public void func_196085_b(int damage) {
        if (!isEmptyConstant()) {
            // Damage lives in its own field, not in the tag's Damage entry as in Minecraft, so the
            // tag never shows it.
            this.damage = Math.max(0, damage);
        }
    }

    // Damages a damageable stack (not for creative players); at max damage it breaks: onBroken runs, one is used up.
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (!func_77984_f() || amount <= 0) {
            return;
        }
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d) {
            return;
        }
        // No Unbreaking roll is made, so every point lands; Minecraft may skip points by the
        // stack's Unbreaking level, and damages only on the server side.
        func_196085_b(damage + amount);
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) {
            CompoundNBT fresh = new CompoundNBT();
            if (isEmptyConstant()) {
                return fresh;
            }
            tag = fresh;
        }
        return tag;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    // "3 mimedex:mistrum" plus damage and tag when present.
    @Override
    public String toString() {
        if (func_190926_b()) {
            return "empty";
        }
        StringBuilder b = new StringBuilder().append(count).append(' ').append(item.hostName());
        if (func_77984_f()) {
            b.append(" damage ").append(damage).append('/').append(func_77958_k());
        }
        if (tag != null) {
            b.append(' ').append(tag);
        }
        return b.toString();
    }

    public CompoundNBT hostWrite() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("id", func_77973_b().hostName().toString());
        // Count is written as an int and Damage as its own key; Minecraft writes Count as a byte
        // and keeps damage inside the tag.
        nbt.func_74768_a("Count", func_190916_E());
        nbt.func_74768_a("Damage", damage);
        if (tag != null) {
            nbt.func_218657_a("tag", tag.copy());
        }
        return nbt;
    }

    public static ItemStack hostRead(CompoundNBT nbt) {
        Items.AIR.hostMaxStackSize(); // the vanilla items are registered once Items is loaded
        Item item = ForgeRegistries.ITEMS.hostGet(new ResourceLocation(nbt.func_74779_i("id")));
        if (item == null || nbt.func_74762_e("Count") <= 0) {
            return field_190927_a;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"));
        stack.damage = nbt.func_74762_e("Damage");
        if (nbt.func_74764_b("tag")) {
            stack.tag = nbt.func_74775_l("tag").copy();
        }
        return stack;
    }
}
