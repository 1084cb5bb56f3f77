/*
 * Holds the two spawners for the life of a server and drives them from Forge events. Server start
 * creates fresh spawners and server stop clears them. At the end of each world tick, both spawners
 * are called for every server world, and at the end of each server tick their counters are
 * decremented. Player entities also get a notoriety capability attached.
 */
package com.mimedex;

import entities.MiSquadSpawner;
import entities.TubianSpawner;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

public class ModSubscriptions
{	
	//spawners, created when the server starts
	
	public MiSquadSpawner miSquadSpawner = null;
	public TubianSpawner tubianSpawner = null;
	
	/**
	 * Both getters return null when no server is running, including between a stop and the next
	 * start.
	 */
	public MiSquadSpawner getSpawner()
	{
		return miSquadSpawner;
	}
	
	public TubianSpawner getTubians()
	{
		return tubianSpawner;
	}
	
	//spawner control
	
	@SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) 
    {
        // Replacing both spawners on each start means their counters from an earlier server
        // session do not carry over.
        miSquadSpawner = new MiSquadSpawner();
        tubianSpawner = new TubianSpawner();
    }
    
    @SubscribeEvent
    public void onServerStopping(FMLServerStoppingEvent event) 
    {
        miSquadSpawner = null;
        tubianSpawner = null;
    }
    
	@SubscribeEvent
    public void attachNotoriety(AttachCapabilitiesEvent<Entity> event)
    {
        if (event.getObject() instanceof PlayerEntity)
        {
        	event.addCapability(new ResourceLocation(MimeDex.MODID, "notoriety"), new MiNotorietyData());
        }
    }
    
    //update world (server) cycle
	
	@SubscribeEvent
    public void worldTick(TickEvent.WorldTickEvent event)
    {
        // Both checks are needed, because the spawners take a ServerWorld and client worlds also
        // fire this event.
        if (event.phase == TickEvent.Phase.END && event.world instanceof ServerWorld)  //force this to ONLY happen at the end of the world tick
        {
        	if (miSquadSpawner != null)
        	{
        		miSquadSpawner.func_230253_a_((ServerWorld)(event.world), true, true);
        	}
        	
        	if (tubianSpawner != null)
        	{
        		tubianSpawner.func_230253_a_((ServerWorld)(event.world), true, true);
        	}
        }
    }
	
	@SubscribeEvent
    public void ServerTick(TickEvent.ServerTickEvent event)
    {
        if (event.phase == TickEvent.Phase.END)  //force this to ONLY happen at the end of the server tick
        {
        	if (miSquadSpawner != null)
        	{
        		// These counters drop by one per server tick no matter how many worlds are loaded,
        		// while the world-tick call above runs once per server world.
        		miSquadSpawner.nextTick--;
        		miSquadSpawner.spawnCheck--;
        	}
        	
        	if (tubianSpawner != null)
        	{
        		tubianSpawner.nextTick--;
        	}
        }
    }
}
