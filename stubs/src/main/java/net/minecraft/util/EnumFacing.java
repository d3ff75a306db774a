// Stand-in for Minecraft's EnumFacing: only what the mod uses.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;
}
