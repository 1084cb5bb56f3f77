/*
 * Builds an underground facility in a single server tick once the surrounding area is loaded, then
 * replaces its own block with air. The tick method first lays out room centres on a 20-block grid,
 * carving a corridor with Pathway each time it links a new room. It then builds every room shell
 * and gives each room a type-specific fit-out and garrison through GoMi. Last, it joins
 * neighbouring rooms that still lack a corridor with Miway passages. GoMi appends every mob it
 * spawns to allmi. After the build, that list, the room list and two evacuation points go to the
 * reactor's tile entity, and each mob is pointed at the reactor room.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.SpawnReason;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class TileEntitySpawnMiFacilityUnder  extends TileEntity implements ITickableTileEntity 
{
   
	/**
	 * One-shot guard. The tick clears it before building, so later ticks never start a second
	 * build on this instance.
	 */
	private boolean spawn=true;
	/**
	 * Every mob created by GoMi is appended here. The list is later handed to the reactor and
	 * walked to set each mob's home reactor.
	 */
	private List<EntityMi> allmi=new ArrayList<EntityMi>();
	/**
	 * Centre of the reactor room, set only when the reactor block yields a TileEntityReactor. It
	 * stays null otherwise, and no mob then gets a home reactor.
	 */
	private BlockPos reactorpos=null;
	/**
	 * Evacuation points handed to the reactor. Both are reset to this block's position when the
	 * build starts. An entrance stair that reaches open sky replaces them with the entrance room
	 * centre and the first sky-exposed step.
	 */
	private BlockPos evacpos=this.func_174877_v();
	private BlockPos evacpos2=this.func_174877_v();
	
	public TileEntitySpawnMiFacilityUnder(TileEntityType<?> tileEntityTypeIn) 
	{
		super(tileEntityTypeIn);
	}
	
    /**
     * No-argument form that supplies the registered type from ModTileEntities.
     */
    public TileEntitySpawnMiFacilityUnder() 
    {
    	this(ModTileEntities.MI_FACILITY_UNDER.get());
    }
    
	/**
	 * Runs only in a server world, and only while this instance still has its spawn flag. It also
	 * waits until the area within 64 blocks of this block is loaded, so the many block reads and
	 * writes below land in loaded terrain.
	 */
	@Override
    public void func_73660_a() 
    {
		if(!field_145850_b.func_201670_d() && this.spawn && this.field_145850_b.isAreaLoaded(this.func_174877_v(), 64))
		{
			spawn=false;
			allmi=new ArrayList<EntityMi>();
			// All randomness comes from the world's random source, so two builders at the same
			// spot can produce different layouts.
			Random rd=field_145850_b.field_73012_v;
			// Depth ceiling for the first room, between 35 and 54.
			int yta=35+rd.nextInt(20);
			BlockPos org=this.func_174877_v();
			evacpos=evacpos2=org;
			// The first room centre sits -10..9 blocks from this block on x and z, at the same
			// height before the descent below.
			BlockPos here=org.func_177982_a(rd.nextInt(20)-10, 0, rd.nextInt(20)-10);
			// Drops 3 blocks at a time until the room is at or below yta and at least 15 below
			// this block, or until y is 20 or lower. Example: origin y 70 with yta 40 takes ten
			// steps to y 40. Origin y 45 with yta 50 must reach y 30, which takes five steps.
			while(here.func_177956_o()>20 && ((here.func_177956_o()>yta || org.func_177956_o()-here.func_177956_o()<15)))
			{
				here=here.func_177979_c(3);
			}
			
			BlockPos place=here;
			int ii=0;
			// Room centres in creation order. All rooms share one y, so overlap tests compare only
			// x and z.
			List<BlockPos> roomlist=new ArrayList<BlockPos>();
			// Set only when the reactor room's tile entity turns out to be a TileEntityReactor.
			TileEntity reactor=null;
			// 1-based roomlist index of the latest room that received a branch. The room pass
			// makes the reactor either there or in the second-to-last room; 0 means no branch was
			// made.
			int reactorcandidate=0;
			
			// Per-type counters that cap how many rooms of each type the room pass may choose.
			int rooms_storage=0;
			int rooms_military=0;
			int rooms_security=0;
			int rooms_purpose=0;
			int rooms_reactor=0;
			int rooms_entrance=0;
			String roomtype="Misc";
			int roomvariant=0;
			// Total room budget of 7 to 14, counting the first room added next.
			int roomsc=7+rd.nextInt(8);
			roomlist.add(here);
			// Each pass grows the layout from the newest main room. Once branches have already
			// filled roomlist past rr, the pass only moves here to an existing room. The main add
			// happens only while the size is at most rr, and branch adds require size below
			// roomsc, so roomlist never holds more than roomsc rooms.
			for(int rr=1;rr<roomsc;rr++)
			{
				if(roomlist.size()>rr)
					here=roomlist.get(rr-1);
				else
				{
					//create room
					int tr=0;
					// Up to 20 random directions are tried for a cell 20 blocks away whose x and z
					// are not yet a room. Setting tr to 20 stops the search at the first free
					// cell.
					boolean suc=false;
					BlockPos test=here;
					while(tr<20 && !suc)
					{
						tr++;
						suc=true;
						ii=rd.nextInt(4);
						switch(ii)
						{
							case 0: test=here.func_177982_a(20,0,0);
							break;
							case 1: test=here.func_177982_a(-20,0,0);
							break;
							case 2: test=here.func_177982_a(0,0,20);
							break;
							case 3: test=here.func_177982_a(0,0,-20);
							break;
						}
						for(BlockPos pos : roomlist)
						{
							if(pos.func_177958_n()==test.func_177958_n() && pos.func_177952_p()==test.func_177952_p())
							{
								suc=false;
							}
						}
						if(suc)
							tr=20;
					}
					// ii still holds the direction of the last candidate tried, so the corridor
					// heads toward test. Corridors are carved here, before any room is built.
					this.Pathway(here,ii);
				
					here=test;
					roomlist.add(here);
					
					//find any additional hops here to spawn more rooms
					ii=rd.nextInt(5);
					// A roll of 0 (one in five) adds a branch room off the new room while the
					// budget allows. It also records the new room's 1-based index as the reactor
					// candidate.
					if(ii==0&&roomlist.size()<roomsc)
					{
						reactorcandidate=roomlist.size();
						
						tr=0;
						while(tr<20)
						{
							tr++;
							suc=true;
							ii=rd.nextInt(4);
							switch(ii)
							{
								case 0: test=here.func_177982_a(20,0,0);
								break;
								case 1: test=here.func_177982_a(-20,0,0);
								break;
								case 2: test=here.func_177982_a(0,0,20);
								break;
								case 3: test=here.func_177982_a(0,0,-20);
								break;
							}
							for(BlockPos pos : roomlist)
							{
								if(pos.func_177958_n()==test.func_177958_n() && pos.func_177952_p()==test.func_177952_p())
								{
									suc=false;
								}
							}
							if(suc)
								tr=20;
						}
						this.Pathway(here,ii);
						// The branch room is stored, but here stays on the main room, so a further
						// branch below also starts from it.
						roomlist.add(test);
					
					}
					// ii is either the one-in-five roll, when no branch was made, or the last
					// direction tried for the branch. Any value below 3 adds another neighbour of
					// the same room while the budget allows. So a roll of 1 or 2 gives one extra
					// room, and a branch can be followed by a second one.
					if(ii<3&&roomlist.size()<roomsc)
					{
						tr=0;
						while(tr<20)
						{
							tr++;
							suc=true;
							ii=rd.nextInt(4);
							switch(ii)
							{
								case 0: test=here.func_177982_a(20,0,0);
								break;
								case 1: test=here.func_177982_a(-20,0,0);
								break;
								case 2: test=here.func_177982_a(0,0,20);
								break;
								case 3: test=here.func_177982_a(0,0,-20);
								break;
							}
							for(BlockPos pos : roomlist)
							{
								if(pos.func_177958_n()==test.func_177958_n() && pos.func_177952_p()==test.func_177952_p())
								{
									suc=false;
								}
							}
							if(suc)
								tr=20;
						}
						this.Pathway(here,ii);
						roomlist.add(test);
					
					}
				}
			}
			//Add Rooms
			int cc=0;
			// Room pass, with cc as the 1-based index of test. Entrances come first: the last room
			// becomes one if none exists yet, and any room rolling 0 on a 0..6 die becomes one
			// while fewer than two exist. Rooms other than the second-to-last and the reactor
			// candidate take the capped types. Once a reactor exists, every later room also takes
			// them. This allows at most one reactor.
			for(BlockPos test:roomlist)
			{
				cc++;
				ii=rd.nextInt(7);
				if((rooms_entrance==0&&cc==roomlist.size())||(ii==0&&rooms_entrance<2))
				{
					rooms_entrance++;
					roomtype="Entrance";
					roomvariant=0;
				}
				else if((cc!=roomlist.size()-1&&cc!=reactorcandidate)||rooms_reactor!=0)
				{
					if(ii==1&&rooms_military<2)
					{
						rooms_military++;
						roomtype="Military";
						roomvariant=rd.nextInt(2);
					}
					else if(ii==2&&rooms_storage<2)
					{
						rooms_storage++;
						roomtype="Storage";
						roomvariant=0;
					}
					else if(ii<=3&&rooms_purpose<3)
					{
						rooms_purpose++;
						switch(rd.nextInt(2))
						{
							case 0: roomtype="Mine";
							break;
							case 1: roomtype="Laboratory";
							break;
						}
						roomvariant=0;
					}
					else if(ii==4&&rooms_security<3)
					{
						rooms_security++;
						roomtype="Security";
						roomvariant=rd.nextInt(2);
					}
					else
					{
						roomtype="Misc";
						roomvariant=rd.nextInt(8);
					}
				}
				else
				{
					rooms_reactor++;
					roomtype="Reactor";
					roomvariant=0;
				}
				
				
				// Room shell: a 9x9 footprint, 5 high, starting at test's level. Cells under
				// Manhattan distance 7 from the centre are rebuilt, cells at exactly 7 become
				// glass walls, and the four footprint corners at distance 8 are left as they were.
				// Rooms are built after all corridors, so this overwrites each corridor's last
				// section, which reaches 4 blocks into the next room.
				for(int ax=0;ax<9;ax++)
					for(int az=0;az<9;az++)
						for(int ay=0;ay<5;ay++)
						{
							place=test.func_177982_a(ax-4,ay,az-4);
							if(Math.abs(ax-4)+Math.abs(az-4)<7)
							{
								// Each interior cell is cleared to air first; floor, pillars,
								// torches and ceiling then overwrite selected cells.
								field_145850_b.func_180501_a(place,Blocks.field_150350_a.func_176223_P(),3);
								if(ay==0)
								{
									// Floor: a 3x3 centre of brick, chiseled brick elsewhere.
									if(ax>2&&ax<6&&az>2&&az<6)
										field_145850_b.func_180501_a(place,ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
									else
										field_145850_b.func_180501_a(place,ModBlocks.MISTRUM_CHISELED.get().func_176223_P(),3);
									// Under every floor block, pillar blocks are stacked downward
									// until the block beneath has an opaque material, so rooms
									// built over caves or open air get supports.
									while(!field_145850_b.func_180495_p(place.func_177977_b()).func_185904_a().func_76218_k())
									{
										place=place.func_177977_b();
										field_145850_b.func_180501_a(place,ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
									}
								}
								else if((ax==1||ax==7)&&(az==1||az==7))
								{
									// Full-height pillars at offsets ±3 on both axes. Mine rooms
									// and Security variant 1 later clear some of these.
									field_145850_b.func_180501_a(place,ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
								}
								else if(ay==1&&(ax==3||ax==5)&&(az==3||az==5))
								{
									// Four torches one block above the floor at offsets ±1.
									field_145850_b.func_180501_a(place,Blocks.field_150478_aa.func_176223_P(),3);
								}
								else if(ay==4)
								{
									// ay 4 is the ceiling layer.
									field_145850_b.func_180501_a(place,ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
								}
							}
							else if(Math.abs(ax-4)+Math.abs(az-4)==7)
								field_145850_b.func_180501_a(place,ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
						}
				
				//now discreet stuff for room Type
				boolean suc=true;
				// check starts at the room centre and is reused by the type-specific code below.
				BlockPos check=test;
				int iq=0;
				switch(roomtype)
				{
					case "Entrance":
						// Entrance: picks a stair heading toward a grid cell that is not a room,
						// using the same 20-try search as the layout. If all 20 tries hit rooms,
						// suc stays false and no stair is built.
						for(int it=0;it<20;it++)
						{
							suc=true;
							ii=rd.nextInt(4);
							switch(ii)
							{
								case 0: check=test.func_177982_a(20,0,0);
								break;
								case 1: check=test.func_177982_a(-20,0,0);
								break;
								case 2: check=test.func_177982_a(0,0,20);
								break;
								case 3: check=test.func_177982_a(0,0,-20);
								break;
							}
							for(BlockPos pos : roomlist)
							{
								if(pos.func_177958_n()==check.func_177958_n() && pos.func_177952_p()==check.func_177952_p())
									suc=false;
							}
							if(suc)
								it=20;
						}
						if(suc)
						{
							// The stair rises one block for each block outward, starting 5 out at
							// floor level; for example, at it 10 the step is 10 out and 5 up. It
							// stops at the first step that can see the sky, or after 75 steps.
							// Every earlier step is carved as a 5-wide, 6-high passage section,
							// but the sky-exposed step itself is not built.
							for(int it=5;it<80;it++)
							{
								switch(ii)
								{
								case 0:
										check=test.func_177982_a(it,it-5,0);
									break;
								case 1:
										check=test.func_177982_a(-it,it-5,0);
									break;
								case 2:
										check=test.func_177982_a(0,(it-5),it);
									break;
								case 3:
										check=test.func_177982_a(0,(it-5),-it);
									break;
								}
								BlockPos precheck=check;
								if(this.field_145850_b.func_226660_f_(check))
								{
									// Reaching sky ends the loop and posts two spear guards one
									// block above the step, across the stair's width. It also
									// records this room and the step as evacuation points. A later
									// entrance that also reaches sky overwrites them.
									it=80;
									if(ii<2)
									{
										GoMi("Mi",precheck.func_177982_a(0,1,-1),"Spear","Guard",roomlist,rd);
										GoMi("Mi",precheck.func_177982_a(0,1,1),"Spear","Guard",roomlist,rd);
									}
									else
									{
										GoMi("Mi",precheck.func_177982_a(-1,1,0),"Spear","Guard",roomlist,rd);
										GoMi("Mi",precheck.func_177982_a(1,1,0),"Spear","Guard",roomlist,rd);
									}
									evacpos=test;
									evacpos2=check;
								}
								else
								{
									// x-running stair section: brick walls at z ±2 and an air core
									// three wide for ty 1..4. Floor and roof are brick with planks
									// on the centre line.
									if(ii<2)
									{
										for(int ty=0;ty<6;ty++)
										{
											
											if(ty!=0&&ty!=5)
											{
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,-2),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,-1),Blocks.field_150350_a.func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,0),Blocks.field_150350_a.func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,1),Blocks.field_150350_a.func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,2),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
											}
											else
											{
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,-2),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,-1),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
												if(field_145850_b.func_180495_p(check.func_177982_a(0,ty,0)).func_185904_a().func_76218_k()||it>7||ty==4||ty<6)
													field_145850_b.func_180501_a(check.func_177982_a(0,ty,0),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,1),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,2),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
											}
										}
									}
									else
									{
										// Same section turned for a z-running stair, with walls at
										// x ±2.
										for(int ty=0;ty<6;ty++)
										{
											
											if(ty!=0&&ty!=5)
											{
												field_145850_b.func_180501_a(check.func_177982_a(-2,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(-1,ty,0),Blocks.field_150350_a.func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(0,ty,0),Blocks.field_150350_a.func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(1,ty,0),Blocks.field_150350_a.func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(2,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
											}
											else
											{
												field_145850_b.func_180501_a(check.func_177982_a(-2,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(-1,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
												if(field_145850_b.func_180495_p(check.func_177982_a(0,ty,0)).func_185904_a().func_76218_k()||it>7||ty==4||ty<6)
													field_145850_b.func_180501_a(check.func_177982_a(0,ty,0),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(1,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
												field_145850_b.func_180501_a(check.func_177982_a(2,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
											}
										}
									}
								}
							}
						}
					break;
						
					case "Reactor":
						// The reactor block goes at the room centre, and its tile entity is
						// fetched back. Only a TileEntityReactor receives the room list and is
						// kept for the final hand-off.
						field_145850_b.func_180501_a(test.func_177982_a(0,0,0),ModBlocks.MI_REACTOR.get().func_176223_P(),3);
						TileEntity rec=this.field_145850_b.func_175625_s(test.func_177982_a(0,0,0));
						if(rec instanceof TileEntityReactor)
						{
							((TileEntityReactor)rec).rom=roomlist;
							reactorpos=test;
							reactor=rec;
						}
						// Conduits sit 2 out on each axis, one above the floor. Four guards stand
						// on the diagonals, with spears on the +z side and bows on the -z side.
						field_145850_b.func_180501_a(test.func_177982_a(2,1,0),ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,1,0),ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(0,1,2),ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(0,1,-2),ModBlocks.MISTRUM_CONDUIT.get().func_176223_P(),3);
						GoMi("Mi",test.func_177982_a(2,1,2),"Spear","Guard",roomlist,rd);
						GoMi("Mi",test.func_177982_a(-2,1,2),"Spear","Guard",roomlist,rd);
						GoMi("Mi",test.func_177982_a(-2,1,-2),"Bow","Guard",roomlist,rd);
						GoMi("Mi",test.func_177982_a(2,1,-2),"Bow","Guard",roomlist,rd);
					break;
						
					case "Laboratory":
						// Laboratory: one block type at each ±2 diagonal, and a 5x5 floor mixing
						// two block types at random. Two "Gem" mobs with the "Point" objective are
						// placed at random spots within ±2, two blocks above the floor.
						field_145850_b.func_180501_a(test.func_177982_a(2,1,2),Blocks.field_185764_cQ.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,1,2),Blocks.field_185764_cQ.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(2,1,-2),Blocks.field_185764_cQ.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,1,-2),Blocks.field_185764_cQ.func_176223_P(),3);
						for(int ix=-2;ix<3;ix++)
							for(int iz=-2;iz<3;iz++)
							{
								if(rd.nextBoolean())
									field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz),Blocks.field_150377_bs.func_176223_P(),3);
								else
									field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz),Blocks.field_196806_hJ.func_176223_P(),3);
							}
						GoMi("Mi",test.func_177982_a(rd.nextInt(5)-2,2,rd.nextInt(5)-2),"Gem","Point",roomlist,rd);
						GoMi("Mi",test.func_177982_a(rd.nextInt(5)-2,2,rd.nextInt(5)-2),"Gem","Point",roomlist,rd);
					break;
				
					case "Mine":
						// Mine: clears the corner pillars at the first two levels above the floor.
						// It then sinks a 5x5 shaft from the floor down to -15, with a brick base
						// at -15.
						field_145850_b.func_180501_a(test.func_177982_a(-3,1,3),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(3,1,3),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-3,1,-3),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(3,1,-3),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-3,2,3),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(3,2,3),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-3,2,-3),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(3,2,-3),Blocks.field_150350_a.func_176223_P(),3);
						for(int ix=-2;ix<3;ix++)
							for(int iz=-2;iz<3;iz++)
							{
								for(int iy=0;iy>-16;iy--)
								{
									field_145850_b.func_180501_a(test.func_177982_a(ix,iy,iz),Blocks.field_150350_a.func_176223_P(),3);
									if(iy==-15)
										field_145850_b.func_180501_a(test.func_177982_a(ix,iy,iz),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
								}
							}
						// A plank stair winds around the shaft walls, dropping one block per step
						// from (2,0,2) to (2,-15,1). Torches mark several turns. Three pickaxe
						// miners start together one block above the shaft base.
						field_145850_b.func_180501_a(test.func_177982_a(2,0,2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(1,-1,2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(0,-2,2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-1,-3,2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,-4,2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,-5,1),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,-6,0),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,-7,-1),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,-8,-2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-1,-9,-2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(0,-10,-2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(1,-11,-2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(2,-12,-2),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(2,-13,-1),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(2,-14,0),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(2,-15,1),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(2,1,2),Blocks.field_150478_aa.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,-3,2),Blocks.field_150478_aa.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(-2,-7,-2),Blocks.field_150478_aa.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(2,-11,-2),Blocks.field_150478_aa.func_176223_P(),3);
						field_145850_b.func_180501_a(test.func_177982_a(2,-14,2),Blocks.field_150478_aa.func_176223_P(),3);
						GoMi("Mi",test.func_177982_a(0,-14,0),"Pickaxe","Point",roomlist,rd);
						GoMi("Mi",test.func_177982_a(0,-14,0),"Pickaxe","Point",roomlist,rd);
						GoMi("Mi",test.func_177982_a(0,-14,0),"Pickaxe","Point",roomlist,rd);
						
					break;
					
					case "Storage":
						// Storage: iq is the room count plus -2..1, so 9 rooms gives 7 to 10. Each
						// iteration places a supply block at a random cell within ±3. A
						// one-in-three extra great-supply block uses up two further iterations.
						// Cells can repeat, in which case the later block replaces the earlier
						// one.
						iq=(roomlist.size()+rd.nextInt(4)-2);
						for(int it=0;it<iq;it++)
						{
							field_145850_b.func_180501_a(test.func_177982_a(rd.nextInt(7)-3,1,rd.nextInt(7)-3),ModBlocks.MI_SUPPLIES.get().func_176223_P(),3);
							if(rd.nextInt(3)==0)
							{
								it=it+2;
								field_145850_b.func_180501_a(test.func_177982_a(rd.nextInt(7)-3,1,rd.nextInt(7)-3),ModBlocks.MI_SUPPLIES_GREAT.get().func_176223_P(),3);
							}
						}
						GoMi("Mi",test.func_177982_a(2,2,0),"Spear","Point",roomlist,rd);
						GoMi("Mi",test.func_177982_a(0,2,2),"Spear","Point",roomlist,rd);
						GoMi("Mi",test.func_177982_a(-2,2,0),"Spear","Point",roomlist,rd);
						GoMi("Mi",test.func_177982_a(0,2,-2),"Spear","Point",roomlist,rd);
					break;
						
					case "Military":
						// Military variant 1 places a dispatch block with two bow-armed Commando
						// patrols. Variant 0 places a barracks block with three spear-armed Mi
						// patrols.
						switch(roomvariant)
						{
							case 1:
								field_145850_b.func_180501_a(test.func_177982_a(0,0,0),ModBlocks.MI_DISPATCH.get().func_176223_P(),3);
								GoMi("Commando",test.func_177982_a(2,1,0),"Bow","Patrol",roomlist,rd);
								GoMi("Commando",test.func_177982_a(0,1,2),"Bow","Patrol",roomlist,rd);
							break;
							default:
								field_145850_b.func_180501_a(test.func_177982_a(0,0,0),ModBlocks.MI_RAX.get().func_176223_P(),3);
								GoMi("Mi",test.func_177982_a(2,1,0),"Spear","Patrol",roomlist,rd);
								GoMi("Mi",test.func_177982_a(0,1,2),"Spear","Patrol",roomlist,rd);
								GoMi("Mi",test.func_177982_a(-2,1,0),"Spear","Patrol",roomlist,rd);
							break;
						}
					break;
						
					case "Security":
						switch(roomvariant)
						{
							case 1:
								// Security variant 1 removes the corner pillar blocks one level
								// above the floor and stands a bow guard in each gap.
								field_145850_b.func_180501_a(test.func_177982_a(-3,1,3),Blocks.field_150350_a.func_176223_P(),3);
								field_145850_b.func_180501_a(test.func_177982_a(3,1,3),Blocks.field_150350_a.func_176223_P(),3);
								field_145850_b.func_180501_a(test.func_177982_a(-3,1,-3),Blocks.field_150350_a.func_176223_P(),3);
								field_145850_b.func_180501_a(test.func_177982_a(3,1,-3),Blocks.field_150350_a.func_176223_P(),3);
								GoMi("Mi",test.func_177982_a(-3,1,3),"Bow","Guard",roomlist,rd);
								GoMi("Mi",test.func_177982_a(3,1,3),"Bow","Guard",roomlist,rd);
								GoMi("Mi",test.func_177982_a(-3,1,-3),"Bow","Guard",roomlist,rd);
								GoMi("Mi",test.func_177982_a(3,1,-3),"Bow","Guard",roomlist,rd);	
							break;
							case 0:
								// Variant 0 puts slabs on the 12 cells of the 5x5 area whose
								// Manhattan distance from the centre exceeds 2, with a Goob
								// patrolling from the centre.
								for(int ix=-2;ix<3;ix++)
									for(int iz=-2;iz<3;iz++)
									{
										if(Math.abs(ix)+Math.abs(iz)>2)
										{
											field_145850_b.func_180501_a(test.func_177982_a(ix,1,iz),ModBlocks.MISTRUM_BRICK_SLAB.get().func_176223_P(),3);
										}
									}
								GoMi("Goob",test.func_177982_a(0,1,0),"","Patrol",roomlist,rd);
							break;
						}
						
					break;
						
					case "Misc": default:
						// Misc rooms always get two patrolling Mi with an empty weapon string. The
						// variant, 0..7, then picks the decoration; 0 places a beacon block one
						// above the centre.
						GoMi("Mi",test.func_177982_a(rd.nextInt(5)-2,1,rd.nextInt(5)-2),"","Patrol",roomlist,rd);
						GoMi("Mi",test.func_177982_a(rd.nextInt(5)-2,1,rd.nextInt(5)-2),"","Patrol",roomlist,rd);
						switch(roomvariant)
						{
							case 1:
								// Ten random grass placements within ±2 on the floor, which may
								// repeat, and a three-high log at the centre.
								for(int it=0;it<10;it++)
								{
									field_145850_b.func_180501_a(test.func_177982_a(rd.nextInt(5)-2,0,rd.nextInt(5)-2),ModBlocks.MISTRUM_GRASS.get().func_176223_P(),3);
								}
								field_145850_b.func_180501_a(test.func_177982_a(0,1,0),ModBlocks.MITREAN_LOG_PURE.get().func_176223_P(),3);
								field_145850_b.func_180501_a(test.func_177982_a(0,2,0),ModBlocks.MITREAN_LOG_PURE.get().func_176223_P(),3);
								field_145850_b.func_180501_a(test.func_177982_a(0,3,0),ModBlocks.MITREAN_LOG_PURE.get().func_176223_P(),3);
							break;
								
							case 2:
								for(int it=1;it<4;it++)
								{
									field_145850_b.func_180501_a(test.func_177982_a(2,it,0),ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
									field_145850_b.func_180501_a(test.func_177982_a(-2,it,0),ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
									field_145850_b.func_180501_a(test.func_177982_a(0,it,2),ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
									field_145850_b.func_180501_a(test.func_177982_a(0,it,-2),ModBlocks.MISTRUM_PILLAR.get().func_176223_P(),3);
								}
							break;
							case 3:
								for(int it=1;it<4;it++)
								{
									field_145850_b.func_180501_a(test.func_177982_a(2,it,2),ModBlocks.MISTRUM_CHISELED.get().func_176223_P(),3);
									field_145850_b.func_180501_a(test.func_177982_a(-2,it,2),ModBlocks.MISTRUM_CHISELED.get().func_176223_P(),3);
									field_145850_b.func_180501_a(test.func_177982_a(2,it,-2),ModBlocks.MISTRUM_CHISELED.get().func_176223_P(),3);
									field_145850_b.func_180501_a(test.func_177982_a(-2,it,-2),ModBlocks.MISTRUM_CHISELED.get().func_176223_P(),3);
								}
							break;
							case 4:
								for(int ix=-1;ix<2;ix++)
									for(int iz=-1;iz<2;iz++)
									 {
										field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
										field_145850_b.func_180501_a(test.func_177982_a(ix,4,iz),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
									 }
							break;
							case 5:
								// Thirty random glass blocks at heights 3 or 4 within the full 9x9
								// span. Cells outside the octagonal shell can receive them too.
								for(int it=0;it<30;it++)
								{
									field_145850_b.func_180501_a(test.func_177982_a(rd.nextInt(9)-4,rd.nextInt(2)+3,rd.nextInt(9)-4),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
								}
							break;
							case 6:
								for(int ix=-1;ix<2;ix++)
									for(int iz=-1;iz<2;iz++)
										field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
								for(int iy=0;iy<4;iy++)
								{	
									// A four-high column of the same block on each axis, 2 out
									// from the centre, standing from the floor up.
									field_145850_b.func_180501_a(test.func_177982_a(0,iy,-2),Blocks.field_150342_X.func_176223_P(),3);
									field_145850_b.func_180501_a(test.func_177982_a(0,iy,2),Blocks.field_150342_X.func_176223_P(),3);
									field_145850_b.func_180501_a(test.func_177982_a(-2,iy,0),Blocks.field_150342_X.func_176223_P(),3);
									field_145850_b.func_180501_a(test.func_177982_a(2,iy,0),Blocks.field_150342_X.func_176223_P(),3);
								}
							break;
							case 7:
								for(int ix=-2;ix<3;ix++)
									for(int iz=-2;iz<3;iz++)
									 {
										// Variant 7 covers the 5x5 centre with a phantom-rock
										// layer one above a dark brick floor, and puts a dark
										// brick patch in the ceiling.
										field_145850_b.func_180501_a(test.func_177982_a(ix,1,iz),ModBlocks.MISTRUM_PHANTOMROCK.get().func_176223_P(),3);
										field_145850_b.func_180501_a(test.func_177982_a(ix,0,iz),ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(),3);
										field_145850_b.func_180501_a(test.func_177982_a(ix,4,iz),ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(),3);
									 }
							break;
							case 0: default: 
									field_145850_b.func_180501_a(test.func_177984_a(),ModBlocks.MI_BEACON.get().func_176223_P(),3);
							break;
						}
					break;
				}
			
			}
			//now connect doorways	
			for(BlockPos test:roomlist)
			{
				// Doorway pass. A passage is built toward a direction only when a room exists 20
				// blocks away and the floor 10 blocks out is not planks. Pathway lays planks down
				// its floor centre at offsets 5 to 16, so planks there mean a corridor already
				// links the pair. An unlinked pair is found from both ends, and Miway rebuilds the
				// same span twice.
				BlockPos check=test;
				for(ii=0;ii<4;ii++)
				{
					boolean suc=true;
					boolean suc2=false;
					switch(ii)
					{
					case 0: check=test.func_177982_a(20,0,0);
						if(field_145850_b.func_180495_p(test.func_177982_a(10,0,0)).func_203425_a(ModBlocks.MITREAN_PLANKS.get()))
							suc=false;
					break;
					case 1: check=test.func_177982_a(-20,0,0);
						if(field_145850_b.func_180495_p(test.func_177982_a(-10,0,0)).func_203425_a(ModBlocks.MITREAN_PLANKS.get()))
							suc=false;
					break;
					case 2: check=test.func_177982_a(0,0,20);
						if(field_145850_b.func_180495_p(test.func_177982_a(0,0,10)).func_203425_a(ModBlocks.MITREAN_PLANKS.get()))
							suc=false;
					break;
					case 3: check=test.func_177982_a(0,0,-20);
						if(field_145850_b.func_180495_p(test.func_177982_a(0,0,-10)).func_203425_a(ModBlocks.MITREAN_PLANKS.get()))
							suc=false;
					break;
					}
					for(BlockPos pos : roomlist)
					{
						if(pos.func_177958_n()==check.func_177958_n() && pos.func_177952_p()==check.func_177952_p())
							suc2=true;
					}
					if(suc&&suc2)
						this.Miway(test, ii);
				}
			}
			// Hands the spawned mobs and evacuation points to the reactor. If no entrance found
			// open sky, the evacuation points are still this block's own position, set at the
			// start of the build.
			if(reactor!=null)
			{
				if(this.allmi!=null)
					((TileEntityReactor) reactor).denizens=allmi;
				else
					((TileEntityReactor) reactor).denizens=new ArrayList<EntityMi>();
				((TileEntityReactor) reactor).evacTo=evacpos;
				((TileEntityReactor) reactor).evacTo2=evacpos2;
			}
			// Each mob gets the reactor as its home and reactorLoad set, but only when the reactor
			// tile entity was found.
			if(this.reactorpos!=null)
				for(EntityMi mi:allmi)
				{
					mi.homereactor=reactorpos;
					mi.reactorLoad=true;
				}
				
			field_145850_b.func_180501_a(org,Blocks.field_150350_a.func_176223_P(),3);
		}
	}
	
	/**
	 * Carves a corridor from a room centre toward the grid neighbour in direction dir: 0 is +x, 1
	 * is -x, 2 is +z and 3 is -z. It starts 4 out and advances 12 times, building sections at
	 * offsets 5 through 16. Each section is 5 wide and 4 high, with brick walls at ±2, an air core
	 * for ty 1 and 2, and brick floor and roof with planks on the centre line. The doorway pass
	 * looks for that centre line.
	 */
	private void Pathway(BlockPos tunnel,int dir)
	{
		// Style roll: 2 swaps walls and the trim beside the floor and roof centre to glass. 1
		// swaps that trim to dark chiseled brick, and on z-running corridors also makes the walls
		// dark brick.
		int varr=field_145850_b.field_73012_v.nextInt(3);
		switch(dir)
		{
			case 0: tunnel=tunnel.func_177982_a(4,0,0);
			break;
			case 1: tunnel=tunnel.func_177982_a(-4,0,0);
			break;
			case 2: tunnel=tunnel.func_177982_a(0,0,4);
			break;
			case 3: tunnel=tunnel.func_177982_a(0,0,-4);
			break;
		}
		int cc=0;
		while(cc<12)
		{
			cc++;
			switch(dir)
			{
				case 0: tunnel=tunnel.func_177982_a(1,0,0);
				break;
				case 1: tunnel=tunnel.func_177982_a(-1,0,0);
				break;
				case 2: tunnel=tunnel.func_177982_a(0,0,1);
				break;
				case 3: tunnel=tunnel.func_177982_a(0,0,-1);
				break;
			}
			if(dir<2)
			{
				for(int ty=0;ty<4;ty++)
				{
					if(ty!=0&&ty!=3)
					{
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-2),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,2),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						if(varr==2)
						{
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-2),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,2),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
						}
						
					}
					else
					{
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-2),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,2),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						if(varr==1)
						{
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1),ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(),3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1),ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(),3);
						}
						if(varr==2)
						{
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
						}
					}
				}
			}
			else
			{
				for(int ty=0;ty<4;ty++)
				{
					if(ty!=0&&ty!=3)
					{
						field_145850_b.func_180501_a(tunnel.func_177982_a(-2,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(2,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						if(varr==1)
						{
							field_145850_b.func_180501_a(tunnel.func_177982_a(-2,ty,0),ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(),3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(2,ty,0),ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(),3);
						}
						if(varr==2)
						{
							field_145850_b.func_180501_a(tunnel.func_177982_a(-2,ty,0),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(2,ty,0),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
						}				
					}
					else
					{
						field_145850_b.func_180501_a(tunnel.func_177982_a(-2,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(2,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						if(varr==1)
						{
							field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0),ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(),3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0),ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(),3);
						}
						if(varr==2)
						{
							field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Narrow link built by the doorway pass: it starts 4 out and advances 11 times, covering
	 * offsets 5 to 15 along dir. Each section is 3 high, with planks floor and roof on the centre
	 * line and one air cell at ty 1. That cell is flanked by glass, which becomes brick on the
	 * first and last sections.
	 */
	private void Miway(BlockPos tunnel,int dir)
	{
		switch(dir)
		{
			case 0: tunnel=tunnel.func_177982_a(4,0,0);
			break;
			case 1: tunnel=tunnel.func_177982_a(-4,0,0);
			break;
			case 2: tunnel=tunnel.func_177982_a(0,0,4);
			break;
			case 3: tunnel=tunnel.func_177982_a(0,0,-4);
			break;
		}
		int cc=0;
		while(cc<11)
		{
			cc++;
			switch(dir)
			{
				case 0: tunnel=tunnel.func_177982_a(1,0,0);
				break;
				case 1: tunnel=tunnel.func_177982_a(-1,0,0);
				break;
				case 2: tunnel=tunnel.func_177982_a(0,0,1);
				break;
				case 3: tunnel=tunnel.func_177982_a(0,0,-1);
				break;
			}
			if(dir<2)
			{
				for(int ty=0;ty<3;ty++)
				{
					if(ty!=0&&ty!=2)
					{
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
						if(cc==1||cc==11)
						{
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,-1),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,1),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						}
					}
					else
					field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
				}
			}
			else
			{
				for(int ty=0;ty<3;ty++)
				{
					if(ty!=0&&ty!=2)
					{
						field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0),Blocks.field_150350_a.func_176223_P(),3);
						field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0),ModBlocks.MITREAN_GLASS.get().func_176223_P(),3);
						if(cc==1||cc==11)
						{
							field_145850_b.func_180501_a(tunnel.func_177982_a(-1,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
							field_145850_b.func_180501_a(tunnel.func_177982_a(1,ty,0),ModBlocks.MISTRUM_BRICK.get().func_176223_P(),3);
						}
					}
					else
					field_145850_b.func_180501_a(tunnel.func_177982_a(0,ty,0),ModBlocks.MITREAN_PLANKS.get().func_176223_P(),3);
				}
			}
		}
	}
	
	/**
	 * Creates one facility mob. "Goob" and "Commando" select those entity types; any other name
	 * gives an Mi. The mob is centred on loc's block, added to the world, given obb as its
	 * objective and loc as its target, and recorded in allmi. It is then initialised with the
	 * STRUCTURE spawn reason and shows a particle burst.
	 */
	private void GoMi(String ent,BlockPos loc,String wp,String obb,List<BlockPos> list,Random rd)
	{
		EntityMi mi;
		switch(ent)
		{
			case "Goob": mi=ModEntities.GOOB.get().func_200721_a(this.field_145850_b);
			break;
			case "Commando": mi=ModEntities.COMMANDO.get().func_200721_a(this.field_145850_b);
			break;
			default: mi=ModEntities.MI.get().func_200721_a(this.field_145850_b);
			break;
		}
		mi.func_70012_b(loc.func_177958_n()+0.5,loc.func_177956_o(),loc.func_177952_p()+0.5, 0, 0);
		this.field_145850_b.func_217376_c(mi);
		mi.Objective=obb;
		mi.ObjectiveTarget=loc;
		// Patrols ignore loc and take two random rooms as their targets. The second is re-rolled
		// while its x and z match the first, but only when more than two rooms exist, so in
		// smaller layouts both targets can be the same room.
		if(obb=="Patrol")
		{
			loc=list.get(rd.nextInt(list.size()));
			mi.ObjectiveTarget=loc;
			mi.ObjectiveTarget2=list.get(rd.nextInt(list.size()));
			while(mi.ObjectiveTarget2.func_177958_n()==loc.func_177958_n()&&mi.ObjectiveTarget2.func_177952_p()==loc.func_177952_p()&&list.size()>2)
			{
				mi.ObjectiveTarget2=list.get(rd.nextInt(list.size()));
			}	
		}
		mi.Weapon=wp;
		mi.MissionType="Facility";
		mi.Ammo=0;
		this.allmi.add(mi);
		// The cast to ServerWorld holds because the tick only builds when the world is not
		// client-side.
		mi.func_213386_a((ServerWorld)this.field_145850_b, this.field_145850_b.func_175649_E(this.func_174877_v()), SpawnReason.STRUCTURE, null, null);
    	mi.func_70656_aK();
	}

}
