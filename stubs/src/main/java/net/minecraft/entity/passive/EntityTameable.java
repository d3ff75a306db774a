// Stand-in for Minecraft's EntityTameable.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal {
    public EntityTameable(World world) {
        super(world);
    }

    private boolean tamed;
    private boolean sitting;
    @Nullable
    private UUID ownerId;

    public boolean func_70909_n() {
        return tamed;
    }

    /**
     * Only stores the flag; Minecraft's also calls setupTamedAI, and its wolf raises its health on
     * taming.
     */
    public void func_70903_f(boolean value) {
        tamed = value;
    }

    public boolean func_70906_o() {
        return sitting;
    }

    public void func_70904_g(boolean value) {
        sitting = value;
    }

    @Nullable
    public UUID func_184753_b() {
        return ownerId;
    }

    public void func_184754_b(@Nullable UUID id) {
        ownerId = id;
    }

    public void func_193101_c(EntityPlayer player) {
        func_70903_f(true);
        func_184754_b(player.func_110124_au());
    }
}
