// Stand-in for Forge's registry: entries kept by registry name, a second entry under one name refused.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) {
            throw new IllegalArgumentException("no registry name: " + value);
        }
        if (entries.containsKey(name)) {
            throw new IllegalArgumentException("duplicate registry name: " + name);
        }
        entries.put(name, value);
    }

    public V getValue(ResourceLocation name) {
        // An unknown name gives null here; Forge returns the registry's default value where one is
        // set.
        return entries.get(name);
    }

    public Collection<V> getValuesCollection() {
        return new ArrayList<>(entries.values());
    }
}
