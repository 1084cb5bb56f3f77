/*
 * Mod entry point. The constructor runs once at load, hands the mod event bus to the entity, tile
 * entity, item, block, sound and biome classes, adds world-generation and subscription listeners
 * to the game event bus, and hooks the lifecycle handlers. Common setup registers the notoriety
 * capability and, through the deferred work queue, maps each mod entity type to its attribute set;
 * client setup assigns block render layers and entity renderers. The IMC handlers send one message
 * to this mod's own id and log whatever arrives.
 */
package com.mimedex;

import block.ModBlocks;
import block.ModTileEntities;

import entities.EntityBilloo;
import entities.EntityBombimi;
import entities.EntityCarrymi;
import entities.EntityCommando;
import entities.EntityGoob;
import entities.EntityIncinerator;
import entities.EntityLegacian;
import entities.EntityLoon;
import entities.EntityMi;
import entities.EntityPlane;
import entities.EntityRelicoid;
import entities.EntitySubmirine;
import entities.EntityTonk;
import entities.EntityTonkTurret;
import entities.EntityTorpimi;
import entities.ModEntities;
import entities.RenderBilloo;
import entities.RenderBombimi;
import entities.RenderCarrymi;
import entities.RenderCommando;
import entities.RenderGoob;
import entities.RenderIncinerator;
import entities.RenderLegacian;
import entities.RenderLoon;
import entities.RenderMi;
import entities.RenderPlane;
import entities.RenderRelicoid;
import entities.RenderSubmirine;
import entities.RenderTonk;
import entities.RenderTonkTurret;
import entities.RenderTorpimi;

import item.ModItems;

import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import world.ModBiomes;
import world.ModGeneration;

@Mod("mimedex")
public class MimeDex {

    // Directly reference a log4j logger.
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Public, mutable id string with the same value as the Mod annotation and the IMC target.
     */
    public static String MODID="mimedex";
    public MimeDex() {
        // Bus that delivers registry and lifecycle events for this mod; MinecraftForge.EVENT_BUS
        // below carries in-game events instead.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each class gets the mod bus so it can hook its registration there; the setup handlers
        // later read those entries with get(), which needs them registered by then.
        ModEntities.register(bus);
        ModTileEntities.register(bus);
        ModItems.register(bus);
        ModBlocks.register(bus);
        ModSounds.register(bus);
        ModBiomes.register(bus);

        // A ModSubscriptions instance is scanned for subscribed methods, while the three
        // generation methods are added as single listeners whose event type Forge takes from the
        // method parameter.
        MinecraftForge.EVENT_BUS.register(new ModSubscriptions());
        MinecraftForge.EVENT_BUS.addListener(ModGeneration::generateOres);
        MinecraftForge.EVENT_BUS.addListener(ModGeneration::generateFlowers);
        MinecraftForge.EVENT_BUS.addListener(ModGeneration::generateTrees);
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Register the enqueueIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC);
        // Register the processIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
        // Register the doClientStuff method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs on common setup, after the registry events, so the get() lookups below resolve.
     */
    private void setup(final FMLCommonSetupEvent event)
    {
        ModGeneration.generateBiomes();
        // Registers MiNotoriety with its Storage and factory, which lets Forge inject
        // MiNotorietyData.INSTANCE.
        MiNotorietyData.register();

        // runLater queues the block to run on the main thread after the parallel setup handlers
        // finish, since GlobalEntityTypeAttributes.put writes to a shared map.
        DeferredWorkQueue.runLater(() -> {
            // Each line turns the builder from that entity's createAttributes into a finished
            // attribute map and stores it for the matching entity type; the fifteen types here
            // match the fifteen renderers registered in client setup.
            GlobalEntityTypeAttributes.put(ModEntities.MI.get(), EntityMi.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.GOOB.get(), EntityGoob.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.COMMANDO.get(), EntityCommando.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.INCINERATOR.get(), EntityIncinerator.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.LOON.get(), EntityLoon.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.BILLOO.get(), EntityBilloo.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.TONK.get(), EntityTonk.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.TONK_TURRET.get(), EntityTonkTurret.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.TORPIMI.get(), EntityTorpimi.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.BOMBIMI.get(), EntityBombimi.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.LEGACIAN.get(), EntityLegacian.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.RELICOID.get(), EntityRelicoid.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.SUBMIRINE.get(), EntitySubmirine.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.PLANE.get(), EntityPlane.createAttributes().func_233813_a_());
            GlobalEntityTypeAttributes.put(ModEntities.CARRYMI.get(), EntityCarrymi.createAttributes().func_233813_a_());
        });

    }

    /**
     * Forge fires FMLClientSetupEvent only on the physical client, so the render classes used
     * below are reached only there.
     */
    private void doClientStuff(final FMLClientSetupEvent event) {
        // do something that can only be done on the client
        event.enqueueWork(() -> {
            RenderTypeLookup.setRenderLayer(ModBlocks.MIPLANT.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.MISPOREPLANT.get(),RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.MITREAN_LEAVES.get(),RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.MITREAN_SAPLING.get(),RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.FAMILIAR_LEAVES.get(),RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.FAMILIAR_LEAVES_GATE.get(),RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.FAMILIAR_SAPLING.get(),RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.FAMILIAR_BLOOM.get(),RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.MITREAN_GLASS.get(),RenderType.func_228645_f_());


        });
        // Called directly in the handler, outside the enqueued block; each line maps an entity
        // type to the constructor of its renderer, which Forge calls with the render manager when
        // it builds renderers.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MI.get(), RenderMi::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.GOOB.get(), RenderGoob::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.COMMANDO.get(), RenderCommando::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.INCINERATOR.get(), RenderIncinerator::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LOON.get(), RenderLoon::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BILLOO.get(), RenderBilloo::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TONK.get(), RenderTonk::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TONK_TURRET.get(), RenderTonkTurret::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TORPIMI.get(), RenderTorpimi::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BOMBIMI.get(), RenderBombimi::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LEGACIAN.get(), RenderLegacian::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SUBMIRINE.get(), RenderSubmirine::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PLANE.get(), RenderPlane::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CARRYMI.get(), RenderCarrymi::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RELICOID.get(), RenderRelicoid::new);

    }

    private void enqueueIMC(final InterModEnqueueEvent event) {

        // Targets this mod's own id, so processIMC receives the message back; the supplier yields
        // the text "Mi!" as the payload.
        InterModComms.sendTo("mimedex", "Mi!", () -> "Mi!");
    }

    private void processIMC(final InterModProcessEvent event) {
        // Drains every message queued for this mod, calls each supplier, and logs the payloads
        // together as one list.
        LOGGER.info("Got IMC {}", event.getIMCStream().
                map(m->m.getMessageSupplier().get()).
                collect(Collectors.toList()));
    }

    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
    }

    // You can use EventBusSubscriber to automatically subscribe events on the contained class (this is subscribing to the MOD
    // Event bus for receiving Registry Events)
    @Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
        @SubscribeEvent
        public static void onBlocksRegistry(final RegistryEvent.Register<Block> blockRegistryEvent) {
        }
    }
}
