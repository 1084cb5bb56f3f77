/*
 * Counts down once on the server and, when the count reaches zero, spawns four riders above the
 * block, makes the first a patrol leader, and replaces the block with the inactive beacon. The
 * block swap ends the tile entity's role, and the -1 reset keeps the spawn from repeating before
 * then.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

import net.minecraft.entity.SpawnReason;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.Constants;

public class TileEntityDistress extends TileEntity implements ITickableTileEntity
{

	public int Count=-1;

	public TileEntityDistress(TileEntityType<?> tileEntityTypeIn){
		super(tileEntityTypeIn);
		// The constructor overrides the field's -1, so the countdown runs 2000 server ticks: tick
		// 2000 takes Count from 1 to 0.
		this.Count = 2000;
	}

	public TileEntityDistress(){
		this(ModTileEntities.DISTRESS.get());
	}


	@Override
	public void func_73660_a(){
		if(!field_145850_b.func_201670_d()){
			
			this.Count--;
			
			if(this.Count==0) 
			{

				// Fire only once: -1 keeps the countdown from reaching zero again
				this.Count = -1;
				
				for(int i=0; i<4; i++)
				{
					EntityMi mi = ModEntities.MI.get().func_200721_a(this.field_145850_b);
					mi.func_70012_b(this.func_174877_v().func_177958_n()+0.5, this.func_174877_v().func_177956_o()+20, this.func_174877_v().func_177952_p()+0.5, 0F, 0F);
					// Unlike the setup in the dispatcher, the rider joins the world first and is
					// configured afterwards.
					this.field_145850_b.func_217376_c(mi);
					mi.Weapon = "Rider";
					mi.MissionType = "Hunt";
					mi.Tactic = "Descend";
					mi.TacticPos = this.func_174877_v().func_177984_a();
					mi.Ammo = 0;
					
					// Only the first rider leads and searches for a patrol target; the other three
					// get no leader setup here.
					if(i==0)
					{
						mi.setPatrolLeader(true);
						mi.findPatrolTarget();
					}
					
					mi.func_213386_a((ServerWorld) this.field_145850_b, this.field_145850_b.func_175649_E(this.func_174877_v()), 
							SpawnReason.PATROL, null, null);
					mi.func_70656_aK();
				}
				


				// The two flags are separate bits, so adding them sets both.
				this.field_145850_b.func_180501_a(this.func_174877_v(), ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(), Constants.BlockFlags.BLOCK_UPDATE + Constants.BlockFlags.NOTIFY_NEIGHBORS);
				
			}
		}

	}




}
