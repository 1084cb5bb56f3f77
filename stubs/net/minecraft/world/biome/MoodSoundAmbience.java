// Stand-in for Minecraft's MoodSoundAmbience: kept plain, never played; see README.
package net.minecraft.world.biome;

import net.minecraft.util.SoundEvent;

public class MoodSoundAmbience {
    /**
     * Null sound here; the game's default plays the cave ambience sound.
     */
    public static final MoodSoundAmbience field_235027_b_ = new MoodSoundAmbience(null, 6000, 8, 2.0D);

    public final SoundEvent sound;
    public final int tickDelay, searchRadius;
    public final double offset;

    public MoodSoundAmbience(SoundEvent sound, int tickDelay, int searchRadius, double offset) {
        this.sound = sound;
        this.tickDelay = tickDelay;
        this.searchRadius = searchRadius;
        this.offset = offset;
    }
}
