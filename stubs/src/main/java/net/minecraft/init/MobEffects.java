// Stand-in for Minecraft's MobEffects: the vanilla status effects the mod names, with their ids.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    /**
     * No liquid colour is passed for any effect here, while Minecraft's Potion constructor takes
     * one for each effect.
     */
    public static final Potion field_76424_c = new Potion(1, "effect.moveSpeed", false);
    public static final Potion field_76421_d = new Potion(2, "effect.moveSlowdown", true);
    public static final Potion field_76422_e = new Potion(3, "effect.digSpeed", false);
    public static final Potion field_76420_g = new Potion(5, "effect.damageBoost", false);
    public static final Potion field_76432_h = new Potion(6, "effect.heal", false);
    public static final Potion field_76430_j = new Potion(8, "effect.jump", false);
    public static final Potion field_76428_l = new Potion(10, "effect.regeneration", false);
    public static final Potion field_76429_m = new Potion(11, "effect.resistance", false);
    public static final Potion field_76426_n = new Potion(12, "effect.fireResistance", false);
    public static final Potion field_76440_q = new Potion(15, "effect.blindness", true);
    public static final Potion field_76439_r = new Potion(16, "effect.nightVision", false);
    public static final Potion field_76438_s = new Potion(17, "effect.hunger", true);
    public static final Potion field_82731_v = new Potion(20, "effect.wither", true);
    public static final Potion field_76443_y = new Potion(23, "effect.saturation", false);
}
