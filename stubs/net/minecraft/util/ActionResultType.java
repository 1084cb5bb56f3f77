// Stand-in for Minecraft's ActionResultType: outcome of a use or interaction; see README.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    public boolean isSuccessOrConsume() {
        return this == SUCCESS || this == CONSUME;
    }
}
