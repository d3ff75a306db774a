// Stand-in for Minecraft's EntityHusk.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/**
 * func_190730_o stays true here; Minecraft's husk returns false.
 */
public class EntityHusk extends EntityZombie {
    public EntityHusk(World world) {
        super(world);
    }
}
