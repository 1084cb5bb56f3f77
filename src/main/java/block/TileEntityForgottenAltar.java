/*
 * Runs a staged encounter around an altar block: each tick it toggles the block's LIT state, and
 * once Activate is called it moves Progress through a spawn countdown, a wave of hostile Mi plus
 * Legacians, a wait for the wave to clear, and finally a Legacian messenger. Progress, Floor,
 * Number, the room positions and an optional entrance are written to NBT, and the same compound is
 * sent to clients. The countdowns live only in memory. Floor scales the wave size and the
 * messenger's giveItem, and at Floor 0 activation instead sends an expedition of Mi out from a
 * core found among the stored room positions.
 */
package block;

import com.mimedex.ModSounds;

import entities.EntityLegacian;
import entities.EntityMi;
import entities.EntityRelicoid;
import entities.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;

public class TileEntityForgottenAltar extends TileEntity implements ITickableTileEntity
{	
	/**
	 * Defaults to 4, where (4 - Floor) adds no extra Legacians in spawnWave and gives the
	 * messenger a giveItem of 0; a value of 0 selects the expedition path in Activate.
	 */
	public int Floor = 4;
	public int Number = 1;
	/**
	 * Lighting countdown used by the tick; it starts at 200, so the first blink comes later than
	 * later cycles, and most branches reset it to 100.
	 */
	private int respawn = 200;
	/**
	 * Encounter stage: 0 idle, 1 waiting to spawn the wave, 2 wave in play, 3 waiting for the
	 * messenger, 4 finished; no branch here moves it past 4.
	 */
	private int Progress = 0;
	/**
	 * Tick countdown shared by stages 1 to 3; it is not saved, so a reload restarts it at 60.
	 */
	private int summoning = 60;
	/**
	 * Number of 41-tick checks made in stage 2; once it passes 60, stage 3 is forced even if
	 * enemies remain.
	 */
	private int maxSummon = 0;
	/**
	 * Positions saved under "Rooms"; spawnExpedition removes entries more than 40 above the altar
	 * and searches the rest for a core block.
	 */
	public List<BlockPos> romos = new ArrayList<BlockPos>();
	/**
	 * Written under "Entrance" only when non-null.
	 */
	public BlockPos entros = null;
	
	public TileEntityForgottenAltar(TileEntityType<?> p_i48289_1_)
	{
		super(p_i48289_1_);	
	}
	
	public TileEntityForgottenAltar()
	{
		this(ModTileEntities.FORGOTTEN_ALTAR.get());
	}
	
	@Override
	public CompoundNBT func_189515_b(CompoundNBT p_189515_1_)
	{
		// Base fields go in first, then the altar's own keys are added to the same compound that
		// is returned.
		super.func_189515_b(p_189515_1_);
		p_189515_1_.func_74768_a("Floor", Floor);
		p_189515_1_.func_74768_a("Number", Number);
		p_189515_1_.func_74768_a("Progress", Progress);
		
		ListNBT nlist2 = new ListNBT();
		
		// Each position becomes its own compound in the list, in list order, which the read side
		// restores in the same order.
		for(BlockPos pos : romos)
		{
			nlist2.add(NBTUtil.func_186859_a(pos));
		}
		
		p_189515_1_.func_218657_a("Rooms", nlist2);
		
		if(entros!=null)
		{
			p_189515_1_.func_218657_a("Entrance", NBTUtil.func_186859_a(entros));
		}

		return p_189515_1_;
	}
	
	@Nullable
	@Override
	public SUpdateTileEntityPacket func_189518_D_()
	{
		// The update packet carries the full save compound, so clients receive every saved field.
		return new SUpdateTileEntityPacket(this.field_174879_c, 5, this.func_189517_E_());
	}
	
	/**
	 * Get an NBT compound to sync to the client with SPacketChunkData, used for initial loading of the chunk or when many blocks change at
	 * once. This compound comes back to you clientside in {@link handleUpdateTag}
	 */
	public CompoundNBT func_189517_E_()
	{
		return this.func_189515_b(new CompoundNBT());
	}

