// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod and the armor materials name (not registered).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187713_n = sound("item.armor.equip_chain");
    public static final SoundEvent field_187716_o = sound("item.armor.equip_diamond");
    public static final SoundEvent field_187722_q = sound("item.armor.equip_gold");
    public static final SoundEvent field_187725_r = sound("item.armor.equip_iron");
    public static final SoundEvent field_187728_s = sound("item.armor.equip_leather");
    public static final SoundEvent field_187734_u = sound("entity.arrow.hit_player");
    public static final SoundEvent field_187661_by = sound("entity.generic.death");
    public static final SoundEvent field_187537_bA = sound("entity.generic.eat");
    public static final SoundEvent field_187543_bD = sound("entity.generic.hurt");
    public static final SoundEvent field_193777_bb = sound("block.end_portal.spawn");
    public static final SoundEvent field_187718_dS = sound("entity.player.attack.crit");
    public static final SoundEvent field_187721_dT = sound("entity.player.attack.knockback");
    public static final SoundEvent field_187730_dW = sound("entity.player.attack.sweep");
    public static final SoundEvent field_187733_dX = sound("entity.player.attack.weak");
    public static final SoundEvent field_187802_ec = sound("entity.player.levelup");
    public static final SoundEvent field_187854_fc = sound("entity.skeleton.ambient");
    public static final SoundEvent field_187849_gA = sound("entity.wither.spawn");
    public static final SoundEvent field_191263_gW = sound("item.totem.use");
    public static final SoundEvent field_190036_ha = sound("entity.wither_skeleton.ambient");
    public static final SoundEvent field_187942_hp = sound("entity.zombie_villager.converted");

    private static SoundEvent sound(String name) {
        // Minecraft's class instead looks each event up in the sound registry, where it was
        // registered beforehand.
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
