/*
 * Runs a base of EntityMi workers on the server. Every 200 ticks it prunes rooms whose beacon
 * block is gone and clears or seals the block above itself depending on the room and worker
 * limits. It then accrues capped Resources, hands out queued weapons and sends a group of nearby
 * men on a mission. A mission is either scouting (goalType 0, aimed at the core) or group work at
 * a room, and the goalType chosen at the end of one dispatch decides the kind of the next. Room
 * lists and counters persist through the save and load methods; Count, ResourceCount and denizens
 * live only in memory.
 */
package block;

import entities.EntityMi;

import item.ModItems;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class TileEntityFriendlyCore extends TileEntity implements ITickableTileEntity {
	
	/**
	 * Ticks until the next cycle; starting at 0 makes the first cycle run on the first server
	 * tick, after which it restarts at 200.
	 */
	public int Count = 0;
	/**
	 * Raised once per dispatch and stamped on each man sent as missionID.
	 */
	private int Missions = 0;
	public int Resources = 20;
	private int ResourceCount = 0;
	/**
	 * Group size the nearby men must exceed before a mission is sent.
	 */
	private int goalTarget = 2;
	private int goalType = 0;
	public int maxSize = 8;
	public int maxMi = 40;
	/**
	 * Known room positions; activeroms holds those already claimed by a group.
	 */
	public List<BlockPos> rom = new ArrayList<BlockPos>();
	public List<BlockPos> activeroms = new ArrayList<BlockPos>();
	public List<EntityMi> denizens = new ArrayList<EntityMi>();
	/**
	 * Queued equipment requests; each cycle hands out at most one bow, spear, gem and pickaxe,
	 * while normals, goobs and commandos are only saved and loaded here.
	 */
	public int miNormals = 0;
	public int miPickaxes = 0;
	public int miSpears = 0;
	public int miBows = 0;
	public int miGems = 0;
	public int miGoobs = 0;
	public int miCommandos = 0;
	
	public TileEntityFriendlyCore(TileEntityType<?> type) {
		super(type);
		
		
	}
	
	public TileEntityFriendlyCore() {
		this(ModTileEntities.FRIENDLY_CORE.get());
		
	}
	
	@Override
	public void func_73660_a() {
		if (!field_145850_b.func_201670_d()) {
			Count--;
			if (Count < 1) {
				Count = 200;
				
				// Cleanup
				List<BlockPos> rommod = new ArrayList<BlockPos>();
				// Copy first so entries can be removed from rom during the scan; a position no
				// longer holding a friendly beacon leaves both lists.
				for (BlockPos pos : rom) {
					rommod.add(pos);
				}
				for (BlockPos pos : rommod) {
					if (!field_145850_b.func_180495_p(pos).func_203425_a(ModBlocks.FRIENDLY_BEACON.get())) {
						rom.remove(pos);
						if (activeroms.contains(pos))
							activeroms.remove(pos);
					}
				}
				
				
				// Extend base or Fill space
				if (activeroms.size() < maxSize && (denizens.size() < maxMi))
					this.field_145850_b.func_175655_b(this.func_174877_v().func_177984_a(), false);
				else
					this.field_145850_b.func_180501_a(this.func_174877_v().func_177984_a(), ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(), 3);

				// Lifeforce gain
				ResourceCount++;
				// Resources gains 1 on every ninth cycle, so once per 1800 ticks, and is then
				// capped at 100; bonuses added later in the cycle can lift it past 100 until the
				// next cap.
				if (ResourceCount > 8) {
					Resources++;
					ResourceCount = 0;
				}
				if (Resources > 100)
					Resources = 100;
				
				//Produce Equipment
				if (miBows > 0) {
					// Produce fails when no denizen lacks a weapon, so the request stays queued
					// for a later cycle.
					if (Produce("Bow"))
						miBows--;
				}
				if (miSpears > 0) {
					if (Produce("Spear"))
						miSpears--;
				}
				if (miGems > 0) {
					if (Produce("Gem"))
						miGems--;
				}
				if (miPickaxes > 0 ) {
					if (Produce("Pickaxe"))
						miPickaxes--;
				}
				
				//Assign work
				
				List<EntityMi> men = nearbyMen();
				// The bonuses below persist when nothing is sent, so with 9 to 12 men the target
				// climbs by 2 each cycle until it exceeds the denizen count and drops back to 2.
				// Example: 13 men and a target of 3 give 7, and 13 > 7 sends a group.
				if (goalTarget > denizens.size())
					goalTarget = 2;
				
				if (men.size() > 8)
					goalTarget += 2;
				if (men.size() > 12)
					goalTarget += 2;
				
				if (men.size() > goalTarget) {
					int count = 0;
					Missions++;
					BlockPos there = null;
					List<EntityMi> menThere = null;
					
					
					// Room work: claim the first room not yet active, or else reinforce the first
					// active room with fewer than two men on it, which earns 20 Resources.
					if (goalType > 0) {
						for (BlockPos room : rom) {
							menThere = menThere(room);
							if (!activeroms.contains(room)) {
								there = room;
								activeroms.add(room);
								break;
							}
							else if (menThere.size() < 2) {
								there = room;
								Resources += 20;
								if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MITREAN_LOG.get()))
									goalType = 1;
								if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
									goalType = 2;
								if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_GRASS.get()))
									goalType = 3;
								if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_ROCK.get())) {
									goalType = 4;
									Resources += 10;
								}
								if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(Blocks.field_150377_bs)) {
									goalType = 5;
									Resources += 70;
								}
								if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_CHISELED.get())) {
									goalType = 6;
									Resources += 70;
								}
								if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_DARKBRICK.get())) {
									goalType = 7;
									Resources += 70;
								}
								break;
							}
						}
						// No room needed work, so the group scouts instead, with a new size of 2
						// to 5 and 25 more Resources.
						if (there == null) {
							goalTarget = 2 + field_145850_b.field_73012_v.nextInt(4);
							Resources += 25;
							goalType = 0;
						}
					}
					for (EntityMi mi : men) {
						if (count >= goalTarget)
							break;
						if (goalType == 0) {
							mi.Objective = "FacilityScout";
							mi.ObjectiveTarget = this.func_174877_v();
							mi.ObjectiveProgress = 0;
							mi.missionID = Missions;
							// The first scout leads, wearing the leader head item, with Ammo 3 + 3
							// × goalTarget, e.g. 15 for a target of 4.
							if (count == 0) {
								mi.isFriendlyLeader = true;
								mi.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196194_ej));
								mi.Ammo = 3 + (goalTarget*3);
							}
							else {
								mi.isFriendlyLeader = false;
								// Other men drop one of the leader head item if they wear it, and
								// MiridiumArmor men get plating back in that slot.
								if (mi.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() == Items.field_196194_ej) {
									mi.func_184582_a(EquipmentSlotType.HEAD).func_190918_g(1);
									if (mi.MiridiumArmor)
										mi.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModBlocks.MIRIDIUM_PLATING.get()));
								}
									
								
								mi.Ammo = 0;
							}
						}
						else {
							mi.Objective = "FacilityGroup";
							mi.ObjectiveTarget = there;
							mi.ObjectiveProgress = 0;
							mi.friendlyFacilityID = goalType;
							mi.missionID = Missions;
							mi.isFriendlyLeader = false;
							if (mi.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() == Items.field_196194_ej) {
								mi.func_184582_a(EquipmentSlotType.HEAD).func_190918_g(1);
								if (mi.MiridiumArmor)
									mi.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModBlocks.MIRIDIUM_PLATING.get()));
							}
							mi.Ammo = 0;
						}
						count++;
					}
					// The next dispatch defaults to scouting with 2 to 5 men unless Resources can
					// buy a new room.
					goalTarget = 2 + field_145850_b.field_73012_v.nextInt(4);
					goalType = 0;
					// A new room costs 25, plus 15 for type 4 or 75 for types 5 to 7, plus 2 per
					// active room; the type chosen here is the kind of the next dispatch. Example:
					// 100 Resources, 4 active rooms and type 4 leave 100 − 25 − 15 − 8 = 52.
					if (Resources > 25 && activeroms.size() < maxSize) {
						Resources -= 25;
						if (activeroms.size() < 4)
							goalType = 1 + field_145850_b.field_73012_v.nextInt(3);  		// only the first three room types for the first 4 rooms.
						else
							goalType = 1 + field_145850_b.field_73012_v.nextInt(7);
						if (goalType == 1 || goalType == 3)
							goalTarget = 2 + field_145850_b.field_73012_v.nextInt(2);		// smaller groups for these room types.
						if (goalType == 4)
							Resources -= 15;
						if (goalType > 4)
							Resources -= 75;	
						Resources -= activeroms.size()*2;					// extra cost for each existing room.
					}
						
					
				}
			}
		}
	}
	
	/**
	 * Equips the first denizen whose Weapon is empty with the named weapon and its main-hand item,
	 * plus an off-hand item for spears and pickaxes, and returns true; returns false if no denizen
	 * qualifies.
	 */
	protected boolean Produce(String weapon) {
		if (!denizens.isEmpty()) {
			for (EntityMi mi : denizens) {
				if (mi.Weapon == "") {
					mi.Weapon = weapon;
					// Any other name still sets Weapon and returns true but equips nothing.
					switch (weapon) {
					case "Spear":
						mi.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get()));
						mi.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_185159_cQ));
	
						break;
					case "Pickaxe":
						mi.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_PICKAXE.get()));
						mi.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_221657_bQ));
						
						break;
					case "Bow":
						mi.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
						break;
					case "Gem":
						mi.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
						break;
					}
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Count, ResourceCount and denizens are not stored, so after a reload the first cycle runs on
	 * the first tick.
	 */
	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
	
		nbt.func_74768_a("GoalTarget", this.goalTarget);
		nbt.func_74768_a("GoalType", this.goalType);
		nbt.func_74768_a("Resources", this.Resources);
		nbt.func_74768_a("Missions", this.Missions);
		nbt.func_74768_a("MaxMi", this.maxMi);		
		nbt.func_74768_a("MaxRom", this.maxSize);
		nbt.func_74768_a("Normal", this.miNormals);
		nbt.func_74768_a("Spear", this.miSpears);
		nbt.func_74768_a("Bow", this.miBows);
		nbt.func_74768_a("Pickaxe", this.miPickaxes);
		nbt.func_74768_a("Gem", this.miGems);
		nbt.func_74768_a("Goob", this.miGoobs);
		nbt.func_74768_a("Commando", this.miCommandos);
		
		ListNBT nlist = new ListNBT();
		for (BlockPos pos : this.rom) {
			nlist.add(NBTUtil.func_186859_a(pos));
		}
		nbt.func_218657_a("Rooms", nlist);
	
		ListNBT nlist2 = new ListNBT();
		for (BlockPos pos : this.activeroms) {
			nlist2.add(NBTUtil.func_186859_a(pos));
		}
		nbt.func_218657_a("RoomsActive", nlist2);
		return nbt;
	}
	
	/**
	 * Clients receive the full saved compound, with 5 as the packet's tile type number.
	 */
	@Nullable	
	public SUpdateTileEntityPacket func_189518_D_() {
		return new SUpdateTileEntityPacket(this.field_174879_c, 5, this.func_189517_E_());
	}
	
	public CompoundNBT func_189517_E_() {
		return this.func_189515_b(new CompoundNBT());
	}
	
	/**
	 * Missing integer keys load as 0; room positions are appended to the lists already held, and a
	 * Missions value above 10000 restarts numbering at 0.
	 */
	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		
		this.Resources = nbt.func_74762_e("Resources");
		this.goalTarget = nbt.func_74762_e("GoalTarget");
		this.goalType = nbt.func_74762_e("GoalType");
		this.Missions = nbt.func_74762_e("Missions");
		if (Missions > 10000)
			Missions = 0;
		this.maxMi = nbt.func_74762_e("MaxMi");
		this.maxSize = nbt.func_74762_e("MaxRom");
		this.miNormals = nbt.func_74762_e("Normal");
		this.miSpears = nbt.func_74762_e("Spear");
		this.miBows = nbt.func_74762_e("Bow");
		this.miPickaxes = nbt.func_74762_e("Pickaxe");
		this.miGems = nbt.func_74762_e("Gem");
		this.miGoobs = nbt.func_74762_e("Goob");
		this.miCommandos = nbt.func_74762_e("Commando");
		
		ListNBT nlist = (ListNBT) nbt.func_74781_a("Rooms");
        for (int i = 0; i < nlist.size(); i++) {
            this.rom.add(NBTUtil.func_186861_c(nlist.func_150305_b(i)));
        }
        ListNBT nlist2 = (ListNBT) nbt.func_74781_a("RoomsActive");
        for (int i = 0; i < nlist2.size(); i++) {
            this.activeroms.add(NBTUtil.func_186861_c(nlist2.func_150305_b(i)));
        }
		super.func_230337_a_(state, nbt);
	}

	/**
	 * Keeps EntityMi in the 33-block cube around the core whose friendlyHome and ObjectiveTarget
	 * share the core's x and z (y is ignored) and whose Objective is FacilityGroup. The loop walks
	 * a second fetch of the same box, so removing from the returned list does not disturb it.
	 */
	private List<EntityMi> nearbyMen() {
		int radius = 16;
		int x = this.field_174879_c.func_177958_n();
		int y = this.field_174879_c.func_177956_o();
		int z = this.field_174879_c.func_177952_p();
		AxisAlignedBB box;
	  	box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_186662_g(radius);
	  	
	    List<EntityMi> list = this.field_145850_b.func_217357_a(EntityMi.class, box);
	    
	    List<EntityMi> candidates = this.field_145850_b.func_217357_a(EntityMi.class, box);				// ensure valid entities
	    for (EntityMi mi : candidates) {
	    	if (mi.friendlyHome == null || mi.ObjectiveTarget == null)
	    		list.remove(mi);
	    	else if (!((mi.friendlyHome.func_177952_p() == this.func_174877_v().func_177952_p() && mi.friendlyHome.func_177958_n() == this.func_174877_v().func_177958_n()) && mi.Objective == "FacilityGroup" && mi.ObjectiveTarget.func_177952_p() == this.func_174877_v().func_177952_p() && mi.ObjectiveTarget.func_177958_n() == this.func_174877_v().func_177958_n()))
	    		list.remove(mi);
	    }
	    return list;
	}
	
	/**
	 * Counts men in a 129-block cube (1 + 2 × 64) around target whose Objective is FacilityGroup
	 * and whose ObjectiveTarget shares target's x and z; y is ignored.
	 */
	private List<EntityMi> menThere(BlockPos target) {
		int radius = 64;
		int x = target.func_177958_n();
		int y = target.func_177956_o();
		int z = target.func_177952_p();
		AxisAlignedBB box;
	  	box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_186662_g(radius);
	  	
	    List<EntityMi> list = this.field_145850_b.func_217357_a(EntityMi.class, box);
	    
	    List<EntityMi> candidates = this.field_145850_b.func_217357_a(EntityMi.class, box);				// ensure valid entities
	    for (EntityMi mi : candidates) {
	    	if (mi.ObjectiveTarget == null)
	    		list.remove(mi);
	    	else if (!((mi.Objective == "FacilityGroup" && mi.ObjectiveTarget.func_177952_p() == target.func_177952_p() && mi.ObjectiveTarget.func_177958_n() == target.func_177958_n())))
	    		list.remove(mi);
	    }
	    return list;

	}
	
}