	@Override
	public void func_230337_a_(BlockState p_230337_1_, CompoundNBT p_230337_2_)
	{		
		Floor = p_230337_2_.func_74762_e("Floor");
		Number = p_230337_2_.func_74762_e("Number");
		Progress = p_230337_2_.func_74762_e("Progress");
		
		// Stored rooms are appended to whatever romos already holds; an absent "Rooms" key leaves
		// the list unchanged.
		ListNBT nlist2 = (ListNBT)p_230337_2_.func_74781_a("Rooms");
		if(nlist2!=null)
		{
			for (int i = 0; i < nlist2.size(); ++i)
	        {
		    	romos.add(NBTUtil.func_186861_c(nlist2.func_150305_b(i)));
	        }
		}
		
		// Without an Entrance key, entros keeps its current value.
		if(p_230337_2_.func_74764_b("Entrance"))
		{
			entros = NBTUtil.func_186861_c(p_230337_2_.func_74775_l("Entrance"));
		}
		
		super.func_230337_a_(p_230337_1_, p_230337_2_);
	}
	/**
	 * Per-tick update required by ITickableTileEntity: the lighting branches run unconditionally,
	 * while the Progress stages run only past the world-flag check.
	 */
	public void func_73660_a()
	{
		// Counts down on every tick, before any branch is tested.
		respawn--;
		
		// While the block's ACT property is true, the altar stays lit and the countdown is held at
		// 100.
		if(this.field_145850_b.func_180495_p(this.func_174877_v()).func_177229_b(BlockForgotten_Altar.ACT))
		{
			respawn = 100;
			this.field_145850_b.func_180501_a(this.func_174877_v(), this.field_145850_b.func_180495_p(this.func_174877_v()).func_206870_a(BlockForgotten_Altar.LIT, Boolean.valueOf(true)), 3);
		}else if(nearbyRelicoid().size()>0)
		{
			respawn = 100;
			this.field_145850_b.func_180501_a(this.func_174877_v(), this.field_145850_b.func_180495_p(this.func_174877_v()).func_206870_a(BlockForgotten_Altar.LIT, Boolean.valueOf(false)), 3);
		}else if(respawn==60)
		{
			this.field_145850_b.func_180501_a(this.func_174877_v(), this.field_145850_b.func_180495_p(this.func_174877_v()).func_206870_a(BlockForgotten_Altar.LIT, Boolean.valueOf(false)), 3);
		}else if(respawn<1)
		{
			respawn = 100;
			this.field_145850_b.func_180501_a(this.func_174877_v(), this.field_145850_b.func_180495_p(this.func_174877_v()).func_206870_a(BlockForgotten_Altar.LIT, Boolean.valueOf(true)), 3);
		}

		// Stage logic and all spawning below run only when this world flag is false; the
		// block-state changes above happen either way.
		if(this.field_145850_b.field_72995_K) return;

		if(Progress==1)
		{
			// The post-decrement means the test sees 60, 59 ... 0, so the wave spawns on the 61st
			// tick of stage 1.
			if(summoning--<1)
			{
				spawnWave();
				Progress = 2;
				// Stage 2 then checks every 41 ticks: summoning is reset to 40, and the check
				// fires again once it has counted down to 0.
				summoning = 40;
				maxSummon = 0;
			}
		}else if(Progress==2)
		{
			if(summoning--<1)
			{
				summoning = 40;
				maxSummon++;
				// Because && binds tighter than ||, stage 2 ends after 61 checks (about 2500
				// ticks), or earlier once a player stands within 6 blocks and nearbyMi finds no
				// remaining enemy.
				if(maxSummon>60||playerHere()&&nearbyMi().isEmpty())
				{
					summoning = 40;
					Progress = 3;
				}
			}	
		}else if(Progress==3)
		{
			// After 41 more ticks the messenger arrives and Progress becomes 4, so it is summoned
			// only once.
			if(summoning--<1)
			{
				Progress = 4;
				summonMessenger();
			}	
		}		
	}
	
	/**
	 * Starts the encounter: it marks the block active, applies an effect for 360 ticks to every
	 * entity returned by nearbyPlayersAndFriendlies, and sets Progress to 1. At Floor 0 it instead
	 * spawns the expedition and jumps to stage 3, so only the messenger follows, after whatever
	 * count summoning holds. Other floors play the threat music at the altar.
	 */
	protected void Activate(PlayerEntity him)
	{
		this.field_145850_b.func_180501_a(this.func_174877_v(), this.field_145850_b.func_180495_p(this.func_174877_v()).func_206870_a(BlockForgotten_Altar.ACT, Boolean.valueOf(true)), 3);
		
		for(LivingEntity pl : nearbyPlayersAndFriendlies())
		{
			pl.func_195064_c(new EffectInstance(Effects.field_76440_q, 360, 0, true, false));
		}
		int posX = this.field_174879_c.func_177958_n();
		int posY = this.field_174879_c.func_177956_o();
		int posZ = this.field_174879_c.func_177952_p();
		Progress = 1;
		if(Floor==0)
		{
			Progress = 3;
			spawnExpedition();
		}
		else
		{
			this.field_145850_b.func_184148_a((PlayerEntity)null, posX, posY, posZ, ModSounds.MUSIC_THREAT.get(), SoundCategory.BLOCKS, 4.0F, (1.0F));
		}
	}
	
