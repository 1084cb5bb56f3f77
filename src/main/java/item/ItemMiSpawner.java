package item;

import net.minecraft.item.Item;

/**
 * Plain item: held in the offhand, MiSquadSpawner uses one up to bring the next squad forward.
 */
public class ItemMiSpawner extends Item {

	/**
	 * No behaviour of its own; MiSquadSpawner does all the work with it.
	 */
	public ItemMiSpawner(Properties properties) {
		super(properties);
	}
}
