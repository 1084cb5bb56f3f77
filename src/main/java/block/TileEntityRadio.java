/*
 * Plays the queued sound, or static chatter when none is queued, every 160 game ticks while the
 * block is powered, then clears the queue and pri.
 */
package block;

import com.mimedex.ModSounds;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class TileEntityRadio extends TileEntity implements ITickableTileEntity {
	
	/**
	 * Sound for the next broadcast; null means the default static.
	 */
	public SoundEvent snd = null;
	public int pri = 0;
	
	public TileEntityRadio(TileEntityType<?> type) {
		super(type);
	}
	
	public TileEntityRadio() {
		this(ModTileEntities.RADIO.get());
	}

	@Override
	public void func_73660_a() {
		long time = field_145850_b.func_82737_E();
		
		// There is no side check; the modulo on world game time keeps broadcasts 160 ticks apart,
		// and unpowered ticks skip them.
		if (time%160L == 0L && this.field_145850_b.func_175640_z(this.field_174879_c)) {	
			if (snd == null)
				snd = ModSounds.CHATTER_STATIC.get();
			
			playSound(snd);
			snd = null;
			pri = 0;
			
		}		
	}
	
	/**
	 * Volume 4 and pitch 1 in the block sound category, centred on this block.
	 */
	public void playSound(SoundEvent sound) {
		this.field_145850_b.func_184133_a((PlayerEntity)null, this.func_174877_v(), sound, SoundCategory.BLOCKS, 4.0F, 1.0F);        
    }
}
