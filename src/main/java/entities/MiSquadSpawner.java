/*
 * Runs timed squad events for Mi entities on a server world and lets players start a squad early
 * with held items. Each call to func_230253_a_ either checks players' off-hand items, while
 * nextTick is positive, or, once it is not, picks an event type from day count, difficulty and
 * placed blocks, sets a new nextTick and calls spawnSquad for selected players. Event settings are
 * held in instance fields (Points, Power, HighestRoll, TargetType and others) that spawnSquad and
 * spawnPatrolMember read, so they must be set before those calls. spawnSquad finds a spot, spends
 * a point budget on members through spawnPatrolMember, and alertRadio sets a sound on nearby
 * radios.
 */
package entities;

import block.ModBlocks;
import block.TileEntityAnchor;
import block.TileEntityBeacon;
import block.TileEntityCore;
import block.TileEntityForgottenAltar;
import block.TileEntityObeliskActive;
import block.TileEntityPortal;
import block.TileEntityRadar;
import block.TileEntityRadio;
import block.TileEntityRax;
import block.TileEntityTotem;
import block.TileEntityWorldward;

import com.mimedex.ModSounds;

import item.ItemMiSpawner;
import item.ItemSpawner;
import item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.spawner.ISpecialSpawner;
import net.minecraftforge.common.ForgeHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MiSquadSpawner implements ISpecialSpawner {
    /** The number of ticks until next event (nextTick timer) */
    public int nextTick;
    /**
     * Gate for the held-item check: the check runs only when this is zero or below, then sets it
     * to 200; this class does not lower it.
     */
    public int spawnCheck;
    
	/**
	 * Squad budget for the current event; spawnSquad spends it per member and may scale it first.
	 */
	private int Points;
	/**
	 * Event roll; case values are remapped below, with 10 meaning a per-player specialist event
	 * and 20 a stage of the army sequence.
	 */
	private int Type2;
	private int Power;
	/**
	 * Upper bound of the member roll in spawnSquad; it must stay at least 1, since Random.nextInt
	 * needs a positive bound.
	 */
	private int HighestRoll;
	private int TargetAmmo;
	/**
	 * Stage counter for the army sequence that a Message event starts; 0 means no sequence is
	 * running.
	 */
	private int Army;
	/**
	 * Scratch counters shared with spawnSquad, which reuses them for its retry count, member roll
	 * and clearing loops.
	 */
	private int rr,rr2,rr3;
	/**
	 * Previous Type2 in the high tiers, used to reroll one immediate repeat.
	 */
	private int LastRoll;
	private BlockPos rrpos;
	private String TargetType;
	private String TargetSpawning;
	private int TargetVariant;
	private String TargetObjective;
	private BlockPos TargetLocation;
	private float TargetDirection;
	/**
	 * True until the first timed event runs, which keeps that event from being a Message.
	 */
	private boolean first = true;
	
	private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Returns 0 on every path, including after squads are spawned.
     */
    @Override
    public int func_230253_a_(ServerWorld world, boolean canSpawn, boolean flag) {
       if (!canSpawn) {
          return 0;
       } else if (!world.func_82736_K().func_223586_b(GameRules.field_230127_D_)) {
    	   return 0;
       }else {
          Random random = world.field_73012_v;
          // In the first 100 ticks of game time, a nextTick under 100 is raised to 3000–5999, so a
          // timed event does not fire at world start.
          if (world.func_82737_E() < 100L && this.nextTick < 100) {
             this.nextTick = 3000 + random.nextInt(3000);
          }
          if (this.nextTick > 0) {
             if (spawnCheck <= 0) {
            	 spawnCheck = 200;
            	 for(PlayerEntity p : world.func_217369_A()) {
            		 if (p != null) {
                 		// An ItemSpawner in the off hand spawns a squad around its holder at once.
                 		// Its Spawn string picks the settings and Strength adds points. Example: a
                 		// Scout item with Strength 1 gives 36–55 points and rolls up to 26.
                 		if (p.func_184592_cb().func_77973_b() instanceof ItemSpawner) {
                 		ItemSpawner it = (ItemSpawner) p.func_184592_cb().func_77973_b();
                 		Type2 = 0;
                 		TargetType = it.Spawn; TargetVariant = 0;
                 		int Str = it.Strength;
                 		switch(TargetType){
                            case "Scout": TargetAmmo = 5;  Points = 21 + random.nextInt(20) + Str * 15; 
                            if (Str > 0){HighestRoll = 26;}
                            else {HighestRoll = 1;}
                            break;
                            case "Build": TargetAmmo = 8; Points = 31 + random.nextInt(20); HighestRoll = 1; break;
                            case "Hunt": Points = 41 + random.nextInt(40) + Str * 25;
                            if (Str > 0) {HighestRoll = 39; TargetVariant = random.nextInt(10);} else{HighestRoll = 26;} break;
                 		}
                 		
                 		// The obelisk bonus is added after Points is computed, so it raises member
                 		// power but not the budget.
                 		boolean obel=false;
                 		List<TileEntity> obels = world.field_147482_g;
                         for(TileEntity p2 : obels){
                      	  if (p2 instanceof TileEntityObeliskActive)
                      	  { obel = true;break;}} if (obel) { Str += 2;}
                 		
                 		// k and l of 0 skip spawnSquad's biome search, and with modx and modz 0
                 		// the squad forms on the holder's column; custom true also skips objective
                 		// setup.
                 		spawnSquad(world, Str, 0, 0, 0, 0, random, p, true, 0);
                 		
                 		// One item is used up whether or not the leader spawned.
                 		p.func_184592_cb().func_190918_g(1);
                 	} else if (p.func_184592_cb().func_77973_b() instanceof ItemMiSpawner)
                 	{nextTick = 10; p.func_184592_cb().func_190918_g(1);}
            	 }}}
             
             return 0;
          } else {
        	 
             if (world.func_72935_r() && !world.func_230315_m_().func_236037_d_()) {
            	// Day number from game time; for example, tick 250000 is day 10.
            	long i = world.func_82737_E() / 24000L;
            	
            	TargetDirection = 0;
            	TargetVariant = 0;
            	TargetObjective = null;TargetLocation = null;TargetSpawning = "";
            	
            	// Easy and Peaceful use the last row; only the first three entries are read.
            	long[] Spawn = {0,0,0,0,0}; //Days for each successive level of difficulty
            	if (world.func_175659_aa() == Difficulty.NORMAL) {
            		Spawn[0]=5;Spawn[1]=9; Spawn[2]=18;
            	} else if (world.func_175659_aa() == Difficulty.HARD) {
            		Spawn[0]=3;Spawn[1]=7; Spawn[2]=12;
            	} else {
            		Spawn[0]=6;Spawn[1]=12; Spawn[2]=24;
            	}
            	
            	boolean obel=false;
         		List<TileEntity> obels = world.field_147482_g;
                 for(TileEntity p2 : obels){
              	  if (p2 instanceof TileEntityObeliskActive)
              	  { obel = true;break;}}
            	
                // An active obelisk anywhere in the loaded tile entities forces the top tier.
                // Otherwise the day sets it: on Normal, day 10 passes Spawn[1] = 9 and gives Type2
                // 0–7, Power 1 and rolls up to 35.
                if (obel) {
                	Type2= random.nextInt(9); 
                	// Only one reroll is made, so a repeat becomes less likely but can still
                	// happen.
                	if (LastRoll == Type2) {Type2= random.nextInt(9);}
                	LastRoll = Type2; Power = 3;HighestRoll = 39;} else
            	if (i >= Spawn[2]) {
            	Type2= random.nextInt(9); 
            	if (LastRoll == Type2) {Type2= random.nextInt(9);}
            	LastRoll = Type2; Power = 2;HighestRoll = 39;
            	}
                else if (i >= Spawn[1]) {
                	Type2= random.nextInt(8); Power = 1;HighestRoll = 35;
            	} else if (i >= Spawn[0]) {
                	Type2= random.nextInt(6); Power = 1;HighestRoll = 26;
            	} else {Type2= 0; Power = 0; HighestRoll = 20;}
            	
            	// Sequence after a Message sets Army to 1. The next events run with Army 2 (Hunt),
            	// 3 and 4 (turned into Specialist at the check below) and 5 (Hunt with a long
            	// wait). The event after that resets Army to 0 and follows the normal roll.
            	if (Army >= 5) {Army = 0;} else
            	if (Army > 0) { Type2 = 20;
            	Army++;HighestRoll = 39;}
            	
            	int k= 0; int l= 0; int modx = 0; int modz = 0;
            	
            	// When this game rule is off, a Build roll (6) is replaced by 0–4.
            	if (!world.func_82736_K().func_223586_b(GameRules.field_223599_b))
            	{
            		if (Type2 == 6) {Type2= random.nextInt(5); }
            		
            	}
            	if (first) {
            		if (Type2 == 8) {Type2= random.nextInt(5); }
            		}
            	// On Peaceful any roll above 2, including army stages, becomes 0–2; the Army check
            	// below can still force Specialist.
            	if (world.func_175659_aa() == Difficulty.PEACEFUL) {
            		if (Type2 > 2) {Type2= random.nextInt(3);}
            	}
            	first = false;
            	// These run after the rerolls above, so a reroll that lands on 4 also becomes a
            	// Specialist event.
            	if (Type2 == 4) {Type2 = 10;}
            	if (Type2 == 7) {Type2 = 10;}
            	
            	if (Army < 5 && Army > 2) { Type2 = 10;}
            	
            	
            	// k is a signed distance on one axis and l a spread on the other. For example, (85
            	// + 0..29) with a random sign gives ±85..114, and l runs from −105 to 104.
            	switch(Type2){
                case 2: TargetAmmo = 8; TargetType="Explore";  TargetVariant = random.nextInt(10);
                k = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1 : 1); l = -105 + random.nextInt(210); nextTick = 12000 + random.nextInt(12000); Points = 31 + random.nextInt(30) + Power * 20; break;
                case 3: TargetAmmo = 0; TargetType="Hunt";  TargetVariant = random.nextInt(10);
                k = (50 + random.nextInt(20)) * (random.nextBoolean() ? -1 : 1); l = -70 + random.nextInt(140); nextTick = 16000 + random.nextInt(16000); Points = 41 + random.nextInt(40) + Power * 25; break;
                case 5: TargetAmmo = 8; TargetType="Explore";
                k = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1 : 1); l = -105 + random.nextInt(210); nextTick = 12000 + random.nextInt(12000); Points = 31 + random.nextInt(30) + Power * 20; break;
                case 6: TargetAmmo = 8; TargetType="Build";
                k = (95 + random.nextInt(20)) * (random.nextBoolean() ? -1 : 1); l = -105 + random.nextInt(210); nextTick = 9000 + random.nextInt(5000); Points = 11 + random.nextInt(20) + Power * 10; HighestRoll = 1; break;
                case 8: TargetAmmo = 0; TargetType="Message";
                // Setting Army to 1 here means the next event enters the army branch with Army 2,
                // since it is greater than 0.
                k = (50 + random.nextInt(20)) * (random.nextBoolean() ? -1 : 1); l = -70 + random.nextInt(140); nextTick = 23500; Points = 26; HighestRoll = 1; Army = 1; break;
                // Specialist leaves k, l, Points and TargetType to be chosen for each player below
                // through GoSpawn.
                case 10: TargetSpawning = "Specialist";nextTick = 12000 + random.nextInt(12000); break;
                // Army hunts follow each other 200 ticks apart; the last stage, Army 5, waits
                // 32000–43999 ticks instead.
                case 20: nextTick = 200; TargetAmmo = 0; TargetType="Hunt";
                k = (50 + random.nextInt(20)) * (random.nextBoolean() ? -1 : 1); l = -70 + random.nextInt(140); Points = 26 + random.nextInt(25) + Power * 20; if (Army == 5) {nextTick = 32000 + random.nextInt(12000);} break;
                default:
                
                //Check for protective structures
                	List<TileEntity> ents = world.field_147482_g; List<TileEntity> hobs = new ArrayList<TileEntity>();
	    		     for(TileEntity bop : ents){
	    		    	 if (bop instanceof TileEntityBeacon || bop instanceof TileEntityCore|| bop instanceof TileEntityRax)
	    		    	 {hobs.add(bop);}}
	    	          
	    	          
	    	         // More than 8 beacons, cores or raxes in loaded tile entities turn the
	    	         // default event into a Guardian squad instead of a Scout one.
	    	         if (hobs.size() > 8) {TargetAmmo = 0; TargetType = "Guardian"; Points = 31 + random.nextInt(30) + Power * 20;} else
	    	         {TargetAmmo = 3+Power; TargetType = "Scout"; Points = 21 + random.nextInt(20) + Power * 15; if (HighestRoll > 26) {HighestRoll = 26;}}
	    	         k = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1 : 1); l = -105 + random.nextInt(210);  nextTick = 9500 + random.nextInt(9500);
	    	          break;
            }
            	
            	// These locals hide the fields of the same names, so the player loops below leave
            	// the fields used by spawnSquad unchanged.
            	int rr = 0; int rr2 = 0;
            	
            	if (Army < 5 && Army > 2) {nextTick = 200;}
            	
            	// Hard scales points by 1.2 and the wait by 0.9, dividing first. For example,
            	// 12345 / 10 * 9 = 11106. Easy and Peaceful use 0.8 and 1.1.
            	if (world.func_175659_aa() != Difficulty.NORMAL) {
            		if (world.func_175659_aa() == Difficulty.HARD) {
            			Points = (int) Math.round(Points * 1.2);
            			nextTick = nextTick / 10 * 9;
            		} else {
            			Points = (int) Math.round(Points * 0.8);
            			nextTick = nextTick / 10 * 11;
                	}
            	}
            	
            	// Each Worldward adds 1 and each Anchor takes 1, starting from 1 and clamped to
            	// −20..40.
            	List<TileEntity> entios = world.field_147482_g; int scale = 1;
	    		     for(TileEntity p : entios){
	    		    	 if (p instanceof TileEntityWorldward)
	    		    	 {scale++;}
	    		    	 if (p instanceof TileEntityAnchor)
	    		    	 {scale--;}
	    		     }
	    		     if (scale < -20) {scale = -20;}
	    		     if (scale >40) {scale = 40;}
            	
            	// With no Worldward or Anchor, scale 1 stretches the wait by 1.1; three Worldwards
            	// give scale 4, which is 1.1^4 ≈ 1.46.
            	double edit = 1D * Math.pow(1.1D, scale);
            	nextTick = (int) Math.round(nextTick * edit);
            	
                int j = world.func_217369_A().size();
                boolean approved = false;
                boolean deffed = false;
                double dist = 0;
                boolean[] PlayersSelected = null;
                boolean[] PlayersExcluded = null;
                boolean[] PlayersDefended = null;
                int[] PlayersInArea = null;
                PlayersSelected = new boolean[j];
                PlayersExcluded = new boolean[j];
                PlayersDefended = new boolean[j];
                PlayersInArea = new int[j];
                PlayerEntity playerentity = null;
	   		    PlayerEntity player2 = null;
                
                
                
    		          // nextTick is already set at this point, so with no players the event is
    		          // skipped until the next countdown.
    		          if (j < 1) {
    		             return 0;
    		          }
                if (TargetType != "Mission") {
                //Establish players somewhat protected
    		     for (rr = 0; rr < j; ++rr) {
    		    	deffed = false;
    		    	playerentity = world.func_217369_A().get(rr);
    		    	
    		    	// A Totem within 128 blocks or a Forgotten Altar within 32 blocks protects the
    		    	// player; squared distances are compared.
    		    	List<TileEntity> tots = world.field_147482_g;
    		    	     for(TileEntity p : tots){
    		    	    	 if (p instanceof TileEntityTotem && playerentity.func_70092_e(p.func_174877_v().func_177958_n(), p.func_174877_v().func_177956_o(), p.func_174877_v().func_177952_p()) < 128*128)
    		    	    	 { deffed = true; break;}
    		    	    	 if (p instanceof TileEntityForgottenAltar && playerentity.func_70092_e(p.func_174877_v().func_177958_n(), p.func_174877_v().func_177956_o(), p.func_174877_v().func_177952_p()) < 32*32)
    		    	    	 { deffed = true; break;}
    		    	     }
    		      // A ward in the off hand protects its holder and steps to its next item stage on
    		      // each event, ending at the used item. It is not advanced if a nearby friend
    		      // already protected this player.
    		      if (playerentity.func_184592_cb().func_77973_b() == ModItems.MITOPIUM_WARD.get() && !PlayersDefended[rr]) { deffed = true;playerentity.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.MITOPIUM_WARD2.get()));
    		      } else if (playerentity.func_184592_cb().func_77973_b() == ModItems.MITOPIUM_WARD2.get() && !PlayersDefended[rr]) 
    		      { deffed = true;playerentity.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.MITOPIUM_WARD3.get()));
    		      } else if (playerentity.func_184592_cb().func_77973_b() == ModItems.MITOPIUM_WARD3.get() && !PlayersDefended[rr]) 
    		      { deffed = true;playerentity.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.MITOPIUM_WARD_USED.get()));}
    		      
    		      //Players can protect their nearby friends:
    		      if (deffed) {
    		    	  // Everyone within 200 blocks, including the player itself at distance 0, is
    		    	  // marked protected.
    		    	  PlayersDefended[rr] = true;
    		    	  for (rr2 = 0; rr2 < j; ++rr2) {
    		    		  player2 = world.func_217369_A().get(rr2);
    		    		  if (player2.getEntity() != null) {
    		    			  dist = playerentity.getEntity().func_70032_d(player2.getEntity());
 	    		    		if (dist < 200D) {PlayersDefended[rr2] = true;}
 	    		    	}
    		    	  }
    		    	  
    		      }}
                
    		      // Flag players that can spawn patrols, making sure they are spaced apart
    		     for (rr = 0; rr < j; ++rr) {PlayersSelected[rr] = false; PlayersExcluded[rr] = false; PlayersInArea[rr] = -1;}
    		     
    		     // Players are taken in list order. A player is selected unless it is a spectator,
    		     // protected or already excluded. Every player, selected or not, then excludes all
    		     // players within 200 blocks, so at most one player near a cluster's first player
    		     // is picked.
    		     for (rr = 0; rr < j; ++rr) {
    		    	 playerentity = world.func_217369_A().get(rr);
    		    	 if (!playerentity.func_175149_v() && !PlayersExcluded[rr] && playerentity.getEntity() != null && !PlayersDefended[rr]) {
    		    	 PlayersSelected[rr] = true;
    		    	 approved = true;}
    		    	 else PlayersSelected[rr] = false; 
    		    	 // PlayersInArea starts at −1 and counts the player itself, so it ends as the
    		    	 // number of other players within 200 blocks. spawnSquad uses it to scale the
    		    	 // budget.
    		    	 for (rr2 = 0; rr2 < j; ++rr2) {
    		    		 player2 = world.func_217369_A().get(rr2);
    		    		 if (player2.getEntity() != null) {
    		    		 dist = playerentity.getEntity().func_70032_d(player2.getEntity());
    		    		 if (dist < 200D) {
    		    			 PlayersExcluded[rr2] = true;PlayersInArea[rr]++;}}
    		    		 }
    		     }
    		     //If there are no players available, exit
    		     if (!approved) {return 0;}
    		     for (rr = 0; rr < j; ++rr) { //Loop through players and spawn patrol accordingly
    		    	if (PlayersSelected[rr]) {
    		    	 playerentity = world.func_217369_A().get(rr);
    		    	// GoSpawn only matters for Specialist events. It is 0 or 1 by chance, 2
    		    	// (Miners) for low or underground players, and 4 (Carrier) at Power 3 when the
    		    	// player is high up or lucky. Otherwise it can be 3 (sub) if ocean is found
    		    	// nearby.
    		    	int GoSpawn = random.nextInt(2);
    		    	if (!world.func_82736_K().func_223586_b(GameRules.field_223599_b) && random.nextInt(8) == 0 && playerentity.func_226278_cu_() <100) {GoSpawn = 2;}
    		    	else if (!playerentity.field_70170_p.func_226660_f_(playerentity.func_233580_cy_()) && playerentity.func_226278_cu_() < 50) {GoSpawn = 2;}
    		    	else if (Power > 2 && random.nextInt(2) == 0 && (random.nextInt(4) == 0 || playerentity.func_226278_cu_() > 140)) {GoSpawn = 4;} else
    		    	{ boolean spawnSubs = false; BlockPos post = playerentity.func_233580_cy_();
    		    	// The first sample is the player's own position; later samples are 60–159
    		    	// blocks off on each axis. The loop stops at the first ocean found.
    		    	for (int tt = 0; tt < 10; ++tt)
    		    	{Biome bio = world.func_226691_t_(post);
    		    	Biome.Category biocat = bio.func_201856_r();
    		    	if (biocat == Biome.Category.OCEAN) {tt=10;spawnSubs = true;}
    		    	int xi = 60 + random.nextInt(100); if (random.nextBoolean()){xi = -xi;}
    				int zi = 60 + random.nextInt(100); if (random.nextBoolean()){zi = -zi;}
    		    	post = playerentity.func_233580_cy_().func_177982_a(xi, 0, zi);
    		    	}
    		    	if (spawnSubs && random.nextInt(4) > 0) {GoSpawn = 3;}}
    		    	
    		    	if (TargetSpawning == "Specialist")
    		    	{
    		    	switch (GoSpawn) {
    		    	case 0: TargetAmmo = 0; TargetType = "Billoon"; k = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1 : 1); l = -105 + random.nextInt(210);  Points = 11; HighestRoll = 1; break;
    		    	case 1: TargetAmmo = 0; TargetType = "Assassinate"; k = (50 + random.nextInt(20)) * (random.nextBoolean() ? -1 : 1); l = -70 + random.nextInt(140); Points = 26 + Power*15; HighestRoll = 1; break;
    		    	case 2: TargetAmmo = 0; TargetType = "Miners"; k = 0; l=0; modx = 0; modz = 0;
    		    	// The miners start 30 blocks from the player on one axis and face back toward
    		    	// the player. For example, modx 30 is east of the player with a west-facing
    		    	// direction.
    		    	if (random.nextBoolean()) { if (random.nextBoolean()) {modx = 30;TargetDirection = Direction.WEST.func_185119_l();} else {modx = -30;TargetDirection = Direction.EAST.func_185119_l();}} else
    		    	{if (random.nextBoolean()) {modz = 30;TargetDirection = Direction.NORTH.func_185119_l(); } else {modz = -30;TargetDirection = Direction.SOUTH.func_185119_l();}}
    		    	Points = 31 + random.nextInt(20) + Power * 20; HighestRoll = 1; break;
    		    	case 3: TargetAmmo = 0; TargetType = "Submirine"; k = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1 : 1); l = -105 + random.nextInt(210);  Points = 11; HighestRoll = 1; break;
    		    	case 4: TargetAmmo = 0; TargetType = "Carrier"; k = (135 + random.nextInt(30)) * (random.nextBoolean() ? -1 : 1); l = -105 + random.nextInt(210);  Points = 11; HighestRoll = 1; break;
    		    	}
    		    	}
    		    	
    		    	// Every selected player gets a squad from the same event settings; Specialist
    		    	// choices overwrite them for each player in turn.
    		    	spawnSquad(world, Power, k, l, modx, modz, random, playerentity, false, PlayersInArea[rr]);
    		    	}
    		    	}
                }
                
                
                return 0;
             }
             else {
                return 0;
             }
          }
       }
    }
    
    
    
    /**
     * Places one squad near playerentity using the event fields. pow sets member gear and leader
     * logistics, k and l give the search offset, custom skips the biome test and objectives, and
     * multi is the count of nearby players that scales the budget.
     */
    public void spawnSquad(ServerWorld world, int pow, int k, int l, int modx, int modz, Random random, PlayerEntity playerentity, boolean custom, int multi) {
    	
    		rr2 = 0;
	    	// Up to 20 tries pick (k, l) or (−k, −l). A try is accepted when the biome fits; if
	    	// none fits, the last try is used anyway. With k and l both 0 the loop is skipped and
	    	// the passed modx and modz stand.
	    	while (rr2 < 20 && (k!=0 || l!=0)) {
	    		rr2++;
	    		if (random.nextBoolean()) { if (random.nextBoolean()) {modx = k;modz = l;} else { modx = -k; modz = -l;} 
					} else { if (random.nextBoolean()) {modx = k;modz = l;} else {modx = -k;modz = -l;}}
	    		
	    		// Submarine squads ignore k and l and try offsets of 60–179 blocks on both axes,
	    		// needing an ocean biome.
	    		if (TargetType == "Submirine") {
	    			modx = 60 + random.nextInt(120); modz = 60 + random.nextInt(120);
		    		if (random.nextBoolean()) { modx = modx * -1;}
		    		if (random.nextBoolean()) {modz = modz *-1;}
	    		}
	    		
	    		Biome biome = world.func_226691_t_(playerentity.func_233580_cy_().func_177982_a(modx, 0, modz));
	    		Biome.Category category = biome.func_201856_r();
	    		
	    		if (!custom) {
	    		if (TargetType != "Submirine") {
				if (category != Biome.Category.SWAMP && category != Biome.Category.OCEAN) { rr2 = 20;}} //Check if nice biome
	    		if (TargetType == "Submirine") {
	    			if (category == Biome.Category.OCEAN) { rr2 = 20;}}} else {rr2 = 20;}
	    	}
	    	
	    	PlayerEntity leader = playerentity;
	                BlockPos.Mutable mutablePos = leader.func_233580_cy_().func_239590_i_().func_196234_d(modx, 0, modz);
	                // When the world's area check over the box ±10 blocks around the chosen spot
	                // fails, no squad is spawned.
	                if (!world.func_217344_a(mutablePos.func_177958_n() - 10, mutablePos.func_177956_o() - 10, mutablePos.func_177952_p() - 10, mutablePos.func_177958_n() + 10, mutablePos.func_177956_o() + 10, mutablePos.func_177952_p() + 10)) {
	             return;
	          }
	            int i1 = 0;
	            EntityType<?> Spawn = null;
	            String Equip = "";
	            BlockPos TT = null;
	            String Var = "";
	            // Variants 8 and 9 make a rider squad and cap the roll at 31, which drops the
	            // costlier units.
	            if (TargetVariant > 7) {Var = "Riders";
	            if (HighestRoll > 31) {HighestRoll = 31;}}
	            
	            // TargetLocation refers to this same mutable object, so later changes to
	            // mutablePos in this method also show through it.
	            TargetLocation = mutablePos;
	            
	            // Hunt and Message squads target the surface above the player; for others TT stays
	            // null and the leader finds its own target.
	            if (TargetType == "Hunt" || TargetType == "Message") {TT = playerentity.func_233580_cy_();
	            TT = world.func_205770_a((Heightmap.Type.MOTION_BLOCKING_NO_LEAVES), TT);}
	            
	            //Nearby radars and portals add extra squad points
					int extra = 0; int extra2 = 0;
		    		// Radars within 100 blocks add 20 points each, up to 3, and portals within 200
		    		// blocks add 10 each, up to 40, or 5 each for Message and Build.
		    		List<TileEntity> armories = world.field_147482_g;
		    		for(TileEntity p : armories){
		    	    	 if (p instanceof TileEntityRadar && mutablePos.func_218140_a(p.func_174877_v().func_177958_n(), p.func_174877_v().func_177956_o(), p.func_174877_v().func_177952_p(), true) < 100 * 100)
		    	    	 { extra++; }
		    	    	 if (p instanceof TileEntityPortal && mutablePos.func_218140_a(p.func_174877_v().func_177958_n(), p.func_174877_v().func_177956_o(), p.func_174877_v().func_177952_p(), true) < 200 * 200)
		    	    	 { extra2++; }
		    	     }
					
					if (extra > 3) {extra = 3;}
					if (extra2 > 40) {extra2 = 40;}
					int useP = Points;
					// Example: 40 points with two other players near gives 40 × 1.66 = 66.4,
					// rounded to 66. One radar brings it to 86. The factor caps at 2 from four
					// extra players on.
					double multiMod = 1D + (multi * 0.33D); if (multiMod > 2D) {multiMod = 2D;}
					useP = (int) Math.round(useP * multiMod);
					useP+=extra * 20;
					if (TargetType != "Message" && TargetType != "Build")
					{useP+=extra2 * 10;} else {useP+=extra2 * 5;}
	    		  
	            	// Members are added until the budget is used up, so the last one may
	            	// overspend. Example: 26 points, roll bound 1 and pow 0 give three plain
	            	// members at 10 each (26, 16, 6, −4).
	            	while (useP > 0) 
	            	{
	            	// Billoon, Submarine and Carrier squads always roll 39, one vehicle each
	            	// costing 60. Assassinate always rolls 33, a Commando at 25.
	            	rr = random.nextInt(HighestRoll) + 1; if (TargetType == "Billoon") {rr = 39;}
	            	if (TargetType == "Submirine") {rr = 39;}
	            	if (TargetType == "Carrier") {rr = 39;} else
	            	if (TargetType == "Assassinate") {rr = 33;}
	            	
	            	
	            	// Rolls 1–20 give a 10-point Mi. At pow 1 and up, rider squads get Rider (+5),
	            	// miners get Pickaxe (+2), and rolls 11–20 get Spear (+2), with Pistol at pow
	            	// 3 above 17. Lower rolls need pow 2 for Rider or Spear gear.
	            	if (rr < 21) {useP -= 10;Spawn = ModEntities.MI.get();Equip = "";
        			if (pow > 0) {if (Var == "Riders") {Equip = "Rider"; useP -= 5;} else
   	            		if (TargetType == "Miners") {Equip = "Pickaxe"; useP -= 2;} else 
   	            	{if (rr > 10) {Equip = "Spear"; useP -= 2; if (pow > 2) {if (rr > 17) {Equip = "Pistol";}}} else {
   	            		if (rr > 7 && pow > 1) {Equip = "Rider"; useP -= 4;} else { if (pow > 1) {Equip = "Spear";if (pow > 2) {Equip = "SpearMiridium";}useP -= 2;}}}}}}
	            	else if (rr < 30) {useP -= 15;Spawn = ModEntities.MI.get();if (Var == "Riders") 
	            	{Equip = "RiderBow"; useP -= 4;} else {if (rr < 23 && pow > 1) {Equip = "RiderBow"; useP -= 4;}else {Equip = "Bow";}}}
	            	else if (rr < 32) {useP -= 30;Spawn = ModEntities.GOOB.get();Equip = "";if (Var == "Riders")
	            	{Spawn = ModEntities.TONK.get();}}
	            	else if (rr < 34) {useP -= 25;Spawn = ModEntities.COMMANDO.get();Equip = "Bow";}
	            	else if (rr < 36) {useP -= 25;Spawn = ModEntities.MI.get();Equip = "Gem";
	            	}else if (rr < 37 ) {useP -= 60;Spawn = ModEntities.INCINERATOR.get();Equip = "";}
	            	else if (rr < 39) {useP -= 45;Spawn = ModEntities.TONK.get();if (random.nextInt(4) == 0 && pow > 2) {useP -= 45;Spawn = ModEntities.CARRYMI.get();}Equip = "";}
	            	
	            	else if (rr < 40) {useP -= 60;if (TargetType == "Submirine") {Spawn = ModEntities.SUBMIRINE.get();}
	            	else if (TargetType == "Carrier") {Spawn = ModEntities.CARRYMI.get();}
	            	else {Spawn = ModEntities.BILLOO.get();}Equip = "";}
	            	
	            	if (!custom) {
	            	switch (TargetType) {
	            	case "Miners":
	            		// Miners are placed by player height: above 50 they start 30 below, above
	            		// 15 at the player's level with the target one block lower, else 30 above.
	            		if (playerentity.func_233580_cy_().func_177956_o() > 50) {TargetObjective = "TunnelUp"; TargetLocation = mutablePos; mutablePos.func_185336_p(playerentity.func_233580_cy_().func_177956_o() - 30);} else 
	            		if (playerentity.func_233580_cy_().func_177956_o() > 15) {TargetObjective = "Path"; TargetLocation = mutablePos.func_177977_b();mutablePos.func_185336_p(playerentity.func_233580_cy_().func_177956_o());} else 
	            		{TargetObjective = "Tunnel"; TargetLocation = mutablePos;mutablePos.func_185336_p(playerentity.func_233580_cy_().func_177956_o() + 30);}
	            		
	            		// Clears a 5×5 box of four layers starting one below the spot. Air in the
	            		// bottom layer becomes brick. Any non-air block in the box is removed
	            		// without drops when the spot three above it cannot see the sky. This
	            		// reuses the rr and rr2 fields.
	            		for (rr = 0; rr < 5; ++rr) {
            				for (rr2 = 0; rr2 < 5; ++rr2) {
            					for (rr3 = 0; rr3 < 4; ++rr3) {
            						rrpos = mutablePos.func_185334_h().func_177982_a(-2+rr, rr3-1, -2+rr2);
            						if (rr3==0 && world.func_180495_p(rrpos) == Blocks.field_150350_a.func_176223_P())
            						{world.func_180501_a(rrpos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);} else
            						if (world.func_180495_p(rrpos) != Blocks.field_150350_a.func_176223_P() && !world.func_226660_f_(rrpos.func_177981_b(3)))
	                					{world.func_175655_b(rrpos, false);}
            			}}}
            		break;
	            		
	            	case "Assassinate":
	            		TargetObjective = "Assassinate";
	            		mutablePos.func_185336_p(world.func_205770_a((Heightmap.Type.MOTION_BLOCKING_NO_LEAVES), mutablePos).func_177956_o());
            			break;
	            		
	            	default:
	                    mutablePos.func_185336_p(world.func_205770_a((Heightmap.Type.MOTION_BLOCKING_NO_LEAVES), mutablePos).func_177956_o());}
	            	} else {mutablePos.func_185336_p(world.func_205770_a((Heightmap.Type.MOTION_BLOCKING_NO_LEAVES), mutablePos).func_177956_o());}
	            	
	                	// Only the first member is the leader; if it cannot spawn, the whole squad
	                	// is dropped. Later members are placed whatever their result.
	                	if (i1 == 0) {
	                		if (!spawnPatrolMember(Spawn, pow, Equip, TT, world, mutablePos, random, true)) {
	                		return;}
	                		
	                		// Scout, Guardian and Message squads have no case here, so no radio is
	                		// alerted for them.
	                		SoundEvent alert = null;
	                		switch(TargetType) {
	                		case "Hunt":
	                			alert = ModSounds.CHATTER_HUNT.get();
	                			break;
	                		case "Carrier":
	                			alert = ModSounds.CHATTER_CARRIER.get();
	                			break;
	                		case "Build":
	                			alert = ModSounds.CHATTER_BUILD.get();
	                			break;
	                		case "Assassinate":
	                			alert = ModSounds.CHATTER_ASSASSIN.get();
	                			break;
	                		case "Billoon":
	                			alert = ModSounds.CHATTER_BILLOO.get();
	                			break;
	                		case "Explore":
	                			alert = ModSounds.CHATTER_EXPLORE.get();
	                			break;
	                			case "Miners":
		                			alert = ModSounds.CHATTER_MINERS.get();
		                			break;
	                			case "Submirine":
		                			alert = ModSounds.CHATTER_SUBMARINE.get();
		                			break;
	                		}
	                		if (alert != null)
	                    	    {this.alertRadio(world, alert, mutablePos);
	                    	    }
	                	} else {
	                		spawnPatrolMember(Spawn, pow, Equip, TT, world, mutablePos, random, false);

	                	} if (TargetType != "Miners") {
	                	// Non-miner members shift by −4..4 on x and z from the previous member;
	                	// miners all stand on one spot.
	                	mutablePos.func_223471_o(mutablePos.func_177958_n() + random.nextInt(5) - random.nextInt(5));
	                    mutablePos.func_223472_q(mutablePos.func_177952_p() + random.nextInt(5) - random.nextInt(5));}
	                    ++i1;	
	                   	}
	    }
    
    /**
     * Sets the alert sound on every radio within 200 blocks of the given position.
     */
    public void alertRadio(World wo, SoundEvent soundalert, BlockPos th) {
    	   
      List<TileEntity> ents = wo.field_147482_g;
      for(TileEntity bop : ents){
       	 // Squared distance is measured from block centres; each match has its sound and priority
       	 // fields overwritten, whatever they held before.
       	 if (bop instanceof TileEntityRadio && th.func_218140_a(bop.func_174877_v().func_177958_n(), bop.func_174877_v().func_177956_o(), bop.func_174877_v().func_177952_p(), true) < 200 * 200)
       	 {((TileEntityRadio) bop).snd = soundalert; ((TileEntityRadio) bop).pri = 5;}
      }     
      }

    /**
     * Builds one squad member from the event fields, placing it and adding it to the world. It
     * returns false if the entity cannot be created or the spawn check denies it. Every type
     * passed must create an EntityMi.
     */
    private boolean spawnPatrolMember(EntityType<?> unit, int poww, String weapons, BlockPos target, ServerWorld world, BlockPos pos, Random random, boolean leader) {
       EntityMi patrollerentity = (EntityMi) unit.func_200721_a(world);
       if (patrollerentity != null) {
          if (leader) {
             patrollerentity.setPatrolLeader(true);
             LOGGER.info("Spawning Mi Leader: " + TargetType);
             
             // A null target leaves the leader to pick its own with findPatrolTarget.
             if (target == null) {
            	 patrollerentity.findPatrolTarget();
             } else
            	 {patrollerentity.setPatrolTarget(target);
             } switch(TargetType){
             // Leader supplies: Hunt and Explore get 2–5 plus 4 per power level, Scout and
             // Guardian 3 per level, and other types keep the entity's default.
             case "Hunt": patrollerentity.Logistics = 2 + random.nextInt(4) + poww * 4; break;
             case "Explore": patrollerentity.Logistics = 2 + random.nextInt(4) + poww * 4; break;
             case "Scout": patrollerentity.Logistics = poww * 3; break;
             case "Guardian": patrollerentity.Logistics = poww * 3; break;
             }
             
             // Hunt leaders outside an army stage past the first get 4 more and greet; other
             // peaceful squad types greet without the bonus.
             if (TargetType == "Hunt" && Army < 2) {patrollerentity.Logistics = patrollerentity.Logistics + 4; patrollerentity.Greeting = true;} else
             if (TargetType == "Scout" || TargetType == "Explore" || TargetType == "Build" || TargetType == "Guardian" || TargetType == "Miners") {patrollerentity.Greeting = true;}
             
          }
          patrollerentity.MissionType = TargetType;
          // Vehicle squads get the mission type Alone instead of their own type.
          if (TargetType == "Billoon" || TargetType == "Submirine" || TargetType == "Carrier") {patrollerentity.MissionType = "Alone";}
          patrollerentity.Ammo = TargetAmmo;
          patrollerentity.Weapon = weapons;
          patrollerentity.PowerLevel = poww;
          patrollerentity.Objective = TargetObjective;
     	  patrollerentity.ObjectiveTarget = TargetLocation;
     	  patrollerentity.ObjectiveDirection = TargetDirection;
          double hh = pos.func_177956_o();
          // Billoo units start 100 blocks up for Billoon squads and 10 up otherwise; the spawn
          // check below still uses the ground position.
          if (patrollerentity instanceof EntityBilloo) {if (TargetType == "Billoon") {hh+=100D;} else {hh+=10D;}}
          patrollerentity.func_70107_b(pos.func_177958_n(), hh, pos.func_177952_p());
          // Forge's spawn check returns −1 when the spawn is denied.
          if (ForgeHooks.canEntitySpawn(patrollerentity, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), null, SpawnReason.PATROL) == -1) {
             return false;
          } else {
             // Initial spawn setup uses the local difficulty at pos, and the entity is then added
             // to the world.
             patrollerentity.func_213386_a(world, world.func_175649_E(pos), SpawnReason.PATROL, (ILivingEntityData)null, (CompoundNBT)null);
             world.func_242417_l(patrollerentity);
             return true;
          }
       } else {
          return false;
       }
    }
    
    
}
