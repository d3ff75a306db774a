// Stand-in for Minecraft's EnumActionResult: only what the mod uses.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL;
}
