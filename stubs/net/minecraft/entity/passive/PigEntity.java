// Stand-in for Minecraft's PigEntity: a plain creature (the mod keys synced data on its class); see README.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PigEntity extends CreatureEntity {
    public PigEntity(EntityType<? extends PigEntity> type, World world) {
        super(type, world);
    }
}
