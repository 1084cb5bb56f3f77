/*
 * Abstract CreatureEntity base that fixes the sounds, sound category and volume for its
 * subclasses. It also filters damage through func_180431_b and provides static spawn-rule and
 * attribute helpers. Ammunition lookup for ShootableItem holders comes with a fallback stack.
 */
package entities;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class EntityAbstractLegacy extends CreatureEntity {
    protected EntityAbstractLegacy(EntityType<? extends EntityAbstractLegacy> type, World worldIn) {
        super(type, worldIn);
        // Every subclass starts with field_70728_aV set to 5.
        this.field_70728_aV = 5;
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    @Override
    public void func_70636_d() {
        // func_82168_bl runs before the parent's update on every call.
        this.func_82168_bl();
        super.func_70636_d();
    }

    @Override
    public void func_70642_aH() {
        SoundEvent soundevent = this.func_184639_G();
        if (soundevent != null) {
            // Plays at volume 3.0, not the usual default, so the sound carries farther; a null
            // sound is skipped.
            this.func_184185_a(soundevent, 3.0F, this.func_70647_i());
        }
    }

    @Override
    protected SoundEvent func_184184_Z() {
        return SoundEvents.field_187593_cC;
    }

    @Override
    protected SoundEvent func_184181_aa() {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damageIn) {
        // Damage that func_180431_b rejects is refused with false before the parent is consulted.
        return this.func_180431_b(source) ? false : super.func_70097_a(source, damageIn);
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187741_cz;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187738_cy;
    }

    @Override
    protected SoundEvent func_184588_d(int p_184588_1_) {
        // Values above 4 pick field_187735_cx; 4 or less pick field_187589_cA.
        return p_184588_1_ > 4 ? SoundEvents.field_187735_cx : SoundEvents.field_187589_cA;
    }

    public float func_205022_a(BlockPos p_205022_1_, IWorldReader p_205022_2_) {
        // Higher world values at the position give lower scores; a value of 0.5 scores exactly 0.
        return 0.5F - p_205022_2_.func_205052_D(p_205022_1_);
    }

    public static boolean checkMonsterSpawnRules(EntityType<? extends EntityAbstractLegacy> p_223326_0_, IServerWorld p_223326_1_, SpawnReason p_223326_2_, BlockPos p_223326_3_, Random p_223326_4_) {
        return func_223315_a(p_223326_0_, p_223326_1_, p_223326_2_, p_223326_3_, p_223326_4_);
    }

    /**
     * Delegates to the same check as checkMonsterSpawnRules, so both give identical results for
     * the same arguments.
     */
    public static boolean checkAnyLightMonsterSpawnRules(EntityType<? extends EntityAbstractLegacy> p_223317_0_, IWorld p_223317_1_, SpawnReason p_223317_2_, BlockPos p_223317_3_, Random p_223317_4_) {
        return func_223315_a(p_223317_0_, p_223317_1_, p_223317_2_, p_223317_3_, p_223317_4_);
    }

    public static AttributeModifierMap.MutableAttribute createMonsterAttributes() {
        // Builds on the MobEntity base map and adds field_233823_f_, which subclasses can extend
        // further.
        return MobEntity.func_233666_p_().func_233814_a_(Attributes.field_233823_f_);
    }

    protected boolean func_146066_aG() {
        return true;
    }

    @Override
    protected boolean func_230282_cS_() {
        return true;
    }

    public ItemStack func_213356_f(ItemStack p_213356_1_) {
        if (p_213356_1_.func_77973_b() instanceof ShootableItem) {
            Predicate<ItemStack> predicate = ((ShootableItem)p_213356_1_.func_77973_b()).func_220006_d();
            ItemStack itemstack = ShootableItem.func_220005_a(this, predicate);
            // Searches with the weapon's own predicate; when nothing matches, a fresh
            // Items.field_151032_g stack is returned instead.
            return itemstack.func_190926_b() ? new ItemStack(Items.field_151032_g) : itemstack;
        } else {
            // Items that are not ShootableItem get ItemStack.field_190927_a.
            return ItemStack.field_190927_a;
        }
    }
}
