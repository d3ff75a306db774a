// Stand-in for Minecraft's EntityPigZombie.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/**
 * Inherits attack damage 3; Minecraft's pig zombie sets 5.
 */
public class EntityPigZombie extends EntityZombie {
    public EntityPigZombie(World world) {
        super(world);
    }
}
