/*
 * Base for the mod's tests. A static JUnit hook calls Loader.load once per test class, and each
 * test gets its own server and world because JUnit builds a new instance per test method. Helpers
 * create named players, place entities and add them to that world, list dropped item entities of
 * one item, and advance the world by whole ticks.
 */
package com.teltavel.woh.heaven_block;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

/**
 * Loads the mod through the stand-in FML loader, as a user's game would, and gives each test a
 * fresh server world.
 */
public abstract class ModTest {
    protected final MinecraftServer server = new MinecraftServer();
    protected final WorldServer world = new WorldServer(server);

    @BeforeClass
    public static void loadMod() {
        Loader.load();
    }

    protected EntityPlayerMP player(String name) {
        // Each profile gets a random UUID, so players are told apart by more than their name.
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), name));
        return spawn(player, 0, 64, 0);
    }

    /**
     * The position is set before the entity joins the world, so it is added at its final place.
     */
    protected <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        world.func_72838_d(entity);
        return entity;
    }

    /** The item entities of the given item lying in the world. */
    protected List<EntityItem> drops(Item item) {
        List<EntityItem> found = new ArrayList<>();
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == item) {
                found.add((EntityItem) entity);
            }
        }
        return found;
    }

    /**
     * Each count is one world.tick; the boss tests rely on one tick moving a preset counter by
     * exactly one step.
     */
    protected void ticks(int count) {
        for (int i = 0; i < count; i++) {
            world.tick();
        }
    }
}
