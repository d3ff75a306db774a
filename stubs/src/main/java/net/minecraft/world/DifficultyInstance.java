// Stand-in for Minecraft's DifficultyInstance: the difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final EnumDifficulty worldDifficulty;
    private final long worldTime;

    public DifficultyInstance(EnumDifficulty worldDifficulty, long worldTime) {
        this.worldDifficulty = worldDifficulty;
        this.worldTime = worldTime;
    }

    public EnumDifficulty func_176244_b() {
        return worldDifficulty;
    }
}
