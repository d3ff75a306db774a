// Stand-in for Minecraft's BossInfo: a boss bar's name, colour, overlay and fill.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    public enum Color {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum Overlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }

    protected ITextComponent field_186749_a;
    protected float field_186750_b = 1.0F;
    protected BossInfo.Color field_186751_c;
    protected BossInfo.Overlay field_186752_d;

    public BossInfo(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        field_186749_a = name;
        field_186751_c = color;
        field_186752_d = overlay;
    }

    public float func_186738_f() {
        return field_186750_b;
    }

    public void func_186735_a(float percent) {
        field_186750_b = percent;
    }
}
