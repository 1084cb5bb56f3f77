/*
 * Registers four tile entity types in a deferred register under MimeDex.MODID, each bound to a
 * single block from ModBlocks, and attaches that register to an event bus through
 * register(IEventBus).
 */
package entities;

import block.ModBlocks;
import block.TileEntityBeacon;
import block.TileEntityCore;
import block.TileEntityRax;
import block.TileEntityTotem;

import com.mimedex.MimeDex;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModTileEntities {

	public static DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(
			ForgeRegistries.TILE_ENTITIES, MimeDex.MODID);

	/**
	 * The ModBlocks get() call sits inside the supplier, so the block is looked up only when the
	 * register fires, after blocks exist; null is passed to func_206865_a.
	 */
	public static RegistryObject<TileEntityType<TileEntityTotem>> TOTEM = ModTileEntities.TILE_ENTITIES
			.register("totem", () -> TileEntityType.Builder.func_223042_a(TileEntityTotem::new, new Block[]{ModBlocks.TUBIAN_TOTEM_PURE.get()})
					.func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityBeacon>> BEACON = ModTileEntities.TILE_ENTITIES
			.register("beacon", () -> TileEntityType.Builder.func_223042_a(TileEntityBeacon::new, new Block[]{ModBlocks.MI_BEACON.get()})
					.func_206865_a(null));

	public static RegistryObject<TileEntityType<TileEntityCore>> CORE = ModTileEntities.TILE_ENTITIES
			.register("core", () -> TileEntityType.Builder.func_223042_a(TileEntityCore::new, new Block[]{ModBlocks.MI_CORE.get()})
					.func_206865_a(null));
	public static RegistryObject<TileEntityType<TileEntityRax>> RAX = ModTileEntities.TILE_ENTITIES
			.register("rax", () -> TileEntityType.Builder.func_223042_a(TileEntityRax::new, new Block[]{ModBlocks.MI_RAX.get()})
					.func_206865_a(null));

	/**
	 * Without this call, no TileEntityType here is ever created and get() on the fields finds
	 * nothing.
	 */
	public static void register(IEventBus eventBus) {
		ModTileEntities.TILE_ENTITIES.register(eventBus);
	};

};
