// Stand-in for Minecraft's ServerWorld: the one world of the host; see README.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class ServerWorld extends World implements IServerWorld {
    public ServerWorld() {
    }

    @Override
    public List<ServerPlayerEntity> func_217369_A() {
        List<ServerPlayerEntity> out = new ArrayList<>();
        for (Entity e : getHostEntities()) {
            if (e instanceof ServerPlayerEntity && !e.field_70128_L) out.add((ServerPlayerEntity) e);
        }
        return out;
    }

    // Adds the entity and every passenger on it.
    @Override
    public void func_242417_l(Entity entity) {
        func_217376_c(entity);
        for (Entity p : entity.func_184188_bt()) {
            func_242417_l(p);
        }
    }

    @Override
    public ServerWorld func_201672_e() {
        return this;
    }
}
