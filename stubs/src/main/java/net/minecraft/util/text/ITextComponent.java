// Stand-in for Minecraft's ITextComponent: a chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150260_c();

    /**
     * Plain text here; Minecraft adds style codes and resets.
     */
    default String func_150254_d() {
        return func_150260_c();
    }
}
