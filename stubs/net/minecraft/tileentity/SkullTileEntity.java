// Stand-in for Minecraft's SkullTileEntity: only the profile lookup the mod's head model calls (no network: returned as is); see README.
package net.minecraft.tileentity;

import com.mojang.authlib.GameProfile;

public class SkullTileEntity {
    public static GameProfile func_174884_b(GameProfile profile) {
        return profile;
    }
}
