// Stand-in for Minecraft's AbstractHorse.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class AbstractHorse extends EntityAnimal {
    public AbstractHorse(World world) {
        super(world);
    }

    private boolean tame;
    @Nullable
    private UUID ownerId;

    public boolean func_110248_bS() {
        return tame;
    }

    public void func_110234_j(boolean value) {
        tame = value;
    }

    /**
     * Minecraft's also plays the taming effect; here only the owner and flag change.
     */
    public boolean func_110263_g(EntityPlayer player) {
        ownerId = player.func_110124_au();
        func_110234_j(true);
        return true;
    }
}
