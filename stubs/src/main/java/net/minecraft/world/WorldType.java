// Stand-in for Minecraft's WorldType: the kind of a world (one kind in the stand-in).
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType();
}
