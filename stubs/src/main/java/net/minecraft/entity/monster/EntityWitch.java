// Stand-in for Minecraft's EntityWitch.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/**
 * Minecraft's witch sets 26 health; this keeps the defaults.
 */
public class EntityWitch extends EntityMob {
    public EntityWitch(World world) {
        super(world);
    }
}