	/**
	 * Spawns one Legacian centred on the block and one above it, with mission 2 and giveItem 4 -
	 * Floor (Floor 1 gives 3, Floor 4 gives 0), and plays the encounter music at the altar.
	 */
	private void summonMessenger()
	{
		EntityLegacian legacian = ModEntities.LEGACIAN.get().func_200721_a(this.field_145850_b);
		int posX = this.field_174879_c.func_177958_n();
		int posY = this.field_174879_c.func_177956_o();
		int posZ = this.field_174879_c.func_177952_p();
		this.field_145850_b.func_184148_a((PlayerEntity)null, posX, posY, posZ, ModSounds.MUSIC_ENCOUNTER.get(), SoundCategory.BLOCKS, 4.0F, (1.0F));
		
		legacian.func_70012_b((double)this.field_174879_c.func_177958_n() + 0.5D, (double)this.field_174879_c.func_177956_o() + 1.0D, (double)this.field_174879_c.func_177952_p() + 0.5D, 0.0F, 0.0F);
        legacian.mission = 2;
        legacian.giveItem = 4 - Floor;
		this.field_145850_b.func_217376_c(legacian);
        legacian.func_70656_aK();
	}
	
	/**
	 * Queries the block's box widened by 128 on x and z and by 8 on y; the tick uses any hit to
	 * keep the altar dark.
	 */
	private List<EntityRelicoid> nearbyRelicoid()
	{
		int posX = this.field_174879_c.func_177958_n();
		int posY = this.field_174879_c.func_177956_o();
		int posZ = this.field_174879_c.func_177952_p();
        AxisAlignedBB box = (new AxisAlignedBB((double)posX, (double)posY, (double)posZ, (double)(posX + 1), (double)(posY + 1), (double)(posZ + 1))).func_72314_b(128.0D, 8.0D, 128.0D);
        List<EntityRelicoid> list = this.field_145850_b.func_217357_a(EntityRelicoid.class, box);
  
        return list;
	}
	
	/**
	 * Counts the enemies still standing for stage 2, within 32 horizontally and 12 vertically.
	 */
	private List<EntityMi> nearbyMi()
	{
		int posX = this.field_174879_c.func_177958_n();
		int posY = this.field_174879_c.func_177956_o();
		int posZ = this.field_174879_c.func_177952_p();
        AxisAlignedBB box = (new AxisAlignedBB((double)posX, (double)posY, (double)posZ, (double)(posX + 1), (double)(posY + 1), (double)(posZ + 1))).func_72314_b(32.0D, 12.0D, 32.0D);
        List<EntityMi> list = this.field_145850_b.func_217357_a(EntityMi.class, box);
        // A second query gives a separate list to remove from, so the loop over the first list
        // never modifies the list it iterates.
        List<EntityMi> list2 = this.field_145850_b.func_217357_a(EntityMi.class, box);
        
        // Only living, untamed Mi count as remaining enemies
        for(EntityMi mi : list)
        {
        	if(mi.isTame()||mi.func_233643_dh_())
        	{
        		list2.remove(mi);
        	}
        }
  
        return list2;
	}	
	
	/**
	 * Players within 64 horizontally and 32 vertically; spawnWave and spawnExpedition scale their
	 * difficulty by the size of this list.
	 */
	private List<PlayerEntity> nearbyPlayers()
	{
		int posX = this.field_174879_c.func_177958_n();
		int posY = this.field_174879_c.func_177956_o();
		int posZ = this.field_174879_c.func_177952_p();
        AxisAlignedBB box = (new AxisAlignedBB((double)posX, (double)posY, (double)posZ, (double)(posX + 1), (double)(posY + 1), (double)(posZ + 1))).func_72314_b(64.0D, 32.0D, 64.0D);
        List<PlayerEntity> list = this.field_145850_b.func_217357_a(PlayerEntity.class, box);
  
        return list;
	}
	
