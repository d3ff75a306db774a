// Stand-in for Minecraft's TextComponentTranslation: a key translated from the lang file.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    @Override
    public String func_150260_c() {
        return I18n.func_74837_a(key, formatArgs);
    }

    @Override
    public String toString() {
        // Minecraft's lists key, arguments, siblings and style instead.
        return func_150260_c();
    }
}
