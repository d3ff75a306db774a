// Stand-in for Forge's EntityRegistry: keeps each mod entity's name, class, id and egg colours.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    public static class EntityEntry {
        public final ResourceLocation registryName;
        public final Class<? extends Entity> entityClass;
        public final String name;
        public final int id;
        public final int eggPrimary;
        public final int eggSecondary;

        EntityEntry(ResourceLocation registryName, Class<? extends Entity> entityClass, String name, int id, int eggPrimary, int eggSecondary) {
            this.registryName = registryName;
            this.entityClass = entityClass;
            this.name = name;
            this.id = id;
            this.eggPrimary = eggPrimary;
            this.eggSecondary = eggSecondary;
        }
    }

    public static final List<EntityEntry> ENTRIES = new ArrayList<>();

    /**
     * The mod object, tracking range, update frequency and velocity flag are ignored here, while
     * Forge uses them to track the entity; ids also clash across all mods here, not per mod.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod,
            int trackingRange, int updateFrequency, boolean sendsVelocityUpdates, int eggPrimary, int eggSecondary) {
        for (EntityEntry entry : ENTRIES) {
            if (entry.registryName.equals(registryName) || entry.id == id) {
                throw new IllegalArgumentException("duplicate entity " + registryName + " / " + id);
            }
        }
        ENTRIES.add(new EntityEntry(registryName, entityClass, entityName, id, eggPrimary, eggSecondary));
    }
}
