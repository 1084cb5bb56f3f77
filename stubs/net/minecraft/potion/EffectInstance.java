// Stand-in for Minecraft's EffectInstance: an effect with duration and amplifier, counted down each tick; see README.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public EffectInstance(EffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.showParticles);
    }

    public Effect getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean showsParticles() {
        return showParticles;
    }

    // A newer instance of the same effect: the stronger one, or at equal strength the longer one, wins.
    public void combineHost(EffectInstance other) {
        // A weaker but longer other is dropped here; Minecraft keeps it hidden and resumes it once
        // this one ends.
        if (other.amplifier > amplifier || (other.amplifier == amplifier && other.duration > duration)) {
            amplifier = other.amplifier;
            duration = other.duration;
        }
        ambient = other.ambient;
        showParticles = other.showParticles;
    }

    // One tick: true while the effect lasts.
    public boolean tickHost() {
        if (duration > 0) {
            duration--;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
