// Stand-in for Minecraft's EntityAgeable.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    public EntityAgeable(World world) {
        super(world);
    }

    /**
     * This is always false here, while Minecraft checks for a negative growing age.
     */
    @Override
    public boolean func_70631_g_() {
        return false;
    }
}
