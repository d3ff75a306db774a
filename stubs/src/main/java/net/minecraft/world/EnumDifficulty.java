// Stand-in for Minecraft's EnumDifficulty: only what the mod uses.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD;
}
