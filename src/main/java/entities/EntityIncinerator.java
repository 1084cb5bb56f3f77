/*
 * A hostile mob built on EntityMi with fixed attributes, custom sounds, two particles per tick and
 * a melee hit. A nested goal runs a leap attack. It starts at random when a target is 2 to 20 away
 * and func_233570_aj_ holds, then counts ticks in the entity's `stage` field. The mob stands still
 * until tick 40, launches at the target on tick 40, explodes once if grounded between ticks 46 and
 * 97, and stops at tick 100. The goal resets `stage` each time it starts.
 */
package entities;

import com.mimedex.ModSounds;

import java.util.EnumSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityIncinerator extends EntityMi
{
    /**
     * Tick counter of ChargeAttack. It lives on the entity, so it keeps its last value between
     * runs until func_75249_e zeroes it.
     */
    protected int stage;


    public EntityIncinerator(EntityType<? extends EntityMi> type, World world) {
        super(type, world);
        this.field_70728_aV = 30;
        this.field_70138_W = 1.1F;
    }


    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Adds the charge goal at priority 2, with 0.6 as its vertical launch factor, on top of
        // the superclass's goals.
        this.field_70714_bg.func_75776_a(2, new ChargeAttack(this, 0.6f));
    }

    /**
     * Starts from MonsterEntity defaults, and each call overrides one attribute. The values 3 for
     * field_233823_f_ and 1 for field_233824_g_ are read back in func_70652_k as damage and
     * knockback.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 75)
                .func_233815_a_(Attributes.field_233823_f_, 3)
                .func_233815_a_(Attributes.field_233824_g_, 1)
                .func_233815_a_(Attributes.field_233825_h_, 2)
                .func_233815_a_(Attributes.field_233830_m_, 3)
                .func_233815_a_(Attributes.field_233819_b_, 45)
                .func_233815_a_(Attributes.field_233821_d_, 0.20000000298023224)
                .func_233815_a_(Attributes.field_233820_c_, 1)
                .func_233815_a_(Attributes.field_233826_i_, 16);

    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource p_184601_1_) {
        return SoundEvents.field_226143_fP_;
    }

    @Override
    protected SoundEvent func_184639_G()
    {
        return ModSounds.INCINERATOR_AMBIENT.get();
    }

    @Override
    public int func_70627_aG()
    {
        return 90;
    }

    @Override
    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187539_bB;
    }

    @Override
    public void func_70636_d() {
        // Adds two particles with zero velocity at points offset by 1.5 around the mob, then calls
        // super so the normal per-tick logic still runs.
        this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(1.5D), this.func_226279_cv_(), this.func_226287_g_(1.5D), 0.0D, 0.0D, 0.0D);
        this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226282_d_(1.5D), this.func_226279_cv_(), this.func_226287_g_(1.5D), 0.0D, 0.0D, 0.0D);
        super.func_70636_d();
    }

    static class ChargeAttack extends Goal
    {
        private final EntityIncinerator mob;
        private LivingEntity target;
        /**
         * Multiplied by the height factor d1 at launch to give the upward speed.
         */
        private final float yd;

        public ChargeAttack(EntityIncinerator creature, float y) {
            this.mob = creature;
            this.yd = y;
            this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
        }


        @Override
        public boolean func_75250_a()
        {
            if (this.mob.func_184207_aI()) {
                return false;
            }

            // Cached once here; the launch on tick 40 aims at this entity and it is never
            // refreshed.
            this.target = this.mob.func_70638_az();
            if (this.target == null) return false;
            double d0 = this.mob.func_70032_d(this.target);

            if(d0 < 2.0D || d0 > 20.D) return false;
            if(!this.mob.func_233570_aj_()) return false;
            // About a 1 in 100 chance each time every other check passes, so charges are rare.
            return this.mob.func_70681_au().nextInt(100) == 0;
        }

        @Override
        public boolean func_75253_b()
        {
            // The target can only become null here if the start check left it null, so in practice
            // the tick count alone ends the goal.
            if(this.mob.stage >= 100 || this.target == null) return false;
            else return true;
        }

        @Override
        public void func_75246_d()
        {
            // Incremented first, so the first tick sees stage 1 and navigation is cleared on ticks
            // 1 to 39.
            this.mob.stage += 1;

            if(this.mob.stage < 40) this.mob.func_70661_as().func_75499_g();

            if(this.mob.stage == 40)
            {
                this.mob.func_184224_h(true);
                Vector3d vector3d = this.mob.func_213322_ci();
                Vector3d vector3d1 = new Vector3d(this.target.func_226277_ct_() - this.mob.func_226277_ct_(), 0.0D, this.target.func_226281_cx_() - this.mob.func_226281_cx_());

                // Normalises only when the horizontal offset is non-zero, avoiding a division by
                // zero when the target is straight above or below.
                if (vector3d1.func_189985_c() > 1.0E-7D) {
                    vector3d1 = vector3d1.func_72432_b().func_186678_a(0.6D).func_178787_e(vector3d.func_186678_a(0.3D));
                }

                // Example: distance 12 gives d = 4, so a unit direction times 0.6 becomes 2.4
                // sideways if the mob was still. A target 5 higher gives d1 = 1.5, so the upward
                // speed is 0.9. A target on the same level gives 0.5, which is raised to 1, so the
                // upward speed is 0.6.
                double d = this.mob.func_70032_d(this.target) / 3.0F;
                double d1 = (0.2d * (this.target.func_226278_cu_() - this.mob.func_226278_cu_())) + 0.5d;
                if(d1 < 1) d1 = 1;
                vector3d1 = vector3d1.func_216372_d(d,d,d);
                this.mob.func_213293_j(vector3d1.field_72450_a, (double)(this.yd * d1), vector3d1.field_72449_c);

                // Pitch is random between 1/1.2 and 1.
                this.mob.func_184185_a(ModSounds.INCINERATOR_ATTACK.get(), 1.0F, 1.0F / (this.mob.func_70681_au().nextFloat() * 0.2F + 1.0F));
            }

            // Setting stage to 98 stops a second explosion. On the next tick, stage 99 undoes
            // func_184224_h, and the goal ends at 100. If the mob never meets the ground check in
            // this window, there is no explosion.
            if(this.mob.stage > 45 && this.mob.func_233570_aj_() && this.mob.stage < 98)
            {
                // The same griefing answer picks DESTROY or NONE and is passed as the boolean
                // argument. The explosion strength is 1.25.
                Explosion.Mode explosion$mode = ForgeEventFactory.getMobGriefingEvent(this.mob.field_70170_p, this.mob) ? Explosion.Mode.DESTROY : Explosion.Mode.NONE;
                boolean flag = ForgeEventFactory.getMobGriefingEvent(this.mob.field_70170_p, this.mob);
                this.mob.field_70170_p.func_217398_a(this.mob, this.mob.func_226277_ct_(), this.mob.func_226278_cu_(), this.mob.func_226281_cx_(), 1.25F, flag, explosion$mode);
                this.mob.stage = 98;

            }
            if(this.mob.stage > 98) this.mob.func_184224_h(false);
        }

        @Override
        public void func_75249_e() {

            // Zeroed so every run counts its phases from tick 0.
            this.mob.stage = 0;
        }
    }


    @Override
    public boolean func_70652_k(Entity entityIn) {
        float f = (float)this.func_233637_b_(Attributes.field_233823_f_);
        float f1 = (float)this.func_233637_b_(Attributes.field_233824_g_);
        // Called before the damage attempt, so it happens even when the hit is rejected.
        entityIn.func_70015_d(6);

        boolean flag = entityIn.func_70097_a(DamageSource.func_76358_a(this), f);

        if (flag) {

            // Knockback strength is half of f1, with its direction taken from field_70177_z
            // converted from degrees to radians. The mob's own horizontal motion drops to 60%. The
            // effect, lasting 60 ticks at amplifier 2, is applied only in this branch.
            if (f1 > 0.0F && entityIn instanceof LivingEntity) {
                ((LivingEntity)entityIn).func_233627_a_((double)(f1 * 0.5F), (double)MathHelper.func_76126_a(this.field_70177_z * 0.017453292F) + 1.0D, (double)(-MathHelper.func_76134_b(this.field_70177_z * 0.017453292F)));
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
                ((LivingEntity) entityIn).func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 2));

            }

            if (entityIn instanceof PlayerEntity) {
                PlayerEntity entityplayer = (PlayerEntity)entityIn;
                this.func_233655_a_(entityplayer, this.func_184614_ca(), entityplayer.func_184587_cr() ? entityplayer.func_184607_cu() : ItemStack.field_190927_a);
            }
            this.func_174815_a(this, entityIn);
            this.func_130011_c(entityIn);
        }

        // Plays whether or not the hit landed.
        this.func_184185_a(SoundEvents.field_187606_E, 1.0F, 1.0F);

        return flag;
    }




}
