/*
 * Declares the entity types of the MimeDex namespace in a deferred entity register, plus an item
 * register, and exposes register(IEventBus) to hook both onto the event bus. Each RegistryObject
 * holds a supplier, so no builder runs and no EntityType exists until the register fires during
 * Forge registration. Until then the RegistryObject holds no value. Every type calls
 * func_233606_a_ and func_225435_d, and the name handed to func_206830_a is the namespaced id
 * string.
 */
package entities;

import com.mimedex.MimeDex;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntities {
	/**
	 * Register names become paths under MimeDex.MODID, and Forge rejects two entries with the same
	 * path in one register.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES,
			MimeDex.MODID);
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MimeDex.MODID);

	/**
	 * Each entry follows the same pattern: a constructor reference, a classification, the two
	 * floats for func_220321_a, then the shared calls. The path given to register matches the path
	 * inside the ResourceLocation, so "mi" yields the string MimeDex.MODID + ":mi".
	 */
	public static final RegistryObject<EntityType<EntityMi>> MI = ModEntities.ENTITIES.register("mi",
			() -> EntityType.Builder.<EntityMi>func_220322_a(EntityMi::new, EntityClassification.MONSTER)
					.func_220321_a(0.7f, 0.7f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "mi").toString()));

	public static final RegistryObject<EntityType<EntityLoon>> LOON = ModEntities.ENTITIES.register("loon",
			() -> EntityType.Builder.<EntityLoon>func_220322_a(EntityLoon::new, EntityClassification.MONSTER)
					.func_220321_a(0.9f, 0.7f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "loon").toString()));

	/**
	 * Uses the largest pair of floats here, 4.8f and 2.6f; every other entry stays at or below
	 * 2.6f.
	 */
	public static final RegistryObject<EntityType<EntityBilloo>> BILLOO = ModEntities.ENTITIES.register("billoo",
			() -> EntityType.Builder.<EntityBilloo>func_220322_a(EntityBilloo::new, EntityClassification.MONSTER)
					.func_220321_a(4.8f, 2.6f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "billoo").toString()));

	public static final RegistryObject<EntityType<EntityPlane>> PLANE = ModEntities.ENTITIES.register("plane",
			() -> EntityType.Builder.<EntityPlane>func_220322_a(EntityPlane::new, EntityClassification.MONSTER)
					.func_220321_a(1.4f, 0.9f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "plane").toString()));

	public static final RegistryObject<EntityType<EntityTonk>> TONK = ModEntities.ENTITIES.register("tonk",
			() -> EntityType.Builder.<EntityTonk>func_220322_a(EntityTonk::new, EntityClassification.MONSTER)
					.func_220321_a(1.4f, 0.7f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "tonk").toString()));

	/**
	 * Registered under the two-word path tonk_turret, and the path in register and in the
	 * ResourceLocation must stay identical.
	 */
	public static final RegistryObject<EntityType<EntityTonkTurret>> TONK_TURRET = ModEntities.ENTITIES
			.register("tonk_turret", () -> EntityType.Builder.<EntityTonkTurret>func_220322_a(EntityTonkTurret::new, EntityClassification.MONSTER)
					.func_220321_a(0.9f, 0.7f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "tonk_turret").toString()));

	public static final RegistryObject<EntityType<EntityCarrymi>> CARRYMI = ModEntities.ENTITIES.register("carrymi",
			() -> EntityType.Builder.<EntityCarrymi>func_220322_a(EntityCarrymi::new, EntityClassification.MONSTER)
					.func_220321_a(1.0f, 1.0f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "carrymi").toString()));

	public static final RegistryObject<EntityType<EntityGoob>> GOOB = ModEntities.ENTITIES.register("goob",
			() -> EntityType.Builder.<EntityGoob>func_220322_a(EntityGoob::new, EntityClassification.MONSTER)
					.func_220321_a(1.25f, 1.25f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "goob").toString()));

	/**
	 * The only entry that also calls func_220320_c() before func_220321_a.
	 */
	public static final RegistryObject<EntityType<EntityIncinerator>> INCINERATOR = ModEntities.ENTITIES
			.register("incinerator", () -> EntityType.Builder.<EntityIncinerator>func_220322_a(EntityIncinerator::new, EntityClassification.MONSTER)
					.func_220320_c().func_220321_a(1.25f, 1.25f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "incinerator").toString()));

	public static final RegistryObject<EntityType<EntityCommando>> COMMANDO = ModEntities.ENTITIES.register("commando",
			() -> EntityType.Builder.<EntityCommando>func_220322_a(EntityCommando::new, EntityClassification.MONSTER)
					.func_220321_a(0.8f, 0.8f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "commando").toString()));

	public static final RegistryObject<EntityType<EntitySubmirine>> SUBMIRINE = ModEntities.ENTITIES.register("submirine",
			() -> EntityType.Builder.<EntitySubmirine>func_220322_a(EntitySubmirine::new, EntityClassification.MONSTER)
					.func_220321_a(2.4f, 1.6f)
					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "submirine").toString()));

	/**
	 * From here on the types use EntityClassification.MISC instead of MONSTER, so they are grouped
	 * apart from the MONSTER types above.
	 */
	public static final RegistryObject<EntityType<EntityTorpimi>> TORPIMI = ModEntities.ENTITIES.register("torpimi",
			() -> EntityType.Builder.<EntityTorpimi>func_220322_a(EntityTorpimi::new, EntityClassification.MISC)
					.func_220321_a(0.35f, 0.35f)

					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "torpimi").toString()));

	public static final RegistryObject<EntityType<EntityBombimi>> BOMBIMI = ModEntities.ENTITIES.register("bombimi",
			() -> EntityType.Builder.<EntityBombimi>func_220322_a(EntityBombimi::new, EntityClassification.MISC)
					.func_220321_a(0.45f, 0.45f).func_233606_a_(24)

					.func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "bombimi").toString()));

	public static final RegistryObject<EntityType<EntityRelicoid>> RELICOID = ModEntities.ENTITIES.register("relicoid",
			() -> EntityType.Builder.<EntityRelicoid>func_220322_a(EntityRelicoid::new, EntityClassification.MISC)
					.func_220321_a(0.9f, 2.6f)
					.func_233606_a_(24).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "relicoid").toString()));

	/**
	 * The only entry passing 12 rather than 24 to func_233606_a_.
	 */
	public static final RegistryObject<EntityType<EntityLegacian>> LEGACIAN = ModEntities.ENTITIES.register("legacian",
			() -> EntityType.Builder.<EntityLegacian>func_220322_a(EntityLegacian::new, EntityClassification.MISC)
					.func_220321_a(0.6f, 1.95f)
					.func_233606_a_(12).func_225435_d().func_206830_a(new ResourceLocation(MimeDex.MODID, "legacian").toString()));

	/**
	 * Must be called with the mod event bus during setup. Without it, neither register fires and
	 * every RegistryObject above stays empty.
	 */
	public static void register(IEventBus eventBus) {
		ModEntities.ENTITIES.register(eventBus);
		ModEntities.ITEMS.register(eventBus);
	};
};
