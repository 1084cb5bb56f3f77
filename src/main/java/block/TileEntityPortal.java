/*
 * Stateless tile entity whose no-argument constructor uses the PORTAL type registered in
 * ModTileEntities.
 */
package block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityPortal extends TileEntity {
	
	public TileEntityPortal(TileEntityType<?> type) {
		super(type);
	}
	
	public TileEntityPortal() {
		this(ModTileEntities.PORTAL.get());
	}
}
