// Stand-in for Minecraft's EntityParrot.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

/**
 * Minecraft's parrot extends EntityShoulderRiding, a subclass of EntityTameable.
 */
public class EntityParrot extends EntityTameable {
    public EntityParrot(World world) {
        super(world);
    }
}
