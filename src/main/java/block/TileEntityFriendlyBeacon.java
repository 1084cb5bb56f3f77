/*
 * Runs a production site tied to a core block: every 200 ticks on the server it advances a
 * Production counter, and once a per-type threshold is passed it credits the core at Home or
 * spawns a unit. Progress only happens while Home holds the core block, that core lists this
 * position as active, and at least one nearby entity is assigned here. getPerson and getOperators
 * find those assigned entities. The block directly above must match TypeID, otherwise type and
 * progress are wiped. Obtains builds up for some types and is paid out as dropped items by
 * obtainResources; type, progress, Obtains and Home are saved to NBT, which also feeds the client
 * sync packet.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

import item.ModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityFriendlyBeacon
extends TileEntity implements ITickableTileEntity {
    /**
     * Countdown in ticks to the next production step. It is not saved, so after loading it starts
     * at 0 and the first server tick runs a step at once.
     */
    private int RefreshTick = 0;
    /**
     * Progress toward the current type's threshold. A new beacon starts at 150, so type 2 needs 21
     * more points to pass 170.
     */
    public int Production= 150;
    /**
     * Stock paid out by obtainResources. It is clipped to 61 at the start of each step, before
     * that step may add to it.
     */
    public int Obtains= 0;
    /**
     * Selects the role from 1 to 7. It only holds while the matching block sits directly above,
     * and 0 falls to the default payout.
     */
    public int TypeID= 0;
    /**
     * Position of the core this beacon reports to; while it is null the beacon never produces.
     */
    public BlockPos Home= null;
    
    public TileEntityFriendlyBeacon(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }
    public TileEntityFriendlyBeacon() {
        this(ModTileEntities.FRIENDLY_BEACON.get());
    }
    
    @Override
    public void func_73660_a() {    
    	// func_201670_d is true on the client, so all production runs only on the server.
    	if (!field_145850_b.func_201670_d()) {//server side
    		if(--RefreshTick<1) { 
    			if(Obtains>61)Obtains=61;
    			RefreshTick = 200;
    			// The block at Home is checked before the cast below, so the cast only runs at a
    			// core's position; getPerson also requires an assigned entity nearby.
    			if(Home != null && getPerson()!=null && field_145850_b.func_180495_p(Home).func_203425_a(ModBlocks.FRIENDLY_CORE.get()) ) {
	    			TileEntityFriendlyCore Core = (TileEntityFriendlyCore) field_145850_b.func_175625_s(Home);
	    			if(Core.activeroms.contains(func_174877_v())) {
			    		// Each step adds 1, plus 1 with more than three operators, plus 2 when the
			    		// core can spare a resource, so at most 4 per step. With only the base 1,
			    		// type 1 passes its threshold of 10 after 11 steps, or 2200 ticks.
			    		Production++;
			    		int goes = getOperators();
			    		if(goes>3)Production++;
			    		if(Core.Resources>30) {
			    			Core.Resources--;
			    			Production+=2;
			    		}
			    		// Each branch checks the block directly above. A mismatch for the current
			    		// TypeID ends in the last else, which clears both type and progress.
			    		if(TypeID==1 && field_145850_b.func_180495_p(func_174877_v().func_177984_a()).func_203425_a(ModBlocks.MITREAN_LOG.get())) {
			    			if(Production>10) {Production =0;
			    				Core.Resources++;
			    			}
			    		}else if(TypeID==2 && field_145850_b.func_180495_p(func_174877_v().func_177984_a()).func_203425_a(ModBlocks.MISTRUM_BRICK.get())) {
			    			if(Production>170) {Production =0;if(field_145850_b.field_73012_v.nextInt(2)==0)Core.miSpears++;else Core.miBows++;
			    			}
			    		}else if(TypeID==3 && field_145850_b.func_180495_p(func_174877_v().func_177984_a()).func_203425_a(ModBlocks.MISTRUM_GRASS.get())) {
			    			if(field_145850_b.field_73012_v.nextInt(5)==0)Obtains++;
			    			// If no assigned entity remains or the core is at its population cap,
			    			// progress drops by 6 instead of resetting, so it stays near the
			    			// threshold and retries on later steps.
			    			if(Production>220) {EntityMi him=getPerson();if(him!=null && Core.denizens.size()<Core.maxMi) {Production =0;GoMi(him,ModEntities.MI.get());
			    			}else Production-=6;}
			    		}else if(TypeID==4 && field_145850_b.func_180495_p(func_174877_v().func_177984_a()).func_203425_a(ModBlocks.MISTRUM_ROCK.get())) {//mine
			    			if(Production>220) {Production =0;Obtains++;
			    			Core.miPickaxes++;
				    		}
			    		}else if(TypeID==5 && field_145850_b.func_180495_p(func_174877_v().func_177984_a()).func_203425_a(Blocks.field_150377_bs)) {
			    			if(field_145850_b.field_73012_v.nextInt(5)==0)Obtains++;
			    			if(Production>500) {Production =0;
			    			Core.miGems++;
				    		}
			    		}else if(TypeID==6 && field_145850_b.func_180495_p(func_174877_v().func_177984_a()).func_203425_a(ModBlocks.MISTRUM_CHISELED.get())) {
			    			if(Production>620) {EntityMi him=getPerson();if(him!=null && Core.denizens.size()<Core.maxMi) {Production =0;GoMi(him,ModEntities.GOOB.get());
			    			}else Production-=6;}
			    		}else if(TypeID==7 && field_145850_b.func_180495_p(func_174877_v().func_177984_a()).func_203425_a(ModBlocks.MISTRUM_DARKBRICK.get())) {
			    			if(Production>500) {EntityMi him=getPerson();if(him!=null && Core.denizens.size()<Core.maxMi) {Production =0;GoMi(him,ModEntities.COMMANDO.get());
			    			}else Production-=6;}
			    		}else {TypeID=0;Production=0;}
		    		}
    			}
    		}
    	}
    }
    
    /**
     * Only commandos get the "Bow" weapon string; other units get an empty string. They spawn two
     * blocks above the beacon and are tied to Home.
     */
    public void GoMi(EntityMi mi,EntityType<?> unit) {
    	String weapon="";
    	if(unit==ModEntities.COMMANDO.get())weapon="Bow";
		// The assigned entity passed in is the one that performs the spawn.
		mi.spawnFriendlyUnit(unit, weapon, field_145850_b, func_174877_v().func_177981_b(2),Home);
    }

	private EntityMi getPerson() {//First nearby mi assigned to this facility
		// The search box is this block's cube grown by 16 on every side, a 33-block cube centred
		// on the beacon.
		int range = 16;int x=field_174879_c.func_177958_n();int y=field_174879_c.func_177956_o();int z=field_174879_c.func_177952_p();
		AxisAlignedBB area = new AxisAlignedBB(x,y,z,x+1,y+1,z+1).func_186662_g(range);
		List<EntityMi> found = field_145850_b.func_217357_a(EntityMi.class, area);
		// A second list is walked while entries are removed from the first, so the loop never
		// changes the list it iterates.
		List<EntityMi> all = field_145850_b.func_217357_a(EntityMi.class, area);
		for(final EntityMi mi:all) {
			if(mi.ObjectiveTarget==null) {found.remove(mi);continue;}
			// Only entities with this Objective whose target matches this beacon in x and z are
			// kept; the target's y is not compared.
			if(mi.Objective=="FacilityGroup" && mi.ObjectiveTarget.func_177952_p()==func_174877_v().func_177952_p()&&mi.ObjectiveTarget.func_177958_n()==func_174877_v().func_177958_n())continue;
			found.remove(mi);
		}
		if(found.isEmpty())return null;
		// Returns whichever match the world query listed first.
		return found.get(0);
	}
	
	private int getOperators() {//Are they assigned to me
		int range = 16;int x=field_174879_c.func_177958_n();int y=field_174879_c.func_177956_o();int z=field_174879_c.func_177952_p();
		AxisAlignedBB area = new AxisAlignedBB(x,y,z,x+1,y+1,z+1).func_186662_g(range);
		List<EntityMi> found = field_145850_b.func_217357_a(EntityMi.class, area);
		List<EntityMi> all = field_145850_b.func_217357_a(EntityMi.class, area);
		for(final EntityMi mi:all) {
			if(mi.ObjectiveTarget==null) {found.remove(mi);continue;}
			if(mi.Objective=="FacilityGroup" && mi.ObjectiveTarget.func_177952_p()==func_174877_v().func_177952_p()&&mi.ObjectiveTarget.func_177958_n()==func_174877_v().func_177958_n())continue;
			found.remove(mi);
		}
		if(found.isEmpty())return 0;
		// Counts matches with the same filter as getPerson. The tick gives a bonus point when this
		// count exceeds 3.
		return found.size();
	}
    
    public void obtainResources(World world, BlockPos pos, PlayerEntity player) {//Pried out resources
    	// Pays out only above 20. At 20 or less nothing drops and the stock is kept.
    	if(Obtains>20) {
	  		switch(TypeID) {
	  		// Each loop steps down by its divisor while the value is positive, so it drops the
	  		// rounded-up quotient: 21 stock gives 7 items here.
	  		case 1 : for(int i=Obtains;i>0;i-=3) world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, Items.field_221554_G.func_190903_i()));
	    			Obtains = 0;break;
	  		case 4 : for(int i=Obtains;i>0;i-=10) {
		  			// Each roll gives the first item half the time and the second item or mistrum
		  			// a quarter each. The later one-per-3 loop adds more, so 25 stock gives 3
		  			// rolls and 9 extra items.
		  			if(field_145850_b.field_73012_v.nextInt(2)==0)world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, Items.field_151042_j.func_190903_i()));
		  			else if(field_145850_b.field_73012_v.nextInt(2)==0)world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, Items.field_151043_k.func_190903_i()));
		  			else world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, ModItems.MISTRUM.get().func_190903_i()));
		  		}for(int i=Obtains;i>0;i-=3) world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, Items.field_221585_m.func_190903_i()));
	    			Obtains = 0;break;
	  		// One roll per 20 stock gives fruit or bulb two thirds of the time, otherwise reed or
	  		// orb, each pair split evenly. 41 stock gives 3 rolls.
	  		case 5 : for(int i=Obtains;i>0;i-=20) if(field_145850_b.field_73012_v.nextInt(3)>0) {if(field_145850_b.field_73012_v.nextInt(2)==0)world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, ModItems.MISTRUM_FRUIT.get().func_190903_i()));
	  												else world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, ModItems.MISTRUM_BULB.get().func_190903_i()));
	  					}else {if(field_145850_b.field_73012_v.nextInt(2)==0)world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, ModItems.MITOPIUM_REED.get().func_190903_i()));
							else world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, ModItems.MITOPIUM_ORB.get().func_190903_i()));
	  				} Obtains = 0;break;
	  		// Types without their own case, including 3, get one essence per 10 stock.
	  		default : for(int i=Obtains;i>0;i-=10)world.func_217376_c(new ItemEntity(world, (double)pos.func_177958_n()+0.5D, (double)pos.func_177956_o() + 2D, (double)pos.func_177952_p()+0.5D, ModItems.MI_ESSENCE.get().func_190903_i()));
	    			Obtains = 0;break;//mi essence
	  		}
  		}
    }
    
    @Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		nbt.func_74768_a("Type", TypeID);
		nbt.func_74768_a("Production", Production);
		nbt.func_74768_a("Obtains", Obtains);
		// Home is written only when set, under the key Homo, which the read method uses.
		if(Home!=null)nbt.func_218657_a("Homo", NBTUtil.func_186859_a(Home));
   	    return nbt;
   	}
    
    @Nullable
    public SUpdateTileEntityPacket func_189518_D_() {
       // The sync packet carries the full saved tag from the method below.
       return new SUpdateTileEntityPacket(this.field_174879_c, 5, this.func_189517_E_());
    }

    public CompoundNBT func_189517_E_() {
       return this.func_189515_b(new CompoundNBT());
    }

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		// Absent keys read as 0 here.
		TypeID=nbt.func_74762_e("Type");
		Production=nbt.func_74762_e("Production");
		Obtains=nbt.func_74762_e("Obtains");
   	    // Home is only replaced when a position can be read; otherwise the current value stays.
   	    if(NBTUtil.func_186861_c(nbt.func_74775_l("Homo"))!=null)Home = NBTUtil.func_186861_c(nbt.func_74775_l("Homo"));
   	    super.func_230337_a_(state, nbt);
	}
}
