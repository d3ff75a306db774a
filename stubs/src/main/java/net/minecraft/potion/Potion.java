// Stand-in for Minecraft's Potion: a status effect kind with a numeric id, a name and whether it is harmful.
package net.minecraft.potion;

import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

public class Potion {
    private static final Map<Integer, Potion> REGISTRY = new TreeMap<>();

    private final int id;
    private final String name;
    private final boolean bad;

    /** Registers the effect under its numeric id; an id can be taken only once. */
    public Potion(int id, String name, boolean bad) {
        if (REGISTRY.containsKey(id)) {
            throw new IllegalArgumentException("potion id " + id + " already taken by " + REGISTRY.get(id));
        }
        this.id = id;
        this.name = name;
        this.bad = bad;
        REGISTRY.put(id, this);
    }

    /** getPotionById: null when no effect has the id */
    @Nullable
    public static Potion func_188412_a(int id) {
        return REGISTRY.get(id);
    }

    /** isBadEffect */
    public boolean func_76398_f() {
        return bad;
    }

    /** getName: the translation key */
    public String func_76393_a() {
        return name;
    }

    @Override
    public String toString() {
        return "Potion{" + name + ", id " + id + "}";
    }
}
