/*
 * A tile entity with no state or behavior of its own; the no-argument constructor binds it to the
 * registered BEACON type.
 */
package block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityBeacon extends TileEntity{

	public TileEntityBeacon(TileEntityType<?> tileEntityTypeIn){
		super(tileEntityTypeIn);
	}

	public TileEntityBeacon(){
		this(ModTileEntities.BEACON.get());
	}
}
