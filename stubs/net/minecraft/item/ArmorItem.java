// Stand-in for Minecraft's ArmorItem: worn in one armour slot; right-click in the air puts it on; see README.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArmorItem extends Item {
    private final EquipmentSlotType slot;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties.hostDefaultMaxDamage(material.func_200896_a(slot)));
        this.slot = slot;
    }

    /**
     * No armour or toughness modifiers come with the slot, since Item's empty attribute map is
     * inherited; Minecraft's ArmorItem adds them for its own slot.
     */
    public EquipmentSlotType func_185083_B_() {
        return slot;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (player.func_184582_a(slot).func_190926_b()) {
            player.func_184201_a(slot, stack.func_77946_l());
            stack.func_190920_e(0);
            return ActionResult.func_233538_a_(stack, world.func_201670_d());
        }
        return ActionResult.func_226251_d_(stack);
    }
}
