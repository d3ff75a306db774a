// Stand-in for Minecraft's DamageSource: the kind of a hit and who caused it.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

    public final String field_76373_n;
    private boolean isUnblockable;
    private boolean isDamageAllowedInCreativeMode;
    private boolean damageIsAbsolute;

    public DamageSource(String damageType) {
        field_76373_n = damageType;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public DamageSource func_76348_h() {
        isUnblockable = true;
        return this;
    }

    public DamageSource func_76359_i() {
        isDamageAllowedInCreativeMode = true;
        return this;
    }

    public DamageSource func_151518_m() {
        damageIsAbsolute = true;
        return this;
    }

    public boolean func_76363_c() {
        return isUnblockable;
    }

    public boolean func_76357_e() {
        return isDamageAllowedInCreativeMode;
    }

    public boolean func_151517_h() {
        return damageIsAbsolute;
    }

    @Nullable
    public Entity func_76364_f() {
        return func_76346_g();
    }

    @Nullable
    public Entity func_76346_g() {
        return null;
    }

    public boolean func_180136_u() {
        Entity entity = func_76346_g();
        return entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d;
    }

    @Override
    public String toString() {
        return "DamageSource{" + field_76373_n + "}";
    }
}
