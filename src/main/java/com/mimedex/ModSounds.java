/*
 * Declares the mod's sound events as deferred registry entries and attaches them to an event bus.
 * Loading the class runs the static initializers, which queue one supplier per sound on SOUNDS.
 * register(eventBus) then hooks SOUNDS onto the bus it is given, and Forge later runs each
 * supplier to build that SoundEvent. Other code reaches a sound through its RegistryObject field,
 * whose get() only yields a SoundEvent once that registration has run.
 */
package com.mimedex;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every sound event of the mod is registered here. The SoundEvent objects are built only when
 * Forge fires the sound-event registry event, not when this class loads. Each id takes the form
 * MimeDex.MODID:item.<name>, for example MODID:item.mi_attack. The mod's sounds.json must have
 * a matching key ("item.mi_attack") for the sound to play. Renaming a Java constant changes
 * nothing outside the code, but changing one of the quoted strings changes the id and needs the
 * sounds.json entry changed with it.
 */
public class ModSounds {

    /**
     * The namespace passed here becomes the prefix of every name given to SOUNDS.register, so the
     * name item.mi_hurt ends up as the registry id MODID:item.mi_hurt.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MimeDex.MODID);
    
    //feedback sounds
    
    public static final RegistryObject<SoundEvent> MI_AMBIENT = SOUNDS.register("item.mi_ambient", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_ambient")));
    
    /**
     * The first argument is the registry name and the second builds the SoundEvent's own location.
     * Both use the same string, so the registry id and the id looked up in sounds.json stay
     * identical; editing only one of the two literals would split them apart.
     */
    public static final RegistryObject<SoundEvent> MI_ATTACK = SOUNDS.register("item.mi_attack", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_attack")));
    
    /**
     * Names passed to SOUNDS.register must be unique within this register. They also turn into
     * ResourceLocation paths, so they are limited to lowercase letters, digits and the characters
     * . _ - /.
     */
    public static final RegistryObject<SoundEvent> MI_HURT = SOUNDS.register("item.mi_hurt", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_hurt")));
    
    /**
     * Code that plays this sound calls MI_DEATH.get(), which only has a value after the registry
     * event has run. Reading it earlier, for example from another static initializer, yields no
     * SoundEvent.
     */
    public static final RegistryObject<SoundEvent> MI_DEATH = SOUNDS.register("item.mi_death", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_death")));
    
    /**
     * Each entry repeats the same pattern; adding a sound means one new field here with its string
     * used twice, plus a matching sounds.json key.
     */
    public static final RegistryObject<SoundEvent> MI_REINFORCE = SOUNDS.register("item.mi_reinforce", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_reinforce")));
    
    //dialogue sounds
    
    public static final RegistryObject<SoundEvent> MI_YES = SOUNDS.register("item.mi_yes", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_yes")));
    
    /**
     * Dialogue entries share the mi_ prefix with the feedback group above but are separate ids, so
     * each needs its own sounds.json key, for example item.mi_alert.
     */
    public static final RegistryObject<SoundEvent> MI_ALERT = SOUNDS.register("item.mi_alert", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_alert")));
    
    public static final RegistryObject<SoundEvent> MI_CALL = SOUNDS.register("item.mi_call", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_call")));
    
    public static final RegistryObject<SoundEvent> MI_DEMAND = SOUNDS.register("item.mi_demand", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_demand")));
    
    public static final RegistryObject<SoundEvent> MI_OPENING = SOUNDS.register("item.mi_opening", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_opening")));
    
    public static final RegistryObject<SoundEvent> MI_SURRENDER = SOUNDS.register("item.mi_surrender", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_surrender")));
    
    public static final RegistryObject<SoundEvent> MI_GRENADE = SOUNDS.register("item.mi_grenade", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_grenade")));
    
    public static final RegistryObject<SoundEvent> MI_RETREAT = SOUNDS.register("item.mi_retreat", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.mi_retreat")));
    
    //military vehicle sounds
    
    public static final RegistryObject<SoundEvent> LOON_DRIVE = SOUNDS.register("item.loon_drive", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.loon_drive")));
    
    /**
     * Vehicle ids drop the mi_ prefix, so the sounds.json key for this entry is item.tonk_drive,
     * spelled exactly as in the string.
     */
    public static final RegistryObject<SoundEvent> TONK_DRIVE = SOUNDS.register("item.tonk_drive", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.tonk_drive")));
    
    public static final RegistryObject<SoundEvent> PLANE_CRUISE = SOUNDS.register("item.plane_cruise", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.plane_cruise")));
    
    public static final RegistryObject<SoundEvent> PLANE_APPROACH = SOUNDS.register("item.plane_approach", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.plane_approach")));
    
    public static final RegistryObject<SoundEvent> PLANE_STRAFE = SOUNDS.register("item.plane_strafe", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.plane_strafe")));
    
    /**
     * The ids do not need to be unique apart from the group word: incinerator_ambient and
     * mi_ambient are different paths, so both can coexist in the same register.
     */
    public static final RegistryObject<SoundEvent> INCINERATOR_AMBIENT = SOUNDS.register("item.incinerator_ambient", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.incinerator_ambient")));
    
    public static final RegistryObject<SoundEvent> INCINERATOR_ATTACK = SOUNDS.register("item.incinerator_attack", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.incinerator_attack")));
    
    //voicemails
    
    public static final RegistryObject<SoundEvent> CHATTER_STATIC = SOUNDS.register("item.chatter_static", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_static")));
    
    /**
     * Each chatter id is distinct, so chatter_hunt here and music_hunt further down are separate
     * entries even though both end in hunt.
     */
    public static final RegistryObject<SoundEvent> CHATTER_HUNT = SOUNDS.register("item.chatter_hunt", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_hunt")));
    
    public static final RegistryObject<SoundEvent> CHATTER_BUILD = SOUNDS.register("item.chatter_build", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_build")));
    
    public static final RegistryObject<SoundEvent> CHATTER_BEACON = SOUNDS.register("item.chatter_beacon", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_beacon")));
    
    /**
     * The sounds.json key has to match the quoted spelling exactly, which here is
     * item.chatter_billoo.
     */
    public static final RegistryObject<SoundEvent> CHATTER_BILLOO = SOUNDS.register("item.chatter_billoo", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_billoo")));
    
    public static final RegistryObject<SoundEvent> CHATTER_ASSASSIN = SOUNDS.register("item.chatter_assassin", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_assassin")));
    
    public static final RegistryObject<SoundEvent> CHATTER_CARRIER = SOUNDS.register("item.chatter_carrier", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_carrier")));
    
    public static final RegistryObject<SoundEvent> CHATTER_PLANES = SOUNDS.register("item.chatter_planes", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_planes")));
    
    public static final RegistryObject<SoundEvent> CHATTER_MINERS = SOUNDS.register("item.chatter_miners", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_miners")));
    
    public static final RegistryObject<SoundEvent> CHATTER_EXPLORE = SOUNDS.register("item.chatter_explore", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_explore")));
    
    public static final RegistryObject<SoundEvent> CHATTER_SUBMARINE = SOUNDS.register("item.chatter_submarine", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_submarine")));
    
    public static final RegistryObject<SoundEvent> CHATTER_NIGHT = SOUNDS.register("item.chatter_night", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_night")));
    
    public static final RegistryObject<SoundEvent> CHATTER_RADAR = SOUNDS.register("item.chatter_radar", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_radar")));
    
    public static final RegistryObject<SoundEvent> CHATTER_EMERGENCY = SOUNDS.register("item.chatter_emergency", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.chatter_emergency")));
    
    //relicoid sounds
    
    public static final RegistryObject<SoundEvent> RELICOID_GREETING = SOUNDS.register("item.relicoid_greeting", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.relicoid_greeting")));
    
    /**
     * Every group keeps the item. prefix in its path, so this entry's full id is
     * MODID:item.relicoid_attack and not MODID:relicoid_attack.
     */
    public static final RegistryObject<SoundEvent> RELICOID_ATTACK = SOUNDS.register("item.relicoid_attack", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.relicoid_attack")));
    
    public static final RegistryObject<SoundEvent> RELICOID_DEATH = SOUNDS.register("item.relicoid_death", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.relicoid_death")));
    
    //tubian sounds

    public static final RegistryObject<SoundEvent> TUBIAN_AMBIENT = SOUNDS.register("item.tubian_ambient", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.tubian_ambient")));
    
    /**
     * The blank line before the tubian group does not affect anything, because registration
     * depends only on the static initializers.
     */
    public static final RegistryObject<SoundEvent> TUBIAN_HIT = SOUNDS.register("item.tubian_hit", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.tubian_hit")));
    
    //music
    
    public static final RegistryObject<SoundEvent> MUSIC_THREAT = SOUNDS.register("item.music_threat", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.music_threat")));
    
    /**
     * Music entries register the same way as short effects; this code treats them no differently.
     */
    public static final RegistryObject<SoundEvent> MUSIC_ENCOUNTER = SOUNDS.register("item.music_encounter", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.music_encounter")));
    
    public static final RegistryObject<SoundEvent> MUSIC_HUNT = SOUNDS.register("item.music_hunt", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.music_hunt")));
    
    public static final RegistryObject<SoundEvent> MUSIC_MORTAR = SOUNDS.register("item.music_mortar", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.music_mortar")));
    
    public static final RegistryObject<SoundEvent> MUSIC_NOTE = SOUNDS.register("item.music_note", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.music_note")));
    
    public static final RegistryObject<SoundEvent> MUSIC_PIANO = SOUNDS.register("item.music_piano", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.music_piano")));
    
    public static final RegistryObject<SoundEvent> MUSIC_MEMORY = SOUNDS.register("item.music_memory", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.music_memory")));
    
    public static final RegistryObject<SoundEvent> MUSIC_TOTEM = SOUNDS.register("item.music_totem", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.music_totem")));
    
    //tactical orders
    
    public static final RegistryObject<SoundEvent> TACTIC_FORMATION = SOUNDS.register("item.tactic_formation", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.tactic_formation")));
    
    /**
     * Tactical order ids follow the tactic_ prefix, so the sounds.json key here is
     * item.tactic_regroup.
     */
    public static final RegistryObject<SoundEvent> TACTIC_REGROUP = SOUNDS.register("item.tactic_regroup", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.tactic_regroup")));
    
    public static final RegistryObject<SoundEvent> TACTIC_CHARGE = SOUNDS.register("item.tactic_charge", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.tactic_charge")));
    
    //sound effects
    
    public static final RegistryObject<SoundEvent> SFX_POWERON = SOUNDS.register("item.sfx_poweron", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.sfx_poweron")));
    
    public static final RegistryObject<SoundEvent> SFX_POWEROFF = SOUNDS.register("item.sfx_poweroff", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.sfx_poweroff")));
    
    public static final RegistryObject<SoundEvent> SFX_TRANSCEIVER = SOUNDS.register("item.sfx_transceiver", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.sfx_transceiver")));
    
    /**
     * This is the last static initializer, so it is the last entry queued before
     * register(eventBus) can run.
     */
    public static final RegistryObject<SoundEvent> SFX_CONFIRM = SOUNDS.register("item.sfx_confirm", () -> new SoundEvent(new ResourceLocation(MimeDex.MODID, "item.sfx_confirm")));
    
    /**
     * Calling this method loads ModSounds first, which runs every static initializer above, so all
     * entries are already queued on SOUNDS before it is attached. It must be called with the bus
     * that fires registry events, before those events run; otherwise these sounds are not
     * registered.
     */
    public static void register(IEventBus eventBus) {
        // Adds the listener that, when the sound-event registry event fires, runs each queued
        // supplier and fills in the matching RegistryObject.
        SOUNDS.register(eventBus);
    }
}
