/*
 * Sends a pair of scouting units toward a given position, gated by a cooldown counter that the
 * server tick refills and that is saved with the block. Dispatch does nothing until Count has
 * climbed back to 7200, then resets it to 0, so callers may invoke it at any time and only a ready
 * dispatcher acts.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

import net.minecraft.block.BlockState;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class TileEntityDispatch extends TileEntity implements ITickableTileEntity{

	/**
	 * Starts at 7200 so a newly placed dispatcher is ready at once; after a dispatch it needs 7200
	 * counted ticks to be ready again.
	 */
	public int Count = 7200;

	public TileEntityDispatch(TileEntityType<?> tileEntityTypeIn){
		super(tileEntityTypeIn);
	}

	public TileEntityDispatch(){
		this(ModTileEntities.DISPATCH.get());
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		// A tag without a Count entry reads as 0, which leaves the dispatcher on a full cooldown.
		this.Count = nbt.func_74762_e("Count");
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		compound.func_74768_a("Count", this.Count);
		return compound;
	}

	@Override
	public void func_73660_a(){

		if(!field_145850_b.func_201670_d()){
			// Counting happens only while game time is positive, and the cap keeps Count at 7200,
			// never above it.
			if(field_145850_b.func_82737_E()>0){
				if(Count < 7200) Count++;
			}
		}
	}
	
	public void Dispatch(BlockPos target) {
		
		if(Count>=7200) {

			Count = 0;
			
			for(int i=0; i<2; i++)
			{
				EntityMi mi = ModEntities.COMMANDO.get().func_200721_a(this.field_145850_b);
				// Targets well above the block get dropped in from high altitude
				if(this.func_174877_v().func_177956_o()+10 < target.func_177956_o())
				{
					// Example: a block at y 64 and a target at y 75 give 74 < 75, so the unit
					// spawns at y 150; a target at y 74 makes it spawn at y 65 instead.
					mi.func_70012_b(this.func_174877_v().func_177958_n()+0.5, 150, this.func_174877_v().func_177952_p()+0.5, 0F, 0F);
				}
				else
				{
					mi.func_70012_b(this.func_174877_v().func_177958_n()+0.5, this.func_174877_v().func_177956_o()+1, this.func_174877_v().func_177952_p()+0.5, 0F, 0F);

				}

				// These fields are set before the initial spawn setup and before the entity joins
				// the world.
				mi.Objective = "Point";
				mi.ObjectiveTarget = target;
				mi.CheckObjective = target;
				mi.Weapon = "Bow";
				mi.MissionType = "Scout";
				mi.Ammo = 0;
				mi.func_195064_c(new EffectInstance(Effects.field_204839_B,400,1,false,false));

				mi.func_213386_a((ServerWorld) this.field_145850_b, this.field_145850_b.func_175649_E(this.func_174877_v()), 
						SpawnReason.STRUCTURE, null, null);
				mi.func_70656_aK();
				// Each of the two units is added to the world only after its setup is finished.
				this.field_145850_b.func_217376_c(mi);

			}

		}

	}



}
