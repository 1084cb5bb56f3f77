// Stand-in for Minecraft's MobEntity: goal and target selectors, navigator, controllers, attack target, drops; see README.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.controller.JumpController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

/**
 * Adds goal and target selectors, a navigator and controllers to the living entity and ticks them
 * from its AI step. Several checks here give fixed answers where Minecraft tests the world.
 */
public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg;
    public final GoalSelector field_70715_bh;
    protected PathNavigator field_70699_by;
    private final LookController lookController;
    private final MovementController moveController;
    protected JumpController field_70767_i;
    private final EntitySenses senses;
    protected int field_70728_aV;
    private LivingEntity attackTarget;
    private boolean aggressive;
    private final Map<EquipmentSlotType, Float> dropChances = new EnumMap<>(EquipmentSlotType.class);

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.field_70714_bg = new GoalSelector();
        this.field_70715_bh = new GoalSelector();
        this.lookController = new LookController(this);
        this.moveController = new MovementController(this);
        this.field_70767_i = new JumpController(this);
        this.senses = new EntitySenses(this);
        this.field_70699_by = this.func_175447_b(world);
        if (world != null && !world.field_72995_K) {
            this.func_184651_r();
        }
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.hostBaseAttributes().func_233815_a_(Attributes.field_233819_b_, 16.0D)
                .func_233814_a_(Attributes.field_233824_g_);
    }

    public static boolean func_223315_a(EntityType<? extends MobEntity> type, IWorld world, SpawnReason reason, BlockPos pos, Random rand) {
        // Always true here. Minecraft lets the type spawn only on a block that allows it, unless
        // the reason is a spawner.
        return true;
    }

    protected void func_184651_r() {
    }

    protected PathNavigator func_175447_b(World world) {
        return new GroundPathNavigator(this, world);
    }

    // ---- getters ----

    public PathNavigator func_70661_as() {
        return field_70699_by;
    }

    public LookController func_70671_ap() {
        return lookController;
    }

    public MovementController func_70605_aq() {
        return moveController;
    }

    public JumpController func_70683_ar() {
        return field_70767_i;
    }

    public EntitySenses func_70635_at() {
        return senses;
    }

    // ---- target and aggression ----

    @Nullable
    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(@Nullable LivingEntity target) {
        this.attackTarget = target;
    }

    public void func_213395_q(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean func_213398_dR() {
        return aggressive;
    }

    @Override
    public boolean func_70652_k(Entity target) {
        float damage = 1.0F;
        ModifiableAttributeInstance dmg = func_110148_a(Attributes.field_233823_f_);
        if (dmg != null) {
            damage = (float) dmg.getValue();
        }
        ModifiableAttributeInstance kb = func_110148_a(Attributes.field_233824_g_);
        float knockback = kb == null ? 0.0F : (float) kb.getValue();
        // Held-weapon enchantments add no damage, knockback or fire here, as they do in Minecraft.
        boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hit && knockback > 0.0F && target instanceof LivingEntity) {
            ((LivingEntity) target).func_233627_a_(knockback * 0.5F, MathHelper.func_76126_a(field_70177_z * ((float) Math.PI / 180F)),
                    -MathHelper.func_76134_b(field_70177_z * ((float) Math.PI / 180F)));
        }
        func_130011_c(target);
        return hit;
    }

    public void func_70625_a(Entity target, float maxYaw, float maxPitch) {
        double dx = target.func_226277_ct_() - func_226277_ct_();
        double dz = target.func_226281_cx_() - func_226281_cx_();
        double dy = target.func_226280_cw_() - func_226280_cw_();
        double h = Math.sqrt(dx * dx + dz * dz);
        if (h > 1.0E-4D) {
            // Turns to face the target at once and ignores maxYaw and maxPitch, which in Minecraft
            // cap each turn.
            this.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        }
        this.field_70125_A = (float) (-(Math.atan2(dy, h) * 180.0D / Math.PI));
    }

    // ---- spawning, despawning, interaction ----

    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
            @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) {
        // Returns the data unchanged. Minecraft also adds a random follow-range bonus and may make
        // the mob left-handed.
        return spawnData;
    }

    protected void func_180481_a(DifficultyInstance difficulty) {
    }

    protected void func_180483_b(DifficultyInstance difficulty) {
    }

    public boolean func_213397_c(double distanceToClosestPlayer) {
        return true;
    }

    public void func_70623_bb() {
    }

    public boolean func_104002_bU() {
        return false;
    }

    public boolean func_213389_a(BlockPos pos) {
        return true;
    }

    public boolean func_213392_I() {
        return false;
    }

    public boolean func_110167_bD() {
        return false;
    }

    public boolean func_184652_a(PlayerEntity player) {
        return !func_110167_bD();
    }

    public boolean func_82171_bF() {
        return false;
    }

    public boolean func_175448_a(ItemStack stack) {
        return true;
    }

    public boolean func_230280_a_(ShootableItem item) {
        return false;
    }

    protected boolean func_241208_cS_() {
        return false;
    }

    public void func_70656_aK() {
    }

    public int func_70627_aG() {
        return 80;
    }

    public void func_70642_aH() {
        SoundEvent s = func_184639_G();
        if (s != null) {
            func_184185_a(s, 1.0F, 1.0F);
        }
    }

    @Nullable
    protected SoundEvent func_184639_G() {
        return null;
    }

    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    @Override
    public ActionResultType hostInteract(PlayerEntity player, Hand hand) {
        if (!func_70089_S()) {
            return ActionResultType.PASS;
        }
        return func_230254_b_(player, hand);
    }

    // ---- equipment drops ----

    public void func_184642_a(EquipmentSlotType slot, float chance) {
        dropChances.put(slot, chance);
    }

    @Override
    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
        super.func_213333_a(source, looting, recentlyHit);
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = func_184582_a(slot);
            float chance = dropChances.getOrDefault(slot, 0.085F);
            // Looting and curse of vanishing are ignored and the dropped item is not damaged,
            // unlike Minecraft's drop of mob equipment.
            if (!stack.func_190926_b() && (chance > 1.0F || (recentlyHit && field_70146_Z.nextFloat() < chance))) {
                func_199701_a_(stack);
                func_184201_a(slot, ItemStack.field_190927_a);
            }
        }
    }

    // ---- AI step ----

    @Override
    protected void hostAiStep() {
        if (field_70170_p.field_72995_K || !func_70089_S()) {
            return;
        }
        this.field_70708_bq++;
        field_70715_bh.tick();
        field_70714_bg.tick();
        boolean jump = field_70767_i.isHostJumping();
        // A mob in control of the mob it rides steers it: the vehicle walks the rider's path.
        Entity vehicle = func_184187_bx();
        if (vehicle instanceof MobEntity && vehicle.func_184179_bs() == this && !field_70699_by.func_75500_f()) {
            ((MobEntity) vehicle).field_70699_by.func_75484_a(field_70699_by.func_75505_d(), field_70699_by.hostSpeed());
        }
        // Senses and the move and look controllers are not ticked in this step, though Minecraft
        // ticks them on each AI step.
        field_70699_by.tick();
        if (field_70767_i.isHostJumping()) {
            field_70767_i.tick();
        }
        hostSetJumping(jump);
    }
}
