// Stand-in for Minecraft's TextComponentString: a literal text.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public String func_150260_c() {
        return text;
    }

    @Override
    public String toString() {
        // Bare text; Minecraft's adds siblings and style.
        return text;
    }
}
