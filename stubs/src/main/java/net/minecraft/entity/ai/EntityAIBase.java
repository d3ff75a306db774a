// Stand-in for Minecraft's EntityAIBase: an AI task (recorded by its owner; never run by the stand-in).
package net.minecraft.entity.ai;

public abstract class EntityAIBase {
}