	/**
	 * Returns every living entity in the 64 by 32 box, not only players; each tame Mi is then
	 * appended a second time, so tame Mi appear twice in the result.
	 */
	private List<LivingEntity> nearbyPlayersAndFriendlies()
	{
		int posX = this.field_174879_c.func_177958_n();
		int posY = this.field_174879_c.func_177956_o();
		int posZ = this.field_174879_c.func_177952_p();
        AxisAlignedBB box = (new AxisAlignedBB((double)posX, (double)posY, (double)posZ, (double)(posX + 1), (double)(posY + 1), (double)(posZ + 1))).func_72314_b(64.0D, 32.0D, 64.0D);
        List<LivingEntity> list = this.field_145850_b.func_217357_a(LivingEntity.class, box);
        List<EntityMi> list2 = this.field_145850_b.func_217357_a(EntityMi.class, box);
        
        for(EntityMi mi : list2)
        {
        	if(mi.isTame())
        	{
        		list.add(mi);
        	}
        }
  
        return list;
	}
	
	/**
	 * True when any player is within 6 blocks of the altar in every direction.
	 */
	private boolean playerHere()
	{
		int posX = this.field_174879_c.func_177958_n();
		int posY = this.field_174879_c.func_177956_o();
		int posZ = this.field_174879_c.func_177952_p();
        AxisAlignedBB box = (new AxisAlignedBB((double)posX, (double)posY, (double)posZ, (double)(posX + 1), (double)(posY + 1), (double)(posZ + 1))).func_186662_g(6D);
        List<PlayerEntity> list = this.field_145850_b.func_217357_a(PlayerEntity.class, box);
  
        return !list.isEmpty();
	}
	
	/**
	 * Spawns the stage-2 wave: a leader, then Mi drawn from a point budget, then tubs Legacians.
	 * Example on NORMAL at Floor 4 with one player and ext 1: tubs = 2 + 1 + 0 = 3, pts = 130,
	 * diff = 0.6 + 0, then 0.6 * (0.7 + 0.3) = 0.6, so pts = round(78) = 78.
	 */
	private void spawnWave()
	{
		Random r = this.field_145850_b.field_73012_v;
	
		int ext = r.nextInt(3);
		int tubs = 2 + ext + (4 - Floor);
		int pts = 110 + ext*20;
		float diff = 0.4F;		
	        
        if(this.field_145850_b.func_175659_aa()==Difficulty.NORMAL)
        {
        	diff = 0.6F;
        }
        else if(this.field_145850_b.func_175659_aa()==Difficulty.HARD)
        {
        	diff = 0.8F;
        }        
        // Math.round adds a whole step: (4 - Floor) * 0.25 rounds to 0 for Floor 3 or 4 and to 1
        // for Floor 0, 1 or 2, since 0.5 rounds up.
        diff = diff + Math.round((4-Floor)*0.25);
        // Up to three players, the factor is 0.7 plus 0.3 per player (0 players gives 0.7, 3 gives
        // 1.6); four or more give 2.
        if(nearbyPlayers().size()>3)
        {
        	diff = (float) (diff*2D);
        }
        else
        {
        	diff = diff*(0.7F+(float)nearbyPlayers().size()*0.3F);
        }
		pts = Math.round(diff*pts);
		int summon = 0;
		spawnMi(ModEntities.MI.get(), "Leader");
		
		// Every entity in the list, including the leader just spawned within 5 blocks, gets an
		// amplifier-4 effect for 300 ticks.
		for(LivingEntity pl : nearbyPlayersAndFriendlies())
		{
			pl.func_195064_c(new EffectInstance(Effects.field_76429_m, 300, 4, true, false));
		}
		
		// Each draw from 0 to 34 picks a unit and subtracts its cost; costs of 12 to 45 can
		// overshoot, and the loop ends once the budget is 10 or less. Of the 35 outcomes, 8 give
		// "Spear", 7 "SpearMiridium", 5 "Sword", 7 "Bow", and 2 each a "Gem" Mi, a Commando, a
		// Goob or a Tonk.
		while(pts>10)
		{
			summon = r.nextInt(35);
			if(summon<8)
			{
				spawnMi(ModEntities.MI.get(), "Spear");
				pts = pts - 12;
			}
			else if(summon<15)
			{
				spawnMi(ModEntities.MI.get(), "SpearMiridium");
				pts = pts - 15;
			}
			else if(summon<20)
			{
				spawnMi(ModEntities.MI.get(), "Sword");
				pts = pts - 15;
			}
			else if(summon<27)
			{
				spawnMi(ModEntities.MI.get(), "Bow");
				pts = pts - 15;
			}
			else if(summon<29)
			{
				spawnMi(ModEntities.MI.get(), "Gem");
				pts = pts - 25;
			}
			else if(summon<31)
			{
				spawnMi(ModEntities.COMMANDO.get(), "Bow");
				pts = pts - 25;
			}
			else if(summon<33)
			{
				spawnMi(ModEntities.GOOB.get(), "");
				pts = pts - 25;
			}
			else
			{
				spawnMi(ModEntities.TONK.get(), "");
				pts = pts - 45;
			}
		}
		
		while(tubs>0)
		{
			tubs--;
			spawnLegacian(ModEntities.LEGACIAN.get());
		}
	}
	
