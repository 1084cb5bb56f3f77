// Stand-in for Minecraft's IServerWorld: the server world's entity adding; see README.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

public interface IServerWorld extends IWorld {
    void func_242417_l(Entity entity);

    ServerWorld func_201672_e();
}
