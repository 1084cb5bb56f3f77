/*
 * A totem block entity plays its music sound at its own position once every 80 world ticks.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class TileEntityTotem extends TileEntity implements ITickableTileEntity {

	public TileEntityTotem(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}

	public TileEntityTotem(){
		this(ModTileEntities.TOTEM.get());
	}

	@Override
	public void func_73660_a() {
		// Game time is shared across the world, so every totem plays on the same ticks. There is
		// no side check, so both client and server run this.
		long i = field_145850_b.func_82737_E();
		if (i % 80L == 0L) {
			playSound(ModSounds.MUSIC_TOTEM.get());
		}
	}

	public void playSound(SoundEvent sn) {
		// A null player means no listener is excluded. Volume and pitch are both 1.
		this.field_145850_b.func_184133_a((PlayerEntity)null, this.func_174877_v(), sn, SoundCategory.BLOCKS, 1.0F,1.0F);
	}

}