	/**
	 * Places one entity at a random spot within 5 blocks of the altar on x and z and 0 to 3 above
	 * it, redrawing the spot while the material check on that block holds; the type must produce
	 * an EntityMi or the cast throws. "Leader" becomes a patrol leader with "SpearMiridium", and
	 * any other tag is stored as the Weapon. Weapon, mission and ammo are set before the
	 * STRUCTURE-reason initialisation call. Always returns true.
	 */
	private boolean spawnMi(EntityType<?> newmi, String wp)
	{
		EntityMi mi = (EntityMi) newmi.func_200721_a(this.field_145850_b);
		Random r = this.field_145850_b.field_73012_v;
		
		BlockPos spo = this.func_174877_v().func_177982_a(r.nextInt(11)-5, r.nextInt(4), r.nextInt(11)-5);

		while(this.field_145850_b.func_180495_p(spo).func_185904_a().func_76218_k())
		{
			spo = this.func_174877_v().func_177982_a(r.nextInt(11)-5, r.nextInt(4), r.nextInt(11)-5);
		}
			
        mi.func_70012_b((double)spo.func_177958_n() + 0.5D, (double)spo.func_177956_o(), (double)spo.func_177952_p() + 0.5D, 0.0F, 0.0F);
		this.field_145850_b.func_217376_c(mi);

		if(wp=="Leader")
		{
			mi.Weapon = "SpearMiridium";
			mi.setPatrolLeader(true);
		}
		else
		{
			mi.Weapon = wp;
		}
		
		mi.MissionType = "Hunt";
		mi.Ammo = 0;
        mi.func_213386_a((ServerWorld) this.field_145850_b, this.field_145850_b.func_175649_E(this.func_174877_v()), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
        mi.func_70656_aK();
		return true;
	}
	
	/**
	 * Floor 0 path: it drops stored rooms more than 40 above the altar, then sends Mi out from the
	 * first remaining room between 30 and 40 above (both bounds exclusive) whose block is a
	 * Forgotten core. If no such room exists, nothing spawns. Example on HARD with two players:
	 * diff = 1.2 * 1.3 = 1.56, so pts = round(296.4) = 296.
	 */
	private void spawnExpedition()
	{
		Random r = this.field_145850_b.field_73012_v;
		
		// Iterating a copy lets matching entries be removed from romos itself; the removal
		// persists and is saved.
		List<BlockPos> lio = new ArrayList<BlockPos>();
		
		for(BlockPos oi : romos)
		{
			lio.add(oi);
		}

		for(BlockPos poi : lio) 
		{
			if(poi.func_177956_o()>this.func_174877_v().func_177956_o()+40)
			{
				romos.remove(poi);
			}
		}

		int pts = 190;
		float diff = 0.8F;
	    if(this.field_145850_b.func_175659_aa()==Difficulty.NORMAL)
	    {
	    	diff = 1F;
	    }
	    else if(this.field_145850_b.func_175659_aa()==Difficulty.HARD)
	    {
	    	diff = 1.2F;
	    }        
	    if(nearbyPlayers().size()>3)
	    {
	    	diff = (float) (diff*2D);
	    }
	    else
	    {
	    	diff = diff*(0.7F+(float)nearbyPlayers().size()*0.3F);
	    }
		pts = Math.round(diff*pts);
		int summon = 0;
		BlockPos h = null;
		
		for(BlockPos possi : romos)
		{
			if(possi.func_177956_o()>this.func_174877_v().func_177956_o()+30&&possi.func_177956_o()<this.func_174877_v().func_177956_o()+40&&this.field_145850_b.func_180495_p(possi).func_203425_a(ModBlocks.FORGOTTEN_CORE.get()))
			{
				h = possi;
				break;
			}
		}
		
		if(h==null) return;
		
		spawnMiExpedition(ModEntities.MI.get(), "Leader", h);
				
		// Same draw table as spawnWave, except that "Pickaxe" takes the first slot and "Spear" the
		// third.
		while(pts>10)
		{
			summon = r.nextInt(35);
			if(summon<8)
			{
				spawnMiExpedition(ModEntities.MI.get(), "Pickaxe", h);
				pts = pts - 12;
			}
			else if(summon<15)
			{
				spawnMiExpedition(ModEntities.MI.get(), "SpearMiridium", h);
				pts = pts - 15;
			}
			else if(summon<20)
			{
				spawnMiExpedition(ModEntities.MI.get(), "Spear", h);
				pts = pts - 15;
			}
			else if(summon<27)
			{
				spawnMiExpedition(ModEntities.MI.get(), "Bow", h);
				pts = pts - 15;
			}
			else if(summon<29)
			{
				spawnMiExpedition(ModEntities.MI.get(), "Gem", h);
				pts = pts - 25;
			}
			else if(summon<31)
			{
				spawnMiExpedition(ModEntities.COMMANDO.get(), "Bow", h);
				pts = pts - 25;
			}
			else if(summon<33)
			{
				spawnMiExpedition(ModEntities.GOOB.get(), "", h);
				pts = pts - 25;
			}
			else
			{
				spawnMiExpedition(ModEntities.TONK.get(), "", h);
				pts = pts - 45;
			}
		}

	}
	
	/**
	 * Works like spawnMi but centres on the target room within 8 blocks on x and z, and marks each
	 * Mi as an expedition aimed back at this altar with PowerLevel 3.
	 */
	private boolean spawnMiExpedition(EntityType<?> newmi, String wp, BlockPos pio)
	{
		EntityMi mi = (EntityMi) newmi.func_200721_a(this.field_145850_b);
		Random r = this.field_145850_b.field_73012_v;
		
		BlockPos spo = pio.func_177982_a(r.nextInt(17)-8, r.nextInt(4), r.nextInt(17)-8);
		
		while(this.field_145850_b.func_180495_p(spo).func_185904_a().func_76218_k()) 
		{
			spo = pio.func_177982_a(r.nextInt(17)-8, r.nextInt(4), r.nextInt(17)-8);
		}
			
        mi.func_70012_b((double)spo.func_177958_n() + 0.5D, (double)spo.func_177956_o(), (double)spo.func_177952_p() + 0.5D, 0.0F, 0.0F);
		this.field_145850_b.func_217376_c(mi);

		if(wp=="Leader")
		{
			mi.Weapon = "SpearMiridium";
			mi.setPatrolLeader(true);
		}
		else
		{
			mi.Weapon = wp;
		}
		
		mi.MissionType = "Expedition";
		mi.expeditionTarget = this.func_174877_v();
		mi.Ammo = 0;
		mi.PowerLevel = 3;
		
        mi.func_213386_a((ServerWorld) this.field_145850_b, this.field_145850_b.func_175649_E(this.func_174877_v()), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
        mi.func_70656_aK();
		return true;
	}
	
	/**
	 * Places one Legacian within 8 blocks of the altar on x and z, redrawing the spot as spawnMi
	 * does; its mission of 3 is set after the initialisation call, unlike the Mi fields.
	 */
	private boolean spawnLegacian(EntityType<?> newmi)
	{
		EntityLegacian mi = (EntityLegacian) newmi.func_200721_a(this.field_145850_b);
		Random r = this.field_145850_b.field_73012_v;
		
		BlockPos spo = this.func_174877_v().func_177982_a(r.nextInt(17)-8, r.nextInt(4), r.nextInt(17)-8);
		
		while(this.field_145850_b.func_180495_p(spo).func_185904_a().func_76218_k()) 
		{
			spo = this.func_174877_v().func_177982_a(r.nextInt(17)-8, r.nextInt(4), r.nextInt(17)-8);
		}
			
        mi.func_70012_b((double)spo.func_177958_n() + 0.5D, (double)spo.func_177956_o(), (double)spo.func_177952_p() + 0.5D, 0.0F, 0.0F);
		this.field_145850_b.func_217376_c(mi);
		
        mi.func_213386_a((ServerWorld) this.field_145850_b, this.field_145850_b.func_175649_E(this.func_174877_v()), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
        mi.mission = 3;
        mi.func_70656_aK();
		return true;
	}
}
