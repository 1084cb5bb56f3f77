/*
 * Spawns pairs of spear-carrying EntityMi scouts aimed at the nearest player. A server-side
 * countdown, saved as Count, gates each check. When it runs out, that player's squared distance
 * decides between spawning and waiting 7200 ticks, or retrying after 200.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.server.ServerWorld;

public class TileEntityRadar extends TileEntity implements ITickableTileEntity {
	
	/**
	 * Ticks before the first check; a loaded tag without Count reads 0, so the check runs on the
	 * next tick.
	 */
	public int Count = 3600;
	
	public TileEntityRadar(TileEntityType<?> type) {
		super(type);
	}
	
	public TileEntityRadar() {
		this(ModTileEntities.RADAR.get());
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		this.Count = nbt.func_74762_e("Count");
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		compound.func_74768_a("Count", this.Count);
		return compound;
	}

	@Override
	public void func_73660_a() {
		
		if (!field_145850_b.func_201670_d()) {
			if (--Count > 0)
				return;
			// A distance of -1 searches without limit; with no player, dist stays 0 and falls into
			// the retry branch.
			PlayerEntity player = field_145850_b.func_217366_a(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p(), -1, true);
			double dist = 0;
			if (player != null)
				dist = player.func_70092_e(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p());
			// Squared distances: 225 and 10000 are 15 and 100 blocks.
			if (dist > 225 && dist < 10000) {		// only players within range but not right next to the radar
				Count = 7200;
				for (int i = 0; i < 2; i++) {
					EntityMi mi = ModEntities.MI.get().func_200721_a(this.field_145850_b);
					// Each scout starts centred on top of the radar block; objective fields are
					// set after it joins the world, then it gets structure spawn setup and
					// particles.
					mi.func_70012_b((double)this.func_174877_v().func_177958_n() + 0.5D, (double)this.func_174877_v().func_177956_o() + 1.0D, (double)this.func_174877_v().func_177952_p() + 0.5D, 0.0F, 0.0F);
					this.field_145850_b.func_217376_c(mi);
					mi.Objective = "Point";
					mi.ObjectiveTarget = player.func_233580_cy_();
					mi.Weapon = "Spear";
					mi.MissionType = "Scout";
					mi.Ammo = 0;
					mi.func_213386_a((ServerWorld) this.field_145850_b, field_145850_b.func_175649_E(this.func_174877_v()), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
					mi.func_70656_aK();
				}
					
			}
			else Count = 200;
		}
	}
}
