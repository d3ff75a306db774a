// Stand-in for Minecraft's PotionEffect: an effect kind with a duration in ticks, an amplifier and display flags.
package net.minecraft.potion;

import java.util.Objects;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect {
    private final Potion potion;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;

    public PotionEffect(Potion potion, int duration) {
        this(potion, duration, 0);
    }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this(potion, duration, amplifier, false, true);
    }

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles);
    }

    /** getPotion */
    public Potion func_188419_a() {
        return potion;
    }

    /** getDuration */
    public int func_76459_b() {
        return duration;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return amplifier;
    }

    /** doesShowParticles */
    public boolean func_188418_e() {
        return showParticles;
    }

    /**
     * combine: a higher amplifier takes over with its duration; at the same amplifier a longer duration takes
     * over; whichever takes over also brings its ambient and particle flags.
     */
    public void func_76452_a(PotionEffect other) {
        // Flags change here only on a takeover, unlike Minecraft, which always takes the other's
        // particle flag.
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        if (changed) {
            ambient = other.ambient;
            showParticles = other.showParticles;
        }
    }

    /** onUpdate: one tick passes; false once the effect has run out */
    public boolean func_76455_a(EntityLivingBase entity) {
        // The entity is ignored here; Minecraft also applies the effect's per-tick action at this
        // point.
        if (duration > 0) {
            duration--;
        }
        return duration > 0;
    }

    /** getEffectName */
    public String func_76453_d() {
        return potion.func_76393_a();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PotionEffect)) {
            return false;
        }
        PotionEffect effect = (PotionEffect) other;
        return potion == effect.potion && duration == effect.duration && amplifier == effect.amplifier
                && ambient == effect.ambient && showParticles == effect.showParticles;
    }

    @Override
    public int hashCode() {
        return Objects.hash(potion, duration, amplifier, ambient, showParticles);
    }

    @Override
    public String toString() {
        return func_76453_d() + " x " + (amplifier + 1) + ", Duration: " + duration
                + (ambient ? ", Ambient" : "") + (showParticles ? "" : ", Particles: false");
    }
}
