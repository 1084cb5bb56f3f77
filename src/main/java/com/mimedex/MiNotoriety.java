/*
 * Contract for an int notoriety value that can be read, replaced or changed by a delta, plus a
 * capability getter and setter.
 */
package com.mimedex;

import java.util.Optional;

import net.minecraftforge.common.capabilities.Capability;

public interface MiNotoriety {
    int getNotoriety();

    void setNotoriety(int amount);

    void addNotoriety(int amount);

    Capability<Optional<MiNotorietyData>> getCapability();

    void setCapability(Capability<Optional<MiNotorietyData>> capability);
}
