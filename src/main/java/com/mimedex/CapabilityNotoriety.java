/*
 * Registers the MiNotoriety capability with Forge's capability manager, pairing a storage that
 * saves the value as an int under the lowercase "notoriety" key with a factory that builds
 * MiNotorietyData objects. MiNotorietyData.register registers the same interface with its own
 * storage, which uses the capitalized "Notoriety" key.
 */
package com.mimedex;

import java.util.concurrent.Callable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityNotoriety {
    @CapabilityInject(MiNotoriety.class)
    public static Capability<MiNotoriety> MECHANICAL_POWER_CAPABILITY = null;

    public static void register() {
        CapabilityManager.INSTANCE.register(MiNotoriety.class, new Capability.IStorage<MiNotoriety>()
        {
            @Override
            public CompoundNBT writeNBT(Capability<MiNotoriety> capability, MiNotoriety instance, Direction side)
            {

                CompoundNBT tag = new CompoundNBT();
                tag.func_74768_a("notoriety", instance.getNotoriety());
                return tag;
            }

            @Override
            public void readNBT(Capability<MiNotoriety> capability, MiNotoriety instance, Direction side, INBT nbt)
            {

                // The stored tag must be a CompoundNBT or the cast fails; a missing key reads back
                // as 0.
                CompoundNBT tag = (CompoundNBT) nbt;
                instance.setNotoriety(tag.func_74762_e("notoriety"));
            }
        },
                new Callable<MiNotorietyData>()
                {
                    @Override
                    public MiNotorietyData call() throws Exception
                    {
                        // Each new object starts at notoriety 0, the int field default.
                        return new MiNotorietyData();
                    }
                });
    }
}
