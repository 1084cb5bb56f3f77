// Stand-in for Minecraft's PlayerEntity: inventory (main, armour, offhand) behind the equipment slots, abilities, cooldowns, chat and the use hooks in the game's order; see README.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stat;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final CooldownTracker cooldowns = new CooldownTracker();
    // Chat messages sent to this player, as text; drained by the console's `inv`.
    public final List<String> hostMessages = new ArrayList<>();
    public final Map<String, Integer> hostStats = new LinkedHashMap<>();

    public PlayerEntity(World world) {
        super(EntityType.field_200729_aH, world);
    }

    public CooldownTracker func_184811_cZ() {
        return cooldowns;
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public void func_71029_a(Stat<?> stat) {
        // Minecraft's base player ignores stats and its server player keeps them in a statistics
        // manager; here each call adds 1 to a count keyed by the stat's text.
        hostStats.merge(stat.toString(), 1, Integer::sum);
    }

    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        hostMessages.add(message.getString());
    }

    // Equipment slots are views of the inventory: main hand = selected hotbar slot.
    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        if (field_71071_by == null) {
            return ItemStack.field_190927_a;
        }
        switch (slot) {
            case MAINHAND:
                return field_71071_by.getCurrentItem();
            case OFFHAND:
                return field_71071_by.offHandInventory[0];
            default:
                return field_71071_by.armorInventory[slot.func_188454_b()];
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (field_71071_by == null) {
            return;
        }
        if (stack == null) {
            stack = ItemStack.field_190927_a;
        }
        switch (slot) {
            case MAINHAND:
                field_71071_by.mainInventory[field_71071_by.currentItem] = stack;
                break;
            case OFFHAND:
                field_71071_by.offHandInventory[0] = stack;
                break;
            default:
                field_71071_by.armorInventory[slot.func_188454_b()] = stack;
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        cooldowns.tick();
        hostInventoryTick();
    }

    // The whole inventory by slot index (0-35 main, 36-39 armour, 40 offhand) and the selected slot.
    @Override
    protected CompoundNBT hostSaveEquipment() {
        CompoundNBT nbt = new CompoundNBT();
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b()) {
                nbt.func_218657_a(Integer.toString(i), stack.hostWrite());
            }
        }
        nbt.func_74768_a("Selected", field_71071_by.currentItem);
        return nbt;
    }

    @Override
    protected void hostLoadEquipment(CompoundNBT nbt) {
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            String key = Integer.toString(i);
            field_71071_by.setInventorySlotContents(i, nbt.func_74764_b(key) ? ItemStack.hostRead(nbt.func_74775_l(key)) : ItemStack.field_190927_a);
        }
        field_71071_by.currentItem = nbt.func_74762_e("Selected");
    }

    // Every stack in the inventory gets its inventory tick, worn armour included.
    public void hostInventoryTick() {
        World world = field_70170_p;
        PlayerInventory inv = field_71071_by;
        for (int i = 0; i < inv.mainInventory.length; i++) {
            ItemStack s = inv.mainInventory[i];
            if (!s.func_190926_b()) {
                s.func_77973_b().func_77663_a(s, world, this, i, i == inv.currentItem);
            }
        }
        for (int i = 0; i < inv.armorInventory.length; i++) {
            ItemStack s = inv.armorInventory[i];
            if (!s.func_190926_b()) {
                // Minecraft passes currentItem == i for the armour and offhand stacks as well, so
                // they can be told they are selected when the index matches; this stub always
                // passes false.
                s.func_77973_b().func_77663_a(s, world, this, i, false);
            }
        }
        ItemStack off = inv.offHandInventory[0];
        if (!off.func_190926_b()) {
            off.func_77973_b().func_77663_a(off, world, this, 0, false);
        }
    }
}
