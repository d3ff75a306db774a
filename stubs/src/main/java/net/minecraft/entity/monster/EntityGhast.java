// Stand-in for Minecraft's EntityGhast.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * Minecraft's ghast extends EntityFlying, not EntityLiving directly.
 */
public class EntityGhast extends EntityLiving {
    public EntityGhast(World world) {
        super(world);
    }
}
