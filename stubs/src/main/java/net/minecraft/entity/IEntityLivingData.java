// Stand-in for Minecraft's IEntityLivingData: only what the mod uses.
package net.minecraft.entity;

public interface IEntityLivingData {
}
