// Stand-in for Minecraft's NBTUtil: positions and game profiles to and from compounds; see README.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.math.BlockPos;

import java.util.UUID;

public final class NBTUtil {
    private NBTUtil() {
    }

    public static CompoundNBT func_186859_a(BlockPos pos) {
        CompoundNBT c = new CompoundNBT();
        c.func_74768_a("X", pos.func_177958_n());
        c.func_74768_a("Y", pos.func_177956_o());
        c.func_74768_a("Z", pos.func_177952_p());
        return c;
    }

    public static BlockPos func_186861_c(CompoundNBT c) {
        return new BlockPos(c.func_74762_e("X"), c.func_74762_e("Y"), c.func_74762_e("Z"));
    }

    /**
     * Reads only the name and id; the game also reads the profile's Properties compound.
     */
    public static GameProfile func_152459_a(CompoundNBT c) {
        String name = c.func_150297_b("Name", 8) ? c.func_74779_i("Name") : null;
        UUID id = c.func_186855_b("Id") ? c.func_186857_a("Id") : null;
        if (name == null && id == null) {
            return null;
        }
        return new GameProfile(id, name);
    }

    public static CompoundNBT func_180708_a(CompoundNBT c, GameProfile profile) {
        // An empty name is written here, where the game skips it; the game also writes the
        // profile's properties, which this stub leaves out.
        if (profile.getName() != null) {
            c.func_74778_a("Name", profile.getName());
        }
        if (profile.getId() != null) {
            c.func_186854_a("Id", profile.getId());
        }
        return c;
    }
}
