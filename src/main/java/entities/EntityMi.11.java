package entities;
import block.ModBlocks;
import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob
{
	
	//Advance the named chore or construction around where by one step;
	//most placements return right after setting a single block.
	protected void Build(BlockPos where, String type)
	{
		BlockPos mine = where;
		// Each call places at most one block and then returns, so a structure grows one block per
		// call. The closing steps after the loops run only on a call that finds nothing left to
		// place. Clearing a block does not return, so one pass may clear many blocks.
		switch (type)
		{
			case "PlaceTrees":
			{
				//Count saplings and logs already nearby
				int Trees = 0;
				for (int by = -2; by < 3; by++)
				{
					for (int bx = -4; bx < 5; bx++)
					{
						for (int bz = -4; bz < 5; bz++)
						{
							// Counting returns as soon as a fourth sapling or log is seen, so four
							// or more nearby means nothing is planted.
							mine = where.func_177982_a(bx, by, bz);
							if ((field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196674_t)
									|| field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K))
									&& ++Trees > 3)
							{
								return;
							}
						}
					}
				}
				//Plant saplings on free dirt or grass
				if (Trees < 4)
				{
					for (int by = -2; by < 3; by++)
					{
						for (int bx = -5; bx < 6; bx++)
						{
							for (int bz = -5; bz < 6; bz++)
							{
								mine = where.func_177982_a(bx, by, bz);
								// Each eligible spot is taken with a one-in-three chance, and
								// Trees carries on from the count above. With 2 already nearby, at
								// most 2 more are planted.
								if (field_70170_p.field_73012_v.nextInt(3) == 0
										&& field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a)
										&& (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d)
										|| field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i)))
								{
									field_70170_p.func_180501_a(mine, Blocks.field_196674_t.func_176223_P(), 3);
									if (++Trees > 3)
									{
										return;
									}
								}
							}
						}
					}
				}
				break;
			}
			case "CutTrees":
			{
				// Up to five matching blocks are handled per call; the fifth one returns.
				int rep = 0;
				for (int by = -2; by < 16; by++)
				{
					for (int bx = -7; bx < 8; bx++)
					{
						for (int bz = -7; bz < 8; bz++)
						{
							mine = where.func_177982_a(bx, by, bz);
							if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
									|| field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196642_W))
							{
								// Obtains counts only field_196617_K blocks, and only when
								// ObjectiveTarget holds a TileEntityFriendlyBeacon. This test and
								// the replant test both read the block before it is changed.
								if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
										&& field_70170_p.func_175625_s(ObjectiveTarget) instanceof TileEntityFriendlyBeacon)
								{
									((TileEntityFriendlyBeacon) field_70170_p.func_175625_s(ObjectiveTarget)).Obtains++;
								}
								//Replant a sapling where a log stood on soil, otherwise just clear the block
								if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
										&& (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d)
										|| field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i)))
								{
									field_70170_p.func_180501_a(mine, Blocks.field_196674_t.func_176223_P(), 3);
								}
								else
								{
									field_70170_p.func_175655_b(mine, false);
								}
								if (++rep > 4)
								{
									return;
								}
							}
						}
					}
				}
				break;
			}
			case "Armory":
			{
				for (int by = -3; by < 5; by++)
				{
					for (int bx = -5; bx < 6; bx++)
					{
						for (int bz = -5; bz < 6; bz++)
						{
							// The footprint is a diamond of radius 8 cut from the 11 by 11 square,
							// so corners such as (5,4) with sum 9 are skipped. Cells with sum 8
							// form the wall.
							if (Math.abs(bz) + Math.abs(bx) < 9)
							{
								mine = where.func_177982_a(bx, by, bz);
								// Branch order sets priority. The two bottom layers are filled
								// only where the block is Blocks.field_150350_a, and layer -1 is
								// floored. Layer 4 is tested before the edge, so the roof rim gets
								// brick, not pillars.
								if (by < -1)
								{
									if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -1)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_BRICK.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == 4)
								{
									// The roof's centre diamond, with a sum under 4 (25 cells),
									// gets MITREAN_GLASS, and the rest of the layer gets brick.
									if (Math.abs(bz) + Math.abs(bx) < 4)
									{
										if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MITREAN_GLASS.get()))
										{
											field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_GLASS.get()).func_176223_P(), 3);
											return;
										}
									}
									else if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_BRICK.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (Math.abs(bz) + Math.abs(bx) == 8)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (!field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (bx != 0 || bz != 0))
								{
									// Interior cells of layers 0 to 3 are cleared, except the
									// centre column at bx = bz = 0.
									field_70170_p.func_175655_b(mine, false);
								}
							}
						}
					}
				}
				// This is reached only when every layer already matches, so supplies appear only
				// on a finished build.
				GenerateSupplies(where);
				// The block two above where is broken last; canBuild tests the same offset above
				// ObjectiveTarget.
				field_70170_p.func_175655_b(where.func_177981_b(2), false);
				break;
			}
			case "Mine":
			{
				for (int by = -6; by < 3; by++)
				{
					for (int bx = -6; bx < 7; bx++)
					{
						for (int bz = -6; bz < 7; bz++)
						{
							if (Math.abs(bz) + Math.abs(bx) < 10)
							{
								mine = where.func_177982_a(bx, by, bz);
								// Layers -6 to -4 are filled with field_150348_b where the block
								// is field_150350_a. The rim at sum 9 takes pillars for layers -3
								// to 2 before the chiseled rings are tested, so the rings never
								// overwrite it. The rings step outward, at 4 on layer -3, 5 on -2
								// and 6 on -1.
								if (by < -3)
								{
									if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
									{
										field_70170_p.func_180501_a(mine, Blocks.field_150348_b.func_176223_P(), 3);
										return;
									}
								}
								else if (Math.abs(bz) + Math.abs(bx) == 9)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -3 && (Math.abs(bx) == 4 || Math.abs(bz) == 4))
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -2 && (Math.abs(bx) == 5 || Math.abs(bz) == 5))
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -1 && (Math.abs(bx) == 6 || Math.abs(bz) == 6))
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_CHISELED.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (!field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (bx != 0 || bz != 0))
								{
									field_70170_p.func_175655_b(mine, false);
								}
							}
						}
					}
				}
				// Supplies go two below where, unlike Armory, which uses where itself.
				GenerateSupplies(where.func_177979_c(2));
				field_70170_p.func_175655_b(where.func_177981_b(2), false);
				break;
			}
			case "Greenery":
			{
				for (int by = -3; by < 5; by++)
				{
					for (int bx = -4; bx < 5; bx++)
					{
						for (int bz = -4; bz < 5; bz++)
						{
							if (Math.abs(bz) + Math.abs(bx) < 7)
							{
								mine = where.func_177982_a(bx, by, bz);
								// Greenery is a radius-6 diamond. Layer -1 gets planks outside
								// radius 4 and MISTRUM_GRASS inside. Roof layer 4 gets brick only
								// on the rim, and its interior is cleared.
								if (by < -1)
								{
									if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_PLANKS.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -1)
								{
									if (Math.abs(bz) + Math.abs(bx) > 4)
									{
										if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MITREAN_PLANKS.get()))
										{
											field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_PLANKS.get()).func_176223_P(), 3);
											return;
										}
									}
									else if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_GRASS.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_GRASS.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == 4 && Math.abs(bz) + Math.abs(bx) == 6)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_BRICK.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (Math.abs(bz) + Math.abs(bx) == 6)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (!field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (bx != 0 || bz != 0))
								{
									field_70170_p.func_175655_b(mine, false);
								}
							}
						}
					}
				}
				field_70170_p.func_175655_b(where.func_177981_b(2), false);
				break;
			}
			case "GoobGrow":
			{
				for (int by = -3; by < 7; by++)
				{
					for (int bx = -5; bx < 6; bx++)
					{
						for (int bz = -5; bz < 6; bz++)
						{
							if (Math.abs(bz) + Math.abs(bx) < 9)
							{
								mine = where.func_177982_a(bx, by, bz);
								// This is the same layout as Greenery, with radius 8 and the rim
								// rising to layer 6. No supplies are generated.
								if (by < -1)
								{
									if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_PLANKS.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == -1)
								{
									if (Math.abs(bz) + Math.abs(bx) > 4)
									{
										if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MITREAN_PLANKS.get()))
										{
											field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MITREAN_PLANKS.get()).func_176223_P(), 3);
											return;
										}
									}
									else if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_GRASS.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_GRASS.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (by == 6 && Math.abs(bz) + Math.abs(bx) == 8)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_BRICK.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (Math.abs(bz) + Math.abs(bx) == 8)
								{
									if (!field_70170_p.func_180495_p(mine).func_203425_a((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ((Block) (Object) ModBlocks.MISTRUM_PILLAR.get()).func_176223_P(), 3);
										return;
									}
								}
								else if (!field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (bx != 0 || bz != 0))
								{
									field_70170_p.func_175655_b(mine, false);
								}
							}
						}
					}
				}
				field_70170_p.func_175655_b(where.func_177981_b(2), false);
				break;
			}
			default:
				break;
		}
	}
	
	protected EntityMi  Leader(EntityMi who)
	{
		List<EntityMi> Team = findLeader(who);
		    // This is null when no leader is in range; otherwise it is whichever match the search
		    // lists first.
		    if ( Team.isEmpty() ) return null;
		return Team.get(0);
		}
	
	protected boolean canBuild()
	{
		// This is true only when the block two above ObjectiveTarget is MITREAN_CORE.
		return EntityMi.this.field_70170_p.func_180495_p(this.ObjectiveTarget.func_177981_b(2)).func_203425_a((Block) (Object) ModBlocks.MITREAN_CORE.get());
	}
	
	protected void goHome(EntityMi Mi) 
	{
		Mi.Objective = "FacilityGroup";
	    Mi.ObjectiveTarget = Mi.friendlyHome;
	    Mi.friendlyFacilityID = 0;
	    Mi.ObjectiveProgress = 1;
	}
	
	protected BlockPos FindScoutTarget(EntityMi Mi)
    {
        BlockPos pos = Mi.func_233580_cy_();
        Random rr = Mi.field_70146_Z;
        //Initial X,Z
        //use coinflip for signs
        int oShit = 0;
        int siganthim = 0;
        int cigany = 0;
        boolean flag = false;
        // The loop runs at least once and at most six times, retrying only while the chosen spot's
        // biome category is OCEAN. Each retry steps from the last tried position, not from the
        // start.
        while( oShit == 0 || (oShit < 6 && Mi.field_70170_p.func_226691_t_(pos).func_201856_r() == Biome.Category.OCEAN) )
        {
        	++oShit;
            // Each axis moves 25 to 39 blocks with a coin-flip sign. For example, nextInt results
            // 10 and 3 with signs negative and positive give an offset of (-35, 0, 28).
            siganthim = 25 + rr.nextInt(15);
            cigany = 25 + rr.nextInt(15);
            flag = rr.nextBoolean();
            if(flag) siganthim *= -1;
            flag = rr.nextBoolean();
            if(flag) cigany *= -1;
            pos = pos.func_177982_a( siganthim, 0, cigany );
            // Y is replaced from the MOTION_BLOCKING_NO_LEAVES heightmap at the new X and Z.
            pos = Mi.field_70170_p.func_205770_a( Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos );
        }
        return pos;
    }
	//Scour a scan range for beacons and cores where one might wish to place a new beacon
	protected boolean isBeaconCandidate(BlockPos pos)
	{
		// Only tile entities in this list are checked; with none, every pos qualifies.
		List<TileEntity> list = EntityMi.this.field_70170_p.field_147482_g;
			for (TileEntity ent : list)
			{
				// Any beacon or core scoring under 400 against pos rejects it, and the first one
				// found ends the scan.
				if( (ent instanceof TileEntityFriendlyBeacon || ent instanceof TileEntityFriendlyCore) 
					&& 
					ent.func_174877_v().func_218140_a(pos.func_177958_n() , pos.func_177956_o() , pos.func_177952_p(), true) < 400 )
				{
					return false;
				}
			}
		return true;
    }
	
    //Scour a scan range for mission leaders
	protected List<EntityMi> findLeader(final EntityMi cast)
	{
		// The search box is cast's bounding box grown by 64 horizontally and 32 vertically. A
		// match needs the same Objective and missionID and isFriendlyLeader set, so cast itself
		// can be returned.
		List<EntityMi> Na = cast.field_70170_p.func_175647_a
		(EntityMi.class, cast.func_174813_aQ().func_72314_b(64.0D, 32.0D, 64.0D), wolf -> wolf.Objective == cast.Objective && wolf.missionID == cast.missionID && wolf.isFriendlyLeader); 
		return Na;
    }
	
}
