// Stand-in for Minecraft's EntityLightningBolt: a bolt that the world records when it is spawned.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity {
    private final boolean effectOnly;

    public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
        super(world);
        func_70107_b(x, y, z);
        this.effectOnly = effectOnly;
    }

    public boolean isEffectOnly() {
        return effectOnly;
    }
}
