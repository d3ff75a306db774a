// Stand-in for Minecraft's IProjectile: only what the mod uses.
package net.minecraft.entity;

public interface IProjectile {
}
