package item;

import net.minecraft.item.Item;

/**
 * Held in the offhand, MiSquadSpawner reads it and swaps it for the ward's next stage.
 */
public class ItemMitopiumWard extends Item {

	/**
	 * No behaviour of its own; MiSquadSpawner handles the stage swap.
	 */
	public ItemMitopiumWard(Properties properties) {
		super(properties);
	}
}
