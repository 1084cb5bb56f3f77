// Stand-in for Minecraft's LivingEntity: health and attributes, damage and death, effects, equipment, walking; see README.
package net.minecraft.entity;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Holds health, attributes, effects and equipment in plain maps and runs damage, death, walking
 * and saving through them. In this stub damage goes straight to health, dead entities leave the
 * world at once, and data is saved in a simpler, string-based form than Minecraft's.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private final CombatTracker combatTracker = new CombatTracker(this);
    private float health;
    private boolean dead;

    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70747_aH = 0.02F;
    public int field_70737_aN;
    public int field_70708_bq;
    // The movement keys' input of a player (console `steer`); a living entity walks by it.
    public float hostMoveForward;
    public float hostMoveStrafe;
    private boolean jumping;
    private int jumpTicks;
    private float aiMoveSpeed;

    private LivingEntity revengeTarget;
    private int revengeTimer;
    private Entity lastAttacked;
    private int lastAttackedTime;
    private DamageSource lastDamageSource;
    private Hand activeHand;
    private ItemStack activeStack;
    private int activeTicks;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        AttributeModifierMap map = type == null ? null : GlobalEntityTypeAttributes.getHost(type);
        if (map == null && type == EntityType.field_200729_aH) {
            map = hostBaseAttributes().func_233815_a_(Attributes.field_233823_f_, 1.0D).func_233815_a_(Attributes.field_233821_d_, 0.1D)
                    .func_233813_a_();
        } else if (map == null) {
            map = hostBaseAttributes().func_233813_a_();
        }
        for (Map.Entry<Attribute, ModifiableAttributeInstance> e : map.getHostInstances().entrySet()) {
            attributes.put(e.getKey(), e.getValue().copyHost());
        }
        this.health = func_110138_aP();
    }

    // What every living entity has: max health, knockback resistance, movement speed, armour.
    static AttributeModifierMap.MutableAttribute hostBaseAttributes() {
        return new AttributeModifierMap.MutableAttribute().func_233814_a_(Attributes.field_233818_a_)
                .func_233814_a_(Attributes.field_233820_c_).func_233814_a_(Attributes.field_233821_d_)
                .func_233814_a_(Attributes.field_233826_i_);
    }

    // ---- attributes and health ----

    @Nullable
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double func_233637_b_(Attribute attribute) {
        ModifiableAttributeInstance i = attributes.get(attribute);
        if (i == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + this);
        }
        return i.getValue();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float value) {
        this.health = Math.max(0.0F, Math.min(value, func_110138_aP()));
    }

    public float func_110138_aP() {
        ModifiableAttributeInstance i = attributes.get(Attributes.field_233818_a_);
        return i == null ? 20.0F : (float) i.getValue();
    }

    public void func_70691_i(float amount) {
        if (func_110143_aJ() > 0.0F) {
            func_70606_j(func_110143_aJ() + amount);
        }
    }

    public boolean func_233643_dh_() {
        return func_110143_aJ() <= 0.0F;
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && func_110143_aJ() > 0.0F;
    }

    @Nullable
    public CreatureAttribute func_70668_bt() {
        // This stub gives null, whereas Minecraft's base living entity reports an undefined
        // creature attribute.
        return null;
    }

    public CombatTracker func_110142_aN() {
        return combatTracker;
    }

    // ---- damage and death ----

    // Lowers health (no armour, no hurt cooldown); at 0 the death hooks run and the entity is removed
    // (a dead player stays, at 0 health).
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source) || field_70170_p.field_72995_K || dead || func_110143_aJ() <= 0.0F) {
            return false;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity) {
            func_70604_c((LivingEntity) attacker);
        }
        this.lastDamageSource = source;
        this.field_70708_bq = 0;
        this.field_70737_aN = 10;
        combatTracker.hostRecord(source);
        func_70606_j(func_110143_aJ() - amount);
        if (func_110143_aJ() <= 0.0F) {
            hostPlaySound(func_184615_bR());
            func_70645_a(source);
            if (func_110143_aJ() <= 0.0F && !(this instanceof PlayerEntity)) {
                // Removal comes at once here. Minecraft leaves a dead living entity in the world
                // for its death animation and removes it some ticks later.
                func_70106_y();
            }
        } else {
            hostPlaySound(func_184601_bQ(source));
        }
        return true;
    }

    @Override
    public void func_174812_G() {
        func_70097_a(new DamageSource("outOfWorld"), Float.MAX_VALUE);
    }

    public void func_70645_a(DamageSource source) {
        if (field_70128_L || dead) {
            return;
        }
        Entity killer = source.func_76346_g();
        this.dead = true;
        if (killer != null && field_70170_p instanceof ServerWorld) {
            killer.func_241847_a((ServerWorld) field_70170_p, this);
        }
        if (!field_70170_p.field_72995_K) {
            if (func_146066_aG()) {
                // Looting is always 0 here, and recentlyHit only asks whether the killer is a
                // player. Minecraft uses the enchantment level and a recent player hit, and also
                // drops loot-table items and experience, which this stub never does.
                func_213333_a(source, 0, killer instanceof PlayerEntity);
            }
            func_213337_cE();
        }
    }

    protected boolean func_146066_aG() {
        return true;
    }

    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
    }

    protected void func_213337_cE() {
    }

    @Nullable
    public DamageSource func_189748_bU() {
        return lastDamageSource;
    }

    protected int func_225508_e_(float distance, float damageMultiplier) {
        return (int) Math.ceil((distance - 3.0F) * damageMultiplier);
    }

    protected int func_70693_a(PlayerEntity player) {
        return 0;
    }

    protected boolean func_230282_cS_() {
        return false;
    }

    public boolean func_70648_aU() {
        return false;
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return null;
    }

    @Nullable
    protected SoundEvent func_184588_d(int height) {
        return null;
    }

    protected float func_70647_i() {
        // A fixed pitch of 1 here. Minecraft varies the pitch of hurt and death sounds at random
        // and raises it for young entities.
        return 1.0F;
    }

    private void hostPlaySound(@Nullable SoundEvent sound) {
        if (sound != null) {
            func_184185_a(sound, 1.0F, func_70647_i());
        }
    }

    // ---- attacking ----

    @Nullable
    public LivingEntity func_70643_av() {
        return revengeTarget;
    }

    public void func_70604_c(@Nullable LivingEntity target) {
        this.revengeTarget = target;
        this.revengeTimer = this.ticksExisted;
    }

    public int func_142015_aE() {
        return revengeTimer;
    }

    @Nullable
    public LivingEntity func_110144_aD() {
        return lastAttacked instanceof LivingEntity ? (LivingEntity) lastAttacked : null;
    }

    public int func_142013_aG() {
        return lastAttackedTime;
    }

    public void func_130011_c(Entity entity) {
        this.lastAttacked = entity;
        this.lastAttackedTime = this.ticksExisted;
    }

    public boolean func_70652_k(Entity target) {
        func_130011_c(target);
        return false;
    }

    public boolean func_213336_c(LivingEntity target) {
        return true;
    }

    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        ModifiableAttributeInstance res = attributes.get(Attributes.field_233820_c_);
        strength = (float) ((double) strength * (1.0D - (res == null ? 0.0D : res.getValue())));
        double len = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
        if (strength > 0.0F && len > 0.0D) {
            this.field_70160_al = true;
            Vector3d m = func_213322_ci();
            double kx = ratioX / len * strength;
            double kz = ratioZ / len * strength;
            double ky = func_233570_aj_() ? Math.min(0.4D, m.field_72448_b / 2.0D + strength) : m.field_72448_b;
            func_213293_j(m.field_72450_a / 2.0D - kx, ky, m.field_72449_c / 2.0D - kz);
        }
    }

    public void func_233627_a_(double strength, double ratioX, double ratioZ) {
        func_233627_a_((float) strength, ratioX, ratioZ);
    }

    // Sight: same world, within 128 blocks, and no solid block on the line between the eyes.
    public boolean func_70685_l(Entity other) {
        // Samples points a quarter block apart along the line between the eyes, where Minecraft
        // casts a ray against block collision shapes.
        if (other.field_70170_p != this.field_70170_p || func_70068_e(other) >= 128.0D * 128.0D) {
            return false;
        }
        double x = func_226277_ct_();
        double y = func_226280_cw_();
        double z = func_226281_cx_();
        double dx = other.func_226277_ct_() - x;
        double dy = other.func_226280_cw_() - y;
        double dz = other.func_226281_cx_() - z;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.25D);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            if (hostSolid(x + dx * t, hostFloor(y + dy * t), z + dz * t)) {
                return false;
            }
        }
        return true;
    }

    public void func_184609_a(Hand hand) {
    }

    protected void func_82168_bl() {
    }

    public void func_213361_c(EquipmentSlotType slot) {
    }

    public void func_213334_d(Hand hand) {
    }

    public void func_204803_n(int ticks) {
    }

    // Moves to (x, y, z) resting on the first solid block below; fails, staying put, if there is none.
    public boolean func_213373_a(double x, double y, double z, boolean particles) {
        int by = hostFloor(y);
        while (by > 0 && !hostSolid(x, by - 1, z)) {
            by--;
        }
        // Only the two cells the entity would fill are tested, and the particles flag is ignored.
        // Minecraft checks the whole collision box, rejects liquid and can show particles.
        if (by <= 0 || hostSolid(x, by, z) || hostSolid(x, by + 1, z)) {
            return false;
        }
        func_70634_a(x, by, z);
        return true;
    }

    // Fall damage on landing: one point per block fallen past the third, times the multiplier.
    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        // The damage is computed here rather than through func_225508_e_, so overriding that
        // method changes nothing. Jump boost does not lower it either, as it does in Minecraft.
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        if (damage <= 0) {
            return false;
        }
        func_70097_a(new DamageSource("fall"), (float) damage);
        return true;
    }

    // ---- effects ----

    public boolean func_195064_c(EffectInstance effect) {
        // Every effect is accepted and true is returned. Minecraft refuses effects the entity
        // cannot take, such as poison on undead, and returns false.
        EffectInstance old = effects.get(effect.getEffect());
        if (old == null) {
            effects.put(effect.getEffect(), new EffectInstance(effect));
        } else {
            old.combineHost(effect);
        }
        return true;
    }

    public boolean func_70644_a(Effect effect) {
        return effects.containsKey(effect);
    }

    public Collection<EffectInstance> getHostEffects() {
        return Collections.unmodifiableCollection(effects.values());
    }

    // ---- equipment and hands ----

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        ItemStack s = equipment.get(slot);
        return s == null ? ItemStack.field_190927_a : s;
    }

    // Also moves the item attribute modifiers of the slot from the old stack to the new one.
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        ItemStack old = func_184582_a(slot);
        if (!old.func_190926_b()) {
            for (Map.Entry<Attribute, AttributeModifier> e : hostModifiers(old, slot).entries()) {
                ModifiableAttributeInstance i = attributes.get(e.getKey());
                if (i != null) {
                    i.removeModifierHost(e.getValue().getId());
                }
            }
        }
        stack = stack == null ? ItemStack.field_190927_a : stack;
        equipment.put(slot, stack);
        if (!stack.func_190926_b()) {
            for (Map.Entry<Attribute, AttributeModifier> e : hostModifiers(stack, slot).entries()) {
                ModifiableAttributeInstance i = attributes.get(e.getKey());
                if (i != null) {
                    i.addModifierHost(e.getValue());
                }
            }
        }
    }

    private static Multimap<Attribute, AttributeModifier> hostModifiers(ItemStack stack, EquipmentSlotType slot) {
        Multimap<Attribute, AttributeModifier> m = stack.func_77973_b().func_111205_h(slot);
        return m == null ? ImmutableMultimap.of() : m;
    }

    public boolean func_190630_a(EquipmentSlotType slot) {
        return !func_184582_a(slot).func_190926_b();
    }

    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.OFF_HAND ? EquipmentSlotType.OFFHAND : EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EquipmentSlotType.OFFHAND);
    }

    public boolean func_233634_a_(Predicate<Item> test) {
        return test.test(func_184614_ca().func_77973_b()) || test.test(func_184592_cb().func_77973_b());
    }

    public ItemStack func_213356_f(ItemStack weapon) {
        return ItemStack.field_190927_a;
    }

    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        // Use counts up from 0 and never ends here. Minecraft counts down from the item's use
        // duration and finishes the use when it runs out.
        if (!stack.func_190926_b() && activeHand == null) {
            this.activeHand = hand;
            this.activeStack = stack;
            this.activeTicks = 0;
        }
    }

    public boolean func_184587_cr() {
        return activeHand != null;
    }

    public Hand func_184600_cs() {
        return activeHand == null ? Hand.MAIN_HAND : activeHand;
    }

    public ItemStack func_184607_cu() {
        return activeStack == null ? ItemStack.field_190927_a : activeStack;
    }

    public int func_184612_cw() {
        return activeHand == null ? 0 : activeTicks;
    }

    public void func_184602_cy() {
        this.activeHand = null;
        this.activeStack = null;
        this.activeTicks = 0;
    }

    public boolean func_184585_cz() {
        return false;
    }

    // ---- movement ----

    public float func_70689_ay() {
        return aiMoveSpeed;
    }

    public void func_70659_e(float speed) {
        this.aiMoveSpeed = speed;
    }

    protected void hostSetJumping(boolean jumping) {
        this.jumping = jumping;
    }

    public void func_233629_a_(LivingEntity entity, boolean includeY) {
    }

    @Override
    public void func_181013_g(float yaw) {
        this.field_70761_aq = yaw;
    }

    // Walks by the input (strafe, up, forward) at the AI move speed (a player: the movement-speed
    // attribute) in the facing direction, then moves by motion as a plain entity does.
    public void func_213352_e(Vector3d input) {
        double strafe = input.field_72450_a;
        double forward = input.field_72449_c;
        double len = Math.sqrt(strafe * strafe + forward * forward);
        double speed = this instanceof PlayerEntity ? func_233637_b_(Attributes.field_233821_d_) : func_70689_ay();
        double wx = 0.0D;
        double wz = 0.0D;
        if (len > 1.0E-4D && speed != 0.0D) {
            if (len > 1.0D) {
                strafe /= len;
                forward /= len;
            }
            float s = MathHelper.func_76126_a(field_70177_z * ((float) Math.PI / 180F));
            float c = MathHelper.func_76134_b(field_70177_z * ((float) Math.PI / 180F));
            wx = (strafe * c - forward * s) * speed;
            wz = (forward * c + strafe * s) * speed;
        }
        Vector3d m = func_213322_ci();
        hostMoveBy(m.field_72450_a + wx, m.field_72448_b, m.field_72449_c + wz);
        // Ground friction is a fixed 0.6, the input is not scaled by it, and field_70747_aH is
        // never read. Minecraft takes the block's slipperiness times 0.91 and uses that air factor
        // off the ground.
        double f = func_233570_aj_() ? 0.6D : 0.91D;
        Vector3d after = func_213322_ci();
        double fy = 1.0D;
        // a no-gravity mob slows vertically too: 0.98 in air; in water 0.8 on every axis
        if (func_189652_ae()) {
            boolean wet = !field_70170_p.func_204610_c(func_233580_cy_()).func_206888_e();
            f = wet ? 0.8D : f;
            fy = wet ? 0.8D : 0.98D;
        }
        func_213293_j(after.field_72450_a * f, after.field_72448_b * fy, after.field_72449_c * f);
    }

    // ---- tick ----

    @Override
    public void func_70071_h_() {
        this.field_70760_ar = field_70761_aq;
        super.func_70071_h_();
        if (activeHand != null) {
            if (func_184586_b(activeHand) != activeStack) {
                func_184602_cy();
            } else {
                activeTicks++;
            }
        }
        if (field_70737_aN > 0) {
            field_70737_aN--;
        }
    }

    @Override
    protected void hostBaseTick() {
        super.hostBaseTick();
        if (!field_70170_p.field_72995_K) {
            Iterator<EffectInstance> it = effects.values().iterator();
            while (it.hasNext()) {
                if (!it.next().tickHost()) {
                    it.remove();
                }
            }
        }
        if (func_110143_aJ() <= 0.0F && !field_70128_L && !(this instanceof PlayerEntity)) {
            func_70106_y();
        }
    }

    @Override
    protected void hostTickMovement() {
        func_70636_d();
    }

    // AI (mobs), then a jump if asked, then walking unless riding.
    public void func_70636_d() {
        if (jumpTicks > 0) {
            jumpTicks--;
        }
        hostAiStep();
        if (jumping && func_233570_aj_() && jumpTicks == 0) {
            Vector3d m = func_213322_ci();
            func_213293_j(m.field_72450_a, 0.42D, m.field_72449_c);
            this.field_70160_al = true;
            jumpTicks = 10;
        }
        if (!func_184218_aH()) {
            func_213352_e(new Vector3d(hostMoveStrafe, 0.0D, hostMoveForward));
        }
    }

    protected void hostAiStep() {
    }

    // ---- NBT ----

    @Override
    protected CompoundNBT hostWrite(CompoundNBT nbt) {
        nbt.func_74776_a("Health", func_110143_aJ());
        CompoundNBT base = new CompoundNBT();
        // Only base values are saved, as strings. Minecraft writes a list of compounds that also
        // holds each attribute's modifiers.
        for (Map.Entry<Attribute, ModifiableAttributeInstance> e : attributes.entrySet()) {
            base.func_74778_a(e.getKey().getHostName(), Double.toString(e.getValue().getBaseValue()));
        }
        nbt.func_218657_a("Attributes", base);
        StringBuilder fx = new StringBuilder();
        for (EffectInstance i : effects.values()) {
            fx.append(i.getEffect().getHostName()).append(' ').append(i.getDuration()).append(' ').append(i.getAmplifier())
                    .append(' ').append(i.isAmbient()).append(' ').append(i.showsParticles()).append(';');
        }
        nbt.func_74778_a("ActiveEffects", fx.toString());
        nbt.func_218657_a("HostEquipment", hostSaveEquipment());
        return super.hostWrite(nbt);
    }

    @Override
    protected void hostRead(CompoundNBT nbt) {
        CompoundNBT base = nbt.func_74775_l("Attributes");
        for (Map.Entry<Attribute, ModifiableAttributeInstance> e : attributes.entrySet()) {
            String v = base.func_74779_i(e.getKey().getHostName());
            if (v != null && !v.isEmpty()) {
                e.getValue().func_111128_a(Double.parseDouble(v));
            }
        }
        effects.clear();
        String fx = nbt.func_74779_i("ActiveEffects");
        for (String one : fx == null ? new String[0] : fx.split(";")) {
            String[] p = one.split(" ");
            Effect e = p.length == 5 ? Effect.hostByName(p[0]) : null;
            if (e != null) {
                effects.put(e, new EffectInstance(e, Integer.parseInt(p[1]), Integer.parseInt(p[2]), Boolean.parseBoolean(p[3]),
                        Boolean.parseBoolean(p[4])));
            }
        }
        hostLoadEquipment(nbt.func_74775_l("HostEquipment"));
        if (nbt.func_74764_b("Health")) {
            // Health is set without clamping to the max health, unlike Minecraft, which passes it
            // through the health setter.
            this.health = nbt.func_74760_g("Health");
        }
        super.hostRead(nbt);
    }

    // Equipment by slot name, through func_184582_a/func_184201_a (a player's inventory too).
    protected CompoundNBT hostSaveEquipment() {
        CompoundNBT nbt = new CompoundNBT();
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = func_184582_a(slot);
            if (!stack.func_190926_b()) {
                nbt.func_218657_a(slot.name(), stack.hostWrite());
            }
        }
        return nbt;
    }

    protected void hostLoadEquipment(CompoundNBT nbt) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            func_184201_a(slot, nbt.func_74764_b(slot.name()) ? ItemStack.hostRead(nbt.func_74775_l(slot.name())) : ItemStack.field_190927_a);
        }
    }
}
