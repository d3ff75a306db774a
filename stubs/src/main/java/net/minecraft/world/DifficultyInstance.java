// Stand-in for Minecraft's DifficultyInstance: the type the mod's spawn hook takes.
package net.minecraft.world;

public class DifficultyInstance {
}
