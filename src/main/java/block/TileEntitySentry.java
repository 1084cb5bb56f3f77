/*
 * Block entity for a turret that, on the server, picks a visible hostile monster within 20 blocks
 * in front of its facing, shoots it for 6 damage and spends ammunition until it swaps itself for
 * an inactive sentry block. Every 62 to 71 ticks the tick method runs updateDestroyTarget on the
 * server. When the chosen target's UUID changes, it triggers a block update whose tag carries that
 * UUID. On the client the lookup runs every tick, updateClientTarget resolves the UUID to a nearby
 * living entity, and animationTick draws a particle beam to it. Beyond the base data, only the
 * target UUID is written to or read from NBT.
 */
package block;

import com.mimedex.ModSounds;

import entities.EntityMi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.DirectionProperty;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TileEntitySentry extends TileEntity implements ITickableTileEntity {
	/**
	 * Read from this block's state to decide which side counts as the front.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * Incremented every tick on both sides; feeds the hover value in animationTick.
	 */
	public int tickCount;
	/**
	 * Retarget timer for the server, reset to a random 0 to 9 once it passes 70.
	 */
	private int Count;
	/**
	 * Shots left. It starts at 20, drops by one per shot and is compared with a random draw to
	 * decide when the sentry shuts down.
	 */
	private int Ammo;
	private float activeRotation;
	@Nullable
	private LivingEntity destroyTarget;
	@Nullable
	private UUID destroyTargetUUID;

	public TileEntitySentry(TileEntityType<?> tileEntityType) {
		super(tileEntityType);
		this.Ammo = 20;
	}

	public TileEntitySentry() {
		this(ModTileEntities.SENTRY.get());
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		if (nbt.func_186855_b("Target")) {
			this.destroyTargetUUID = nbt.func_186857_a("Target");
		} else {
			this.destroyTargetUUID = null;
		}
		
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		if (this.destroyTargetUUID != null) {
			compound.func_186854_a("Target", this.destroyTargetUUID);
		}
		return compound;
	}
	
	
	
	@Nullable
	@Override
	public SUpdateTileEntityPacket func_189518_D_() {
		// Wraps the full update tag for this position, so the packet carries the target UUID.
		return new SUpdateTileEntityPacket(this.field_174879_c, 5, this.func_189517_E_());
	}

	@Override
	public CompoundNBT func_189517_E_() {
		return this.func_189515_b(new CompoundNBT());
	}
	
	@Override
	public void func_73660_a() {
		this.tickCount++;
		this.Count++;
		//The server re-targets about every 70 ticks; the random reset staggers the timing
		if (this.Count > 70) {
			this.Count = field_145850_b.field_73012_v.nextInt(10);	
		if (!this.field_145850_b.field_72995_K) {
			this.updateDestroyTarget();
		}
		}
		// The client skips the timer and refreshes target and beam every tick.
		if (this.field_145850_b.field_72995_K) {
			this.updateDestroyTarget();
			this.updateClientTarget();
			this.animationTick();
		}
	}
	
	private void updateDestroyTarget() {
		// The previous UUID is kept so the change check at the end can detect a new or cleared
		// target.
		UUID previousUUID = this.destroyTargetUUID;
		
		// On the client the cached entity is dropped on each call, so every tick resolves it again
		// from the UUID.
		if (this.field_145850_b.field_72995_K) {
			this.destroyTarget = null;
		}
		
		// A known UUID without a resolved entity is looked up again. If the entity is gone or
		// outside the box, the UUID is forgotten.
		if (this.destroyTarget == null && this.destroyTargetUUID != null) {
			this.destroyTarget = this.findDestroyTarget();
			if (this.destroyTarget == null) {
				this.destroyTargetUUID = null;
			}
		} else if (this.destroyTarget == null) {
			// The box is the sentry's block grown by 20 on each side, a 41-block cube, filtered to
			// monsters.
			List<LivingEntity> list = this.field_145850_b.func_175647_a(LivingEntity.class, this.getDestroyRangeAABB(), (mo) -> {
				return mo instanceof MonsterEntity;
			});
			List<LivingEntity> list2 = new ArrayList<>();
			if (!list.isEmpty()) {
				int x = this.field_174879_c.func_177958_n();
				int y = this.field_174879_c.func_177956_o();
				int z = this.field_174879_c.func_177952_p();
				
				BlockPos pos = this.field_174879_c;
				Direction dir = this.field_145850_b.func_180495_p(field_174879_c).func_177229_b(FACING);
				// Point 3 blocks ahead along FACING, used for the "in front" test.
				BlockPos LookPos = this.field_174879_c.func_177967_a(dir, 3);
				
				LivingEntity closest = null;
				// closest holds the closest monster by squared distance among the entities visited
				// before the loop stops. The loop stops at the first visible, non-excluded
				// monster.
				for (LivingEntity entity : list) {
					if (closest == null) {
						closest = entity;
					} else {
						if (closest.func_70092_e(x, y, z) > entity.func_70092_e(x, y, z)) {
							closest = entity;
						}
					}
					//Only entities in range and in front of the sentry
					if (field_174879_c.func_218141_a(entity.func_233580_cy_(), 20)) {
						// Keeps an entity only if it is closer to the look point than to the
						// sentry corner. Facing east, an entity 10 blocks east is 7 from the look
						// point against 10 from the sentry, so it is kept; 10 blocks west gives 13
						// against 10, so it is rejected.
						if (entity.func_70092_e(x, y, z) > entity.func_70092_e(LookPos.func_177958_n(), LookPos.func_177956_o(), LookPos.func_177952_p())) {
							boolean free = true;
							Vector3d posModifier = new Vector3d(x, y, z);
							BlockPos newPosition = pos;
							// Sight check: samples start at 1.0 and step by 0.5 along the
							// direction from the sentry corner to the entity, stopping short of
							// the distance, and each sample is rounded to a block. Any solid
							// material clears free, and setting f1 to 999 ends the loop.
							for (double f1 = 1.0; f1 < Math.sqrt(pos.func_218138_a(entity.func_213303_ch(), true)); f1 += 0.5D) {
								posModifier = new Vector3d((entity.func_213303_ch().field_72450_a - x), (entity.func_213303_ch().field_72448_b - y), (entity.func_213303_ch().field_72449_c - z)).func_72432_b().func_216372_d(f1, f1, f1);
								newPosition = new BlockPos(pos.func_177958_n() + Math.round(posModifier.field_72450_a), pos.func_177956_o() + Math.round(posModifier.field_72448_b), pos.func_177952_p() + Math.round(posModifier.field_72449_c));
								if (this.field_145850_b.func_180495_p(newPosition).func_185904_a().func_76220_a()) {
									free = false;
						            f1 = 999.0F;
						        }
							}
							if (free) {
								// Tamed EntityMi or those with Weapon "Train" are skipped, and
								// continue moves on so the search goes on past them.
								if (entity instanceof EntityMi) {
									if (((EntityMi)entity).isTame() || "Train".equals(((EntityMi)entity).Weapon)) {
										continue;
									}
								}
								list2.add(entity);
								// Stopping here means list2 holds at most the first acceptable
								// monster.
								break;
							}
						}
					}
				}
				if (!list2.isEmpty()) {
					this.destroyTarget = list2.get(0);
					this.destroyTargetUUID = this.destroyTarget.func_110124_au();				
				}
			}
		} else if (!this.destroyTarget.func_70089_S() || !field_174879_c.func_218141_a(destroyTarget.func_233580_cy_(), 20)) {
			this.destroyTarget = null;
		}
		
		if (!this.field_145850_b.field_72995_K && this.destroyTarget != null) {
			// Shuts down when Ammo is below a draw of 0 to 9. With Ammo from 20 down to 9 the shot
			// always fires, so 12 shots are certain. After that, Ammo 8 fails 1 in 10 times and
			// Ammo 0 fails 9 in 10.
			if (Ammo < field_145850_b.field_73012_v.nextInt(10)) {
				BlockPos blockpos = this.field_174879_c;
				this.field_145850_b.func_184148_a((PlayerEntity)null, blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p(), ModSounds.SFX_POWEROFF.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);
				Direction dir = this.field_145850_b.func_180495_p(blockpos).func_177229_b(DirectionalBlock.field_176387_N); 
				// Replaces this block with the inactive sentry while keeping the facing; flag 3
				// updates neighbours and clients.
				this.field_145850_b.func_180501_a(blockpos, ModBlocks.TUBIAN_SENTRY_INACTIVE.get().func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, dir), 3);
			} else {
				Ammo--;
				this.field_145850_b.func_184148_a((PlayerEntity)null, this.destroyTarget.func_226277_ct_(), this.destroyTarget.func_226278_cu_(), this.destroyTarget.func_226281_cx_(), SoundEvents.field_187606_E, SoundCategory.BLOCKS, 1.0F, 1.0F);
				this.destroyTarget.func_70097_a(DamageSource.field_76376_m, 6.0F);				
			}
			// The entity is cleared after every shot so the next cycle looks it up again by UUID in range.
			// The UUID stays set for syncing.
			this.destroyTarget = null;
		}

		// Flag 2 sends the block update to clients, so the new UUID in the update tag reaches
		// them.
		if (!Objects.equals(previousUUID, this.destroyTargetUUID)) {
			BlockState state = this.func_195044_w();
			this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 2);
		}
		
	}
		
	private void updateClientTarget() {
		// With no UUID the entity is cleared. Otherwise it is resolved again when missing or when
		// its UUID differs, and the UUID is dropped if nothing matches.
		if (this.destroyTargetUUID == null) {
			this.destroyTarget = null;
		} else if (this.destroyTarget == null || !this.destroyTarget.func_110124_au().equals(this.destroyTargetUUID)) {
			this.destroyTarget = this.findDestroyTarget();
			if (this.destroyTarget == null) {
				this.destroyTargetUUID = null;
			}
		}
		
	}
	
	private AxisAlignedBB getDestroyRangeAABB() {
	    int i = this.field_174879_c.func_177958_n();
	    int j = this.field_174879_c.func_177956_o();
	    int k = this.field_174879_c.func_177952_p();
	    return (new AxisAlignedBB(i, j, k, i + 1, j + 1, k + 1)).func_186662_g(20.0D);
	}
	
	@Nullable
	private LivingEntity findDestroyTarget() {
		// Returns an entity only when exactly one in the box has the UUID. Zero matches give null,
		// so callers forget the target.
		List<LivingEntity> list = this.field_145850_b.func_175647_a(LivingEntity.class, this.getDestroyRangeAABB(), (target) -> {
			return target.func_110124_au().equals(this.destroyTargetUUID);
		});
		return list.size() == 1 ? list.get(0) : null;
	}


	
	private void animationTick() {
		double Hover = MathHelper.func_76126_a((float)(this.tickCount + 35) * 0.1F) / 2.0F + 0.5F;
		Hover = (Hover * Hover + Hover) * 0.3F;
		if (this.destroyTarget != null) {
			double posX = this.field_174879_c.func_177958_n() + 0.5D;
			double posY = this.field_174879_c.func_177956_o() + 0.5D;
			double posZ = this.field_174879_c.func_177952_p() + 0.5D;
			//Particle beam from the sentry to the target
			for (double f = 0.0; f < Math.round(Math.sqrt(this.destroyTarget.func_70092_e(posX, posY, posZ)) * 3) + 1; f += 2.0D) {
				Vector3d posModifier = new Vector3d((this.destroyTarget.func_226277_ct_() - posX), (this.destroyTarget.func_226278_cu_() - posY), (this.destroyTarget.func_226281_cx_() - posZ)).func_72432_b().func_216372_d(f / 3, f / 3, f / 3);
				Vector3d velModifier = new Vector3d((this.destroyTarget.func_226277_ct_() - posX), (this.destroyTarget.func_226278_cu_() - posY), (this.destroyTarget.func_226281_cx_() - posZ)).func_72432_b().func_216372_d(0.1D, 0.1D, 0.1D);
				this.field_145850_b.func_195594_a(ParticleTypes.field_197631_x, posX + posModifier.field_72450_a, posY + posModifier.field_72448_b, posZ + posModifier.field_72449_c, velModifier.field_72450_a, velModifier.field_72448_b, velModifier.field_72449_c);
			}
		} 

	}
	
	/**
	 * Constant; no state is consulted.
	 */
	public boolean isActive() {
		return true; 
	}

	 @OnlyIn(Dist.CLIENT)
	   public boolean isHunting() {
	      return true;
	   }

	   @OnlyIn(Dist.CLIENT)
	   public float getActiveRotation(float partialTicks) {
	      // Turns activeRotation plus the partial tick into an angle at −0.0375 per tick.
	      return (this.activeRotation + partialTicks) * -0.0375F;
	   }
	   
	   public void playSound(SoundEvent soundIn) {
		      // Plays at the sentry's block for all nearby players, since no player is excluded.
		      this.field_145850_b.func_184133_a((PlayerEntity)null, this.field_174879_c, soundIn, SoundCategory.BLOCKS, 1.0F, 1.0F);
		   }
}
