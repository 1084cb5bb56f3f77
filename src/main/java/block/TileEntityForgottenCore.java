/*
 * Keeps a floor's quota of Relicoids around a core block. Each tick it compares the Relicoids
 * within 128 blocks horizontally and 8 vertically with a per-floor quota, and while the count is
 * short and either Mi and a player are nearby or the first-spawn flag is set, it counts down and
 * spawns one. Floor and the first-spawn flag are saved and sent to clients, but the countdown is
 * not.
 */
package block;

import entities.EntityMi;
import entities.EntityRelicoid;
import entities.ModEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.AxisAlignedBB;

public class TileEntityForgottenCore extends TileEntity implements ITickableTileEntity
{	
	/**
	 * 4 disables the tick entirely; 1, 2 and 3 set quotas of 5, 3 and 2, and any other value gives
	 * a quota of 0.
	 */
	public int Floor = 4;
	private int respawn = 100;
	/**
	 * Spawning happens only while this is true; the first tick on which the quota is met, or no
	 * trigger holds, clears it for good.
	 */
	private boolean firstRespawn = true;
	
	public TileEntityForgottenCore(TileEntityType<?> p_i48289_1_)
	{
		super(p_i48289_1_);
	}
	
	public TileEntityForgottenCore()
	{
		this(ModTileEntities.FORGOTTEN_CORE.get());
	}
	
	@Override
	public CompoundNBT func_189515_b(CompoundNBT p_189515_1_)
	{
		super.func_189515_b(p_189515_1_);
		p_189515_1_.func_74768_a("Floor", Floor);
		p_189515_1_.func_74757_a("First", firstRespawn);
		return p_189515_1_;
	}
	
	@Nullable
	@Override
	public SUpdateTileEntityPacket func_189518_D_()
	{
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
		firstRespawn = p_230337_2_.func_74767_n("First");
		super.func_230337_a_(p_230337_1_, p_230337_2_);
	}
	
	/**
	 * A countdown starting at 100 sees 100 down to 1 before reaching the else branch, so a spawn
	 * comes every 101 ticks while the condition keeps holding. Example at Floor 2 with no
	 * Relicoids present: one spawns per 101 ticks until three exist, then the outer else sets
	 * respawn to 6000 and clears firstRespawn.
	 */
	public void func_73660_a()
	{
		if(Floor==4)
		{
			return;
		}
		
		// With a quota of 0 the size test fails at once, so firstRespawn is cleared on the first
		// tick.
		if(nearbyRelicoid().size()<RelicoidCount()&&(nearbyMi()||firstRespawn))
		{
			if(respawn-->0)
			{
			}else
			{
				respawn = 100;
				if(firstRespawn)
				{
					EntityRelicoid relicoid = ModEntities.RELICOID.get().func_200721_a(this.field_145850_b);
					// Each new Relicoid is centred one block above the core.
					relicoid.func_70012_b((double)this.field_174879_c.func_177958_n() + 0.5D, (double)this.field_174879_c.func_177956_o() + 1.0D, (double)this.field_174879_c.func_177952_p() + 0.5D, 0.0F, 0.0F);
			        relicoid.func_180481_a(this.field_145850_b.func_175649_E(this.field_174879_c));
			        this.field_145850_b.func_217376_c(relicoid);
			        relicoid.func_70656_aK();
				}
			}	
		}else
		{
			respawn = 6000;
			firstRespawn = false;
		}
	}
	
	private int RelicoidCount()
	{
		switch(Floor)
		{
		case 1:
			return 5;
		case 2:
			return 3;
		case 3:
			return 2;
		default:
			return 0;
		}
	}
	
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
	 * True only when some Mi is within 128 horizontally and 8 vertically and some player is within
	 * 128 in every direction; tame Mi count as well.
	 */
	private boolean nearbyMi()
	{
		int posX = this.field_174879_c.func_177958_n();
		int posY = this.field_174879_c.func_177956_o();
		int posZ = this.field_174879_c.func_177952_p();
        AxisAlignedBB box = (new AxisAlignedBB((double)posX, (double)posY, (double)posZ, (double)(posX + 1), (double)(posY + 1), (double)(posZ + 1))).func_72314_b(128.0D, 8.0D, 128.0D);
        List<EntityMi> list = this.field_145850_b.func_217357_a(EntityMi.class, box);
        
        AxisAlignedBB box2 = (new AxisAlignedBB((double)posX, (double)posY, (double)posZ, (double)(posX + 1), (double)(posY + 1), (double)(posZ + 1))).func_72314_b(128.0D, 128.0D, 128.0D);
        List<PlayerEntity> list2 = this.field_145850_b.func_217357_a(PlayerEntity.class, box2);
  
        return !list.isEmpty()&&!list2.isEmpty();
	}
}
