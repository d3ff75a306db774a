// Stand-in for Minecraft's EnumPushReaction: only what the mod uses.
package net.minecraft.block.material;

public enum EnumPushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY;
}
