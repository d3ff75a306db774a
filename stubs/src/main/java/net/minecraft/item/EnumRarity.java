// Stand-in for Minecraft's EnumRarity: only what the mod uses.
package net.minecraft.item;

public enum EnumRarity {
    COMMON, UNCOMMON, RARE, EPIC;
}
