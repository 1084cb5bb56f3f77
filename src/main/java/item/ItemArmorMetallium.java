/*
 * Armor piece whose tick handler grants Effects.field_76444_x to a player wearing at least two
 * metallium pieces while func_110143_aJ() is under 16. The effect's strength depends on how many
 * of the four slots hold set pieces. The tooltip shows the translation key passed to the
 * constructor.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemArmorMetallium extends ArmorItem {

	/**
	 * Translation key for the tooltip, set once by the constructor.
	 */
	String tool;
	
    public ItemArmorMetallium(String tip, IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builderIn) {
        super(materialIn, slot, builderIn);
        this.tool = tip;
    }
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent(tool));
				
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
		if (!world.func_201670_d()) {
			if (entity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity)entity;
				// Starts at -1, so after the four slot checks it equals the number of worn
				// metallium pieces minus one, from -1 to 3.
				int Pow = -1;
				if (player.func_190630_a(EquipmentSlotType.FEET) && 
						player.func_184582_a(EquipmentSlotType.FEET).func_77973_b() == ModItems.METALLIUM_BOOTS.get()) {
					Pow++;
				}
				if (player.func_190630_a(EquipmentSlotType.LEGS) && 
						player.func_184582_a(EquipmentSlotType.LEGS).func_77973_b() == ModItems.METALLIUM_LEGGINGS.get()) {
					Pow++;
				}
				if (player.func_190630_a(EquipmentSlotType.CHEST) && 
						player.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == ModItems.METALLIUM_CHESTPLATE.get()) {
					Pow++;
				}
				if (player.func_190630_a(EquipmentSlotType.HEAD) && 
						player.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() == ModItems.METALLIUM_HELMET.get()) {
					Pow++;
				}
				// Remaps the count to an amplifier. Four pieces (3) give 1, and two or three
				// pieces (1 or 2) give 0. None or one piece (-1 or 0) give -1, which blocks the
				// effect below.
				if(Pow > 2) {
					Pow = 1;
				} else if (Pow > 0) {
					Pow = 0;
				} else {
					Pow = -1;
				}
				// The effect is applied only if it is not already active. It is therefore granted
				// once and then again only after its 600 ticks run out, even when several worn
				// pieces run this handler.
				if (Pow > -1 && player.func_110143_aJ() < 16.0F 
						&& !player.func_70644_a(Effects.field_76444_x)) {
					player.func_195064_c(new EffectInstance(
							Effects.field_76444_x, 600, 
							Pow , false, false));
					
					player.func_184185_a(SoundEvents.field_190021_aL,1.5F, 1.0F);
				}
			}
		}
		
		super.func_77663_a(stack, world, entity, slot, selected);
	}
}
