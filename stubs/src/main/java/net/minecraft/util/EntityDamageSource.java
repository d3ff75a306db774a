// Stand-in for Minecraft's EntityDamageSource: a hit caused by an entity; also an indirect one (projectile).
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    @Nullable
    protected final Entity field_76386_o;
    @Nullable
    private final Entity immediate;

    public EntityDamageSource(String damageType, @Nullable Entity source) {
        this(damageType, source, source);
    }

    /**
     * Plays Minecraft's EntityDamageSourceIndirect, a separate subclass there.
     */
    public EntityDamageSource(String damageType, @Nullable Entity immediate, @Nullable Entity source) {
        super(damageType);
        this.field_76386_o = source;
        this.immediate = immediate;
    }

    @Nullable
    @Override
    public Entity func_76364_f() {
        return immediate;
    }

    @Nullable
    @Override
    public Entity func_76346_g() {
        return field_76386_o;
    }
}
