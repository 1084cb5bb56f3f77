/*
 * A tile entity with no state or behavior of its own; the no-argument constructor binds it to the
 * registered CORE type.
 */
package block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityCore extends TileEntity{

	public TileEntityCore(TileEntityType<?> tileEntityTypeIn){
		super(tileEntityTypeIn);
	}

	public TileEntityCore(){
		this(ModTileEntities.CORE.get());
	}
}
