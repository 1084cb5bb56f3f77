/*
 * A block entity with no tick or stored data; its no-argument constructor binds the registered
 * WORLDWARD type.
 */
package block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityWorldward extends TileEntity{
	public TileEntityWorldward(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}
	public TileEntityWorldward() {
		this(ModTileEntities.WORLDWARD.get());
	}

}
