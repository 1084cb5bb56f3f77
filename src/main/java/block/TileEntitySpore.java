/*
 * A ticking spore block counts down on the server. Once a player is close enough, it spawns one
 * scout entity above itself and destroys its own block. Count starts at 400, about 20 seconds at
 * 20 ticks per second. While no player is near, it rechecks every 80 ticks.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.server.ServerWorld;

public class TileEntitySpore extends TileEntity implements ITickableTileEntity{

	public TileEntitySpore(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}
	public TileEntitySpore() {
		this(ModTileEntities.SPORE.get());
	}
	/**
	 * Ticks left until the next proximity check.
	 */
	public int Count = 400;
	@Override
	public void func_73660_a() {
		if(!field_145850_b.func_201670_d()) {
			Count--;
			if(Count <= 0) {
				// A distance of -1 searches without a range limit, and the nearest player is then
				// measured separately.
				PlayerEntity pp = field_145850_b.func_217366_a(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), -1.0, true);
				if(pp != null) {
					// The value is a squared distance, so the limit of 40 means roughly 6.3
					// blocks.
					double dist = pp.func_70092_e(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
					if(dist < 40) {
						Count = 7200;
						for(int i = 0; i < 1; i++) {
							EntityMi mi = ModEntities.MI.get().func_200721_a(field_145850_b);
							mi.func_70012_b(func_174877_v().func_177958_n() + 0.5, func_174877_v().func_177956_o() + 1, func_174877_v().func_177952_p() + 0.5, 0, 0);
							field_145850_b.func_217376_c(mi);
							mi.MissionType = "Scout";
							mi.Ammo = 0;
							// Initial spawn setup uses the local difficulty and the STRUCTURE
							// reason, after the mission fields are assigned.
							mi.func_213386_a((ServerWorld) field_145850_b, field_145850_b.func_175649_E(func_174877_v()), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
							mi.func_70656_aK();
						}
						// Destroying the block, with drops enabled, ends this block entity, so the
						// spore spawns only once.
						field_145850_b.func_175655_b(func_174877_v(), true);
					}else {
						Count = 80;
					}
				}else {
					Count = 80;
				}
			}
		}
	}

}
