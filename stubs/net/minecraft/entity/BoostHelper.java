// Stand-in for Minecraft's BoostHelper: the boost counters of a steerable mount (the mod reads the fields); see README.
package net.minecraft.entity;

import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;

public class BoostHelper {
    public boolean field_233610_a_;
    public int field_233611_b_;
    public int field_233612_c_;

    /**
     * Arguments are ignored; Minecraft keeps them to sync boosting.
     */
    public BoostHelper(EntityDataManager manager, DataParameter<Integer> boostTime, DataParameter<Boolean> saddled) {
    }
}
