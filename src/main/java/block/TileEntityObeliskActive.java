/*
 * Tile entity with no data or ticking; the no-argument constructor takes its type from
 * ModTileEntities.
 */
package block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityObeliskActive extends TileEntity {
	
	public TileEntityObeliskActive(TileEntityType<?> type) {
		super(type);
	}
	
	public TileEntityObeliskActive() {
		this(ModTileEntities.OBELISK_ACTIVE.get());
	}
	
}
