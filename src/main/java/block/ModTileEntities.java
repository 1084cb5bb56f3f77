/*
 * Declares every tile entity type of the mod in one deferred register under the mod id, and binds
 * each type to the single block allowed to hold it. The suppliers run only when the register fires
 * during registry setup, after blocks are registered, so the ModBlocks entries are resolved then
 * rather than at class load. Blocks such as the pure totem and the worldward later call get() on
 * these objects and create their tile entities from the result. register must be called with the
 * mod event bus, or none of these types exist and those get() calls fail.
 */
package block;

import com.mimedex.MimeDex;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModTileEntities {

	/**
	 * Each string passed to register below becomes the path of a type's registry name. That name
	 * is also the id saved with tile entity data, so renaming one leaves existing saved data
	 * without a matching type.
	 */
	public static DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES,
			MimeDex.MODID);

	/**
	 * Builder takes a factory and the valid blocks, so this type accepts only the pure totem block
	 * as its holder. The null argument is the data-fixer type, so no data fixing is applied.
	 */
	public static RegistryObject<TileEntityType<TileEntityTotem>> TOTEM = TILE_ENTITIES.register("totem",
			() -> TileEntityType.Builder.func_223042_a(TileEntityTotem::new, new Block[] { ModBlocks.TUBIAN_TOTEM_PURE.get() }).func_206865_a(null));

	/**
	 * Follows the same pattern as the totem: one factory, one holder block, no data-fixer type.
	 */
	public static RegistryObject<TileEntityType<TileEntitySentry>> SENTRY = TILE_ENTITIES.register("sentry",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySentry::new, new Block[] { ModBlocks.TUBIAN_SENTRY.get() }).func_206865_a(null));
	
	// Worldward
	public static RegistryObject<TileEntityType<TileEntityWorldward>> WORLDWARD = TILE_ENTITIES.register("worldward",
			() -> TileEntityType.Builder.func_223042_a(TileEntityWorldward::new, new Block[] { ModBlocks.TUBIAN_WORLDWARD.get() }).func_206865_a(null));

	/**
	 * Beacon and distress share a builder shape but are separate types, so each one is valid only
	 * in its own block.
	 */
	public static RegistryObject<TileEntityType<TileEntityBeacon>> BEACON = TILE_ENTITIES.register("beacon",
			() -> TileEntityType.Builder.func_223042_a(TileEntityBeacon::new, new Block[] { ModBlocks.MI_BEACON.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityDistress>> DISTRESS = TILE_ENTITIES.register("distress",
			() -> TileEntityType.Builder.func_223042_a(TileEntityDistress::new, new Block[] { ModBlocks.MI_BEACON_DISTRESS.get() }).func_206865_a(null));

	/**
	 * The lambda defers ModBlocks.MISPOREPLANT.get(), which would fail if it ran before blocks
	 * were registered.
	 */
	public static RegistryObject<TileEntityType<TileEntitySpore>> SPORE = TILE_ENTITIES.register("spore",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpore::new, new Block[] { ModBlocks.MISPOREPLANT.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityRadar>> RADAR = TILE_ENTITIES.register("radar",
			() -> TileEntityType.Builder.func_223042_a(TileEntityRadar::new, new Block[] { ModBlocks.MI_RADAR.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityAnchor>> ANCHOR = TILE_ENTITIES.register("anchor",
			() -> TileEntityType.Builder.func_223042_a(TileEntityAnchor::new, new Block[] { ModBlocks.MI_ANCHOR.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityPortal>> PORTAL = TILE_ENTITIES.register("portal",
			() -> TileEntityType.Builder.func_223042_a(TileEntityPortal::new, new Block[] { ModBlocks.MI_PORTAL.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityRadio>> RADIO = TILE_ENTITIES.register("radio",
			() -> TileEntityType.Builder.func_223042_a(TileEntityRadio::new, new Block[] { ModBlocks.MITOPIUM_RADIO.get() }).func_206865_a(null));

	/**
	 * Three core types are declared here (MI_CORE, FRIENDLY_CORE, FORGOTTEN_CORE); each has a
	 * distinct registry name and stays bound to its own block.
	 */
	public static RegistryObject<TileEntityType<TileEntityCore>> CORE = TILE_ENTITIES.register("core",
			() -> TileEntityType.Builder.func_223042_a(TileEntityCore::new, new Block[] { ModBlocks.MI_CORE.get() }).func_206865_a(null));

	// The Rax
	public static RegistryObject<TileEntityType<TileEntityRax>> RAX = TILE_ENTITIES.register("rax",
			() -> TileEntityType.Builder.func_223042_a(TileEntityRax::new, new Block[] { ModBlocks.MI_RAX.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityReactor>> REACTOR = TILE_ENTITIES.register("reactor",
			() -> TileEntityType.Builder.func_223042_a(TileEntityReactor::new, new Block[] { ModBlocks.MI_REACTOR.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityDispatch>> DISPATCH = TILE_ENTITIES.register("dispatch",
			() -> TileEntityType.Builder.func_223042_a(TileEntityDispatch::new, new Block[] { ModBlocks.MI_DISPATCH.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityScaffolding>> SCAFFOLDING = TILE_ENTITIES.register("scaffolding",
			() -> TileEntityType.Builder.func_223042_a(TileEntityScaffolding::new, new Block[] { ModBlocks.MI_SCAFFOLDING.get() }).func_206865_a(null));
	
	/**
	 * Registry path "friendlybeacon" has no underscore, while later ones such as "forgotten_core"
	 * do. The string, not the field name, is what gets saved, so keep it as it is.
	 */
	public static RegistryObject<TileEntityType<TileEntityFriendlyBeacon>> FRIENDLY_BEACON = TILE_ENTITIES.register("friendlybeacon",
			() -> TileEntityType.Builder.func_223042_a(TileEntityFriendlyBeacon::new, new Block[] { ModBlocks.FRIENDLY_BEACON.get() }).func_206865_a(null));
	
	public static RegistryObject<TileEntityType<TileEntityFriendlyCore>> FRIENDLY_CORE = TILE_ENTITIES.register("friendlycore",
			() -> TileEntityType.Builder.func_223042_a(TileEntityFriendlyCore::new, new Block[] { ModBlocks.FRIENDLY_CORE.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityForgottenCore>> FORGOTTEN_CORE = TILE_ENTITIES.register("forgotten_core",
			() -> TileEntityType.Builder.func_223042_a(TileEntityForgottenCore::new, new Block[] { ModBlocks.FORGOTTEN_CORE.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityForgottenAltar>> FORGOTTEN_ALTAR = TILE_ENTITIES.register("forgotten_altar",
			() -> TileEntityType.Builder.func_223042_a(TileEntityForgottenAltar::new, new Block[] { ModBlocks.FORGOTTEN_ALTAR.get() }).func_206865_a(null));
	
	/**
	 * Bound to the active obelisk block only.
	 */
	public static RegistryObject<TileEntityType<TileEntityObeliskActive>> OBELISK_ACTIVE = TILE_ENTITIES.register("obelisk_active",
			() -> TileEntityType.Builder.func_223042_a(TileEntityObeliskActive::new, new Block[] { ModBlocks.TUBIAN_OBELISK_ACTIVE.get() }).func_206865_a(null));

	/**
	 * From here down each type pairs with a spawn block. Field name and registry path need not
	 * match: REDOUBT registers under "redoubt" for TileEntitySpawnForgottenRedoubt.
	 */
	public static RegistryObject<TileEntityType<TileEntitySpawnForgottenRedoubt>> REDOUBT = TILE_ENTITIES.register("redoubt",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpawnForgottenRedoubt::new, new Block[] { ModBlocks.SPAWN_REDOUBT.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntitySpawnRuins>> RUINS = TILE_ENTITIES.register("ruins",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpawnRuins::new, new Block[] { ModBlocks.SPAWN_RUINS.get() }).func_206865_a(null));
	
	public static RegistryObject<TileEntityType<TileEntitySpawnRuinsSecondary>> RUINS_SECONDARY = TILE_ENTITIES.register("ruins_secondary",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpawnRuinsSecondary::new, new Block[] { ModBlocks.SPAWN_RUINS_SECONDARY.get() }).func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntitySpawnAbandonedAltar>> ABANDONED_ALTAR = TILE_ENTITIES.register("abandoned_altar",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpawnAbandonedAltar::new, new Block[] { ModBlocks.SPAWN_ABANDONED_ALTAR.get() }).func_206865_a(null));

	/**
	 * MI_ALTAR, MI_WATCHTOWER, MI_BARRACKS and the two facility types each map one spawn block to
	 * one tile entity class.
	 */
	public static RegistryObject<TileEntityType<TileEntitySpawnMiAltar>> MI_ALTAR = TILE_ENTITIES.register("mi_altar",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpawnMiAltar::new, new Block[] { ModBlocks.SPAWN_MI_ALTAR.get() }).func_206865_a(null));
	
	public static RegistryObject<TileEntityType<TileEntitySpawnMiWatchtower>> MI_WATCHTOWER = TILE_ENTITIES.register("mi_watchtower",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpawnMiWatchtower::new, new Block[] { ModBlocks.SPAWN_MI_WATCHTOWER.get() }).func_206865_a(null));
	
	public static RegistryObject<TileEntityType<TileEntitySpawnMiBarracks>> MI_BARRACKS = TILE_ENTITIES.register("mi_barracks",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpawnMiBarracks::new, new Block[] { ModBlocks.SPAWN_MI_BARRACKS.get() }).func_206865_a(null));
	
	public static RegistryObject<TileEntityType<TileEntitySpawnMiFacilityUnder>> MI_FACILITY_UNDER = TILE_ENTITIES.register("mi_facility_under",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpawnMiFacilityUnder::new, new Block[] { ModBlocks.SPAWN_MI_FACILITY_UNDER.get() }).func_206865_a(null));
	
	/**
	 * This is the last type in the register. New types follow the same pattern and must be
	 * declared before register runs on the event bus.
	 */
	public static RegistryObject<TileEntityType<TileEntitySpawnMiFacilityAbove>> MI_FACILITY_ABOVE = TILE_ENTITIES.register("mi_facility_above",
			() -> TileEntityType.Builder.func_223042_a(TileEntitySpawnMiFacilityAbove::new, new Block[] { ModBlocks.SPAWN_MI_FACILITY_ABOVE.get() }).func_206865_a(null));


	/**
	 * Attaches the deferred register to the given bus so that its registry event creates every
	 * entry above. Call it once during mod construction with the mod event bus.
	 */
	public static void register(IEventBus eventBus) {
		TILE_ENTITIES.register(eventBus);
	}
}
