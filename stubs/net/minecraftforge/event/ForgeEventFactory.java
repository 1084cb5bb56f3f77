// Stand-in for Forge's ForgeEventFactory: posts the events the mod asks about, with the game's defaults; see README.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
    // Mob griefing is on (the game rule's default) unless the host turns it off.
    public static boolean mobGriefing = true;

    public static boolean getMobGriefingEvent(World world, Entity entity) {
        return mobGriefing;
    }

    public static Event.Result canEntityDespawn(MobEntity entity) {
        return Event.Result.DEFAULT;
    }

    public static EntityTeleportEvent.EnderEntity onEnderTeleport(LivingEntity entity, double targetX, double targetY, double targetZ) {
        EntityTeleportEvent.EnderEntity event = new EntityTeleportEvent.EnderEntity(entity, targetX, targetY, targetZ);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
