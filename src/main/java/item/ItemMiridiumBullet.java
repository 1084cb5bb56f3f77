package item;

import net.minecraft.item.Item;

/**
 * Ammunition that ItemMiridiumPistol looks for in the inventory.
 */
public class ItemMiridiumBullet extends Item {

	/**
	 * No behaviour of its own beyond the properties passed in.
	 */
	public ItemMiridiumBullet(Properties properties) {
		super(properties);
	}
}
