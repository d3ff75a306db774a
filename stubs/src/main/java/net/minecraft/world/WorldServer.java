// Stand-in for Minecraft's WorldServer: a server world with its MinecraftServer, where every player tracks every other entity.
package net.minecraft.world;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    /**
     * Only adds the type to the particles list and ignores position, count, offsets, speed and
     * parameters, unlike Minecraft, which sends the particles to players.
     */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... parameters) {
        particles.add(type);
    }

    @Override
    public void func_72923_a(Entity entity) {
        boolean added = !field_72996_f.contains(entity);
        super.func_72923_a(entity);
        if (added) {
            track(entity, true);
        }
    }

    @Override
    public void func_72900_e(Entity entity) {
        if (field_72996_f.contains(entity)) {
            track(entity, false);
        }
        super.func_72900_e(entity);
    }

    /** Tells each pair of the entity and a player, either way round, that tracking starts or stops. */
    private void track(Entity entity, boolean start) {
        for (Entity other : new ArrayList<>(field_72996_f)) {
            if (other == entity) {
                continue;
            }
            if (other instanceof EntityPlayerMP) {
                track(entity, (EntityPlayerMP) other, start);
            }
            if (entity instanceof EntityPlayerMP) {
                track(other, (EntityPlayerMP) entity, start);
            }
        }
    }

    private static void track(Entity tracked, EntityPlayerMP player, boolean start) {
        if (start) {
            tracked.func_184178_b(player);
        } else {
            tracked.func_184203_c(player);
        }
    }
}
