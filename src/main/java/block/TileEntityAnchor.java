/*
 * A tile entity with no state or behavior of its own; the no-argument constructor binds it to the
 * registered ANCHOR type.
 */
package block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityAnchor extends TileEntity{

	public TileEntityAnchor(TileEntityType<?> tileEntityTypeIn){
		super(tileEntityTypeIn);
	}

	public TileEntityAnchor(){
		this(ModTileEntities.ANCHOR.get());
	}
}
