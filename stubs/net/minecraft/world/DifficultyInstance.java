// Stand-in for Minecraft's DifficultyInstance: the world's difficulty at a place, kept plain; see README.
package net.minecraft.world;

public class DifficultyInstance {
    public final Difficulty difficulty;

    public DifficultyInstance(Difficulty difficulty) {
        // Only the difficulty is kept; Minecraft also derives a local difficulty from time and
        // moon phase.
        this.difficulty = difficulty;
    }
}
