/*
 * Holds one int notoriety value and exposes it as a Forge capability. getCapability hands out a
 * lazy optional pointing at this object when asked for the injected MiNotoriety capability, and
 * serializeNBT and deserializeNBT persist the value under the "Notoriety" key. The nested Storage
 * routes the manager's reads and writes through those same two methods, and register wires Storage
 * and the no-argument constructor into the capability manager, which has to happen before INSTANCE
 * is injected and used.
 */
package com.mimedex;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class MiNotorietyData implements MiNotoriety, ICapabilitySerializable<CompoundNBT> {
    @CapabilityInject(MiNotoriety.class)
    public static Capability<MiNotoriety> INSTANCE = null;

    /**
     * Built once per object, so every lookup shares the same lazy optional that resolves to this
     * instance.
     */
    private final LazyOptional<MiNotoriety> holder = LazyOptional.of(() -> this);

    private int notoriety;
    @Override
    public Capability<Optional<MiNotorietyData>> getCapability() {
        return null;
    }

    @Override
    public void setCapability(Capability<Optional<MiNotorietyData>> capability) {

    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // orEmpty returns holder only when cap is the injected capability and an empty optional
        // otherwise, so INSTANCE must already be injected.
        return INSTANCE.orEmpty(cap, holder);
    }

    @Override
    public CompoundNBT serializeNBT() {
        final CompoundNBT nbt = new CompoundNBT();
        nbt.func_74768_a("Notoriety", notoriety);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        notoriety = nbt.func_74762_e("Notoriety");
    }

    public static class Storage implements Capability.IStorage<MiNotoriety> {
        @Nullable
        @Override
        public INBT writeNBT(Capability<MiNotoriety> capability, MiNotoriety instance, Direction side) {
            // Any other MiNotoriety implementation is written as an empty tag.
            return instance instanceof MiNotorietyData ? ((MiNotorietyData) instance).serializeNBT() : new CompoundNBT();
        }

        @Override
        public void readNBT(Capability<MiNotoriety> capability, MiNotoriety instance, Direction side, INBT nbt) {
            // Other implementations are left unchanged on load.
            if (instance instanceof MiNotorietyData) {
                ((MiNotorietyData) instance).deserializeNBT((CompoundNBT) nbt);
            }
        }
    }

    public static void register() {
        CapabilityManager.INSTANCE.register(MiNotoriety.class, new Storage(), MiNotorietyData::new);
    }
    @Override
    public  int getNotoriety() {
        return this.notoriety;
    }

    @Override
    public  void setNotoriety(int amount) {
        this.notoriety=amount;
    }

    @Override
    public  void addNotoriety(int amount) {
        // Plain int addition, so a total past Integer.MAX_VALUE wraps to negative.
        this.notoriety+=amount;
    }
}
