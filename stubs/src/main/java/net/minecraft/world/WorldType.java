// Stand-in for Minecraft's WorldType: the kind of a world.
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType("default");

    private final String name;

    public WorldType(String name) {
        this.name = name;
    }

    public String func_77127_a() {
        return name;
    }
}
