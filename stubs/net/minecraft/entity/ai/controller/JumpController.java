// Stand-in for Minecraft's JumpController: a jump is only recorded (the navigator steps up itself); see README.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class JumpController {
    protected final MobEntity mob;
    private boolean jumping;

    public JumpController(MobEntity mob) {
        this.mob = mob;
    }

    public void func_75660_a() {
        this.jumping = true;
    }

    public boolean isHostJumping() {
        return jumping;
    }

    public void tick() {
        this.jumping = false;
    }
}
