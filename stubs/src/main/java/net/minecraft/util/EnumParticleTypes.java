// Stand-in for Minecraft's EnumParticleTypes: the particle kinds the mod spawns.
package net.minecraft.util;

public enum EnumParticleTypes {
    SMOKE_LARGE,
    VILLAGER_HAPPY,
    HEART,
    REDSTONE,
    SWEEP_ATTACK,
    TOTEM
}
